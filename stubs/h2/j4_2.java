package h2;

/**
 * Stand-in for the ad SDK's app open options; a is the orientation mode.
 */
public final class j4_2 {
    public final int a;

    public j4_2(int a) {
        this.a = a;
    }
}
