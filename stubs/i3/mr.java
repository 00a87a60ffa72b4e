package i3;

import android.content.Context;

/**
 * Stand-in for the ad SDK's flags; every one answers off.
 */
public final class mr {
    public static final cr p8 = new cr(Boolean.FALSE);
    public static final cr q8 = new cr(Boolean.FALSE);

    /** Loads the flags for the context; here they are fixed. */
    public static void b(Context context) {
    }
}
