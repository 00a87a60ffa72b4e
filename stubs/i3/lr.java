package i3;

/**
 * Stand-in for the ad SDK's flag reader.
 */
public final class lr {
    public final Object a(cr flag) {
        return flag.d();
    }
}
