// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder that a component's MATLAB files are extracted to. */
public class MWCtfExtractLocation {
    /** A folder named after the component id in java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /** @param path Folder to extract to. */
    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    /** @return The folder to extract the component with the given id to. */
    public File getFolder(String componentId) {
        return new File(fPath == null ? System.getProperty("java.io.tmpdir") + "/" + componentId : fPath);
    }
}
