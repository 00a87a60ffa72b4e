package h2;

import android.content.Context;

import java.util.ArrayList;

import f2.b_2;

/**
 * Stand-in for the ad SDK's start-up manager. a and e are its locks, b the listeners that wait,
 * c "initialising", d "initialised"; f is the settings manager and g the request settings.
 */
public final class t2_2 {
    public static t2_2 instance;

    public final Object a = new Object();
    public final ArrayList<b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public f1_2 f;
    public final Object g = new Object();

    public static synchronized t2_2 b() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** Whether start-up is done. */
    public final boolean a() {
        synchronized (a) {
            return d;
        }
    }

    /** Makes the settings manager. */
    public final void e(Context context) {
        if (f == null) {
            f = new f1_2();
        }
    }

    /** Initialises on the calling thread: marks start-up done and tells each waiting listener. */
    public final void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
            for (b_2 listener : b) {
                listener.a();
            }
            b.clear();
        }
    }
}
