package k0;

import android.view.View;

/**
 * Stand-in for the support library's view property animation listener: a() cancelled, b() ended,
 * c() started.
 */
public interface t1_2 {
    void a(View view);

    void b(View view);

    void c(View view);
}
