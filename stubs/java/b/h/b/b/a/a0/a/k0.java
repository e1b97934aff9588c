// Stand-in for the mobile ads service's native ad-loader builder (not served).
package b.h.b.b.a.a0.a;

import android.os.RemoteException;

import b.h.b.b.g.a.ex;
import b.h.b.b.g.a.p80;

public class k0 {
    private p80 listener;

    public void e2(p80 listener) throws RemoteException {
        this.listener = listener;
    }

    public void O3(ex options) throws RemoteException {
    }

    public y2 c() throws RemoteException {
        y2 loader = new y2(new z2());
        loader.listener = listener;
        return loader;
    }
}
