package i3;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's error reporter: it logs what it is told.
 */
public final class h50 {
    public static h50 c(Context context) {
        return new h50();
    }

    public final void a(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
