package h2;

/**
 * Stand-in for the ad SDK's start-up listener, bound to its manager.
 */
public final class s2_2 {
    public final t2_2 a;

    public s2_2(t2_2 a) {
        this.a = a;
    }
}
