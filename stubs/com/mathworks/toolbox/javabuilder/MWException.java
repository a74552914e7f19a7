// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

/** A failure of the runtime or of the MATLAB function it runs. */
public class MWException extends Exception {
    /** @param message What went wrong. */
    public MWException(String message) {
        super(message);
    }
}
