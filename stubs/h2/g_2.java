package h2;

import android.content.Context;

import i3.n10;

/**
 * Stand-in for the ad SDK's manager builder: d() makes the manager for the ad unit and hands it to
 * the client.
 */
public final class g_2 {
    public final n_2 client;
    public final String adUnitId;

    public g_2(n_2 client, Context context, d4_2 size, String adUnitId, n10 adapter) {
        this.client = client;
        this.adUnitId = adUnitId;
    }

    public final Object d(Context context, boolean remote) {
        client.a = new k0_2(adUnitId);
        return client.a;
    }
}
