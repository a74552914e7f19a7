// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder.pooling;

/** Supertype of a component's remote interface. */
public interface Poolable extends java.rmi.Remote {
}
