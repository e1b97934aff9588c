// Stand-in for the mobile ads service's ad manager (not served): a load answers through the
// listener set by t2.
package b.h.b.b.a.a0.a;

import android.os.RemoteException;

import b.h.b.b.g.a.ap;

public class o0 {
    private ap listener;

    public void z1(f4 orientation) throws RemoteException {
    }

    public void t2(ap listener) throws RemoteException {
        this.listener = listener;
    }

    public void H3(i2 request) throws RemoteException {
        listener.load();
    }
}
