/*
 * Declares a poolable remote interface whose dispose and PellaLor calls may each throw
 * RemoteException.
 */
package PellaLor;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for the MatlabFunc component.
 */
public interface MatlabFuncRemote extends Poolable {
    public abstract void dispose() throws RemoteException;

    /**
     * Has the same shape as MatlabFunc's varargs PellaLor overload: an output count, then the
     * inputs.
     */
    public abstract Object[] PellaLor(int nargout, Object... rhs) throws RemoteException;
}
