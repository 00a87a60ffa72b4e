package h2;

import android.content.Context;

import f2.b_2;

/**
 * Stand-in for the ad SDK's other start-up task; it runs as q2_2 does.
 */
public final class r2_2 extends q2_2 {
    public r2_2(t2_2 a, Context b, b_2 c) {
        super(a, b, c);
    }
}
