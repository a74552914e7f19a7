// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function; Octave itself rejects extra inputs and outputs, so only the name is kept. */
public class MWFunctionSignature {
    final String fName;

    /** Describes the function with the given name. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean takesVarargin) {
        fName = name;
    }
}
