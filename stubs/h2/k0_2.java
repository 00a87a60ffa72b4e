package h2;

import android.os.RemoteException;

import i3.qm;

/**
 * Stand-in for the ad SDK's ad manager: it takes the options, the listener and the request of
 * one load. Nothing is fetched.
 */
public final class k0_2 {
    public final String adUnitId;
    public j4_2 options;
    public qm listener;
    public c4_2 request;

    public k0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void o3(j4_2 options) throws RemoteException {
        this.options = options;
    }

    public final void x2(qm listener) throws RemoteException {
        this.listener = listener;
    }

    public final void j3(c4_2 request) throws RemoteException {
        this.request = request;
    }
}
