package h2;

import android.os.RemoteException;

import i3.n10;

/**
 * Stand-in for the ad SDK's settings manager: it keeps the start-up listener and adapter it is
 * given.
 */
public final class f1_2 {
    public s2_2 listener;
    public n10 adapter;

    public final void U2(s2_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public final void b3(n10 adapter) throws RemoteException {
        this.adapter = adapter;
    }
}
