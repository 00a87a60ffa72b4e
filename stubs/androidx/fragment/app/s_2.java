package androidx.fragment.app;

/**
 * Stand-in for the ad SDK's full-screen content callback: f() dismissed, h() failed to show,
 * m() shown. Each does nothing unless a subclass overrides it.
 */
public abstract class s_2 {
    public void f() {
    }

    public void h() {
    }

    public void m() {
    }
}
