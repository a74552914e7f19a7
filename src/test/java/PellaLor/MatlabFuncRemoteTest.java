/*
 * Checks that PellaLor can be called over RMI through the MatlabFuncRemote interface. A dynamic
 * proxy forwards each remote call to a local MatlabFunc, the proxy is exported, and the test calls
 * through the returned stub. A valid call must return 12.5, and a failing call must reach the
 * caller as a RemoteException.
 */
package PellaLor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import org.junit.Test;

public class MatlabFuncRemoteTest {
    @Test
    public void callOverRmi() throws Exception {
        // Makes the exported stub point at the loopback address, so the call stays on this
        // machine.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        MatlabFunc func = new MatlabFunc();
        MatlabFuncRemote proxy = (MatlabFuncRemote) Proxy.newProxyInstance(
            MatlabFuncRemote.class.getClassLoader(), new Class<?>[] {MatlabFuncRemote.class},
            (object, method, args) -> {
                try {
                    // The method is looked up by name and parameter types, so each
                    // MatlabFuncRemote method needs a matching public MatlabFunc method.
                    return MatlabFunc.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(func, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the MatlabFunc failure into the RemoteException that remote
                    // interface methods declare; the two-output assertion below relies on this.
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        // Port 0 lets RMI choose a free port, so calls through the stub go over a real socket.
        MatlabFuncRemote stub = (MatlabFuncRemote) UnicastRemoteObject.exportObject(proxy, 0);
        assertArrayEquals(new double[] {12.5}, (double[]) stub.PellaLor(1, 50, 0.5, 100, 1)[0], 1e-9);
        assertThrows(RemoteException.class, () -> stub.PellaLor(1, 50, 0.5, 100, 1, 2));
        // Passing true unexports the proxy even if a call is still running, which releases the
        // port.
        UnicastRemoteObject.unexportObject(proxy, true);
    }
}
