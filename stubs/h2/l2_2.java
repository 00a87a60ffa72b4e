package h2;

/**
 * Stand-in for the ad SDK's request data; j is the content URL.
 */
public final class l2_2 {
    public String j;
}
