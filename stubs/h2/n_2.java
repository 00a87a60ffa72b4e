package h2;

/**
 * Stand-in for the ad SDK's client; a is the last manager made for it.
 */
public final class n_2 {
    public k0_2 a;
}
