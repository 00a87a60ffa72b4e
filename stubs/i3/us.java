package i3;

/**
 * Stand-in for the ad SDK's thread flags; every one answers off.
 */
public final class us {
    public static final cr a = new cr(Boolean.FALSE);
    public static final cr b = new cr(Boolean.FALSE);
    public static final cr d = new cr(Boolean.FALSE);
}
