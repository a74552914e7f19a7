// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

/** Where a component is extracted to and where its MATLAB files come from. */
public class MWComponentOptions {
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private Object fCtfSource;

    /** @param options Any mix of an MWCtfExtractLocation and a CTF source. */
    public MWComponentOptions(Object... options) {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            } else {
                fCtfSource = option;
            }
        }
    }

    /** @param options Options to copy. */
    public MWComponentOptions(MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** @return The folder to extract to. */
    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }

    /** @return The MWCtfDirectorySource or MWCtfClassLoaderSource, or null. */
    public Object getCtfSource() {
        return fCtfSource;
    }

    /** @param source The MWCtfDirectorySource or MWCtfClassLoaderSource. */
    public void setCtfSource(Object source) {
        fCtfSource = source;
    }
}
