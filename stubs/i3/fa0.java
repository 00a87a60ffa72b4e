/*
 * Writes each message to Android's log, tagged "Ads".
 */
package i3;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public final class fa0 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
