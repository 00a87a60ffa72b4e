package h2;

/**
 * Stand-in for the ad SDK's ad size of an app open ad.
 */
public final class d4_2 {
    public static d4_2 c() {
        return new d4_2();
    }
}
