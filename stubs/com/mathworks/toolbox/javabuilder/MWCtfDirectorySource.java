// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

/** A component whose MATLAB files lie in a folder. */
public class MWCtfDirectorySource {
    private final String fPath;

    /** @param path Folder holding the component's MATLAB files. */
    public MWCtfDirectorySource(String path) {
        fPath = path;
    }

    /** @return Folder holding the component's MATLAB files. */
    public String getPath() {
        return fPath;
    }
}
