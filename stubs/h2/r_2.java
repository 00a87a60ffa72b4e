package h2;

import i3.lr;

/**
 * Stand-in for the ad SDK's client settings; c reads the feature flags.
 */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final lr c = new lr();
}
