// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

/** An object whose resources dispose releases. */
public interface Disposable {
    /** Releases the resources. */
    void dispose();
}
