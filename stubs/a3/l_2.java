package a3;

import android.os.Looper;

/**
 * Stand-in for the ad SDK's thread checks.
 */
public final class l_2 {
    /** Throws with the message unless called on the main thread. */
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
