// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** Base of a component class: holds the runtime that runs its functions. */
public abstract class MWComponentInstance<T> implements Disposable {
    /** Runtime that runs the component's functions. */
    protected final MWMCR fMCR;

    /** @param mcr Runtime that runs the component's functions. */
    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /** Releases the runtime. */
    public void dispose() {
        fMCR.dispose();
    }
}
