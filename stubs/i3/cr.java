package i3;

/**
 * Stand-in for the ad SDK's feature flag; d() is its value.
 */
public final class cr {
    public final Object value;

    public cr(Object value) {
        this.value = value;
    }

    public final Object d() {
        return value;
    }
}
