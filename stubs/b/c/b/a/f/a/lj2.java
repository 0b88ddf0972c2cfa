// Stand-in for the Google Mobile Ads remote service; there is no service, so every call does nothing.
package b.c.b.a.f.a;

import android.os.RemoteException;

public class lj2 {
    public void O1(uk2.a_2 listener) throws RemoteException {
    }

    public void Y1(ua adapterCreator) throws RemoteException {
    }

    public void F0() throws RemoteException {
    }

    public void i7(String unused, b.c.b.a.d.b_2<?> initTask) throws RemoteException {
    }

    public void Q6(pl2 requestConfiguration) throws RemoteException {
    }

    /** Whether an ad is loading: never. */
    public boolean u() throws RemoteException {
        return false;
    }
}
