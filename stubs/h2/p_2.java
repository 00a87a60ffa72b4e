package h2;

/**
 * Stand-in for the ad SDK's client holder.
 */
public final class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
