package h2;

import android.content.Context;

import f2.b_2;

/**
 * Stand-in for the ad SDK's start-up task: initialises the manager on the thread that runs it.
 */
public class q2_2 implements Runnable {
    public final t2_2 a;
    public final Context b;
    public final b_2 c;

    public q2_2(t2_2 a, Context b, b_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        a.d(b);
    }
}
