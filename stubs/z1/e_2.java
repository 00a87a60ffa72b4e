package z1;

import h2.l2_2;

/**
 * Stand-in for the ad SDK's ad request; a carries what its builder collected.
 */
public final class e_2 {
    public final l2_2 a;

    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public final l2_2 a = new l2_2();
    }
}
