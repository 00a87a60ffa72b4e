package h2;

import android.content.Context;

/**
 * Stand-in for the ad SDK's request parcel, made from the request data.
 */
public final class c4_2 {
    public final l2_2 a;

    public c4_2(l2_2 a) {
        this.a = a;
    }

    public static c4_2 a(Context context, l2_2 request) {
        return new c4_2(request);
    }
}
