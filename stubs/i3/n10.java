package i3;

/**
 * Stand-in for the ad SDK's mediation adapter creator; no adapters are used.
 */
public final class n10 {
}
