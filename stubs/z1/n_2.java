package z1;

/**
 * Stand-in for the ad SDK's response info, the type that AppOpenAd.a() returns.
 */
public final class n_2 {
}
