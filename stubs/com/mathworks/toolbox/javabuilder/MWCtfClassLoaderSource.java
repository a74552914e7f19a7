// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

/** A component whose MATLAB files are resources beside a class. */
public class MWCtfClassLoaderSource {
    private final Class<?> fClass;

    /** @param componentClass Class that the component's MATLAB files lie beside. */
    public MWCtfClassLoaderSource(Class<?> componentClass) {
        fClass = componentClass;
    }

    /** @return Class that the component's MATLAB files lie beside. */
    public Class<?> getSourceClass() {
        return fClass;
    }
}
