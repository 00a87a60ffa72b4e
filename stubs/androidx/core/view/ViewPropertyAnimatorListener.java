package androidx.core.view;

import android.view.View;

/**
 * Stand-in for the support library's view property animation listener.
 */
public interface ViewPropertyAnimatorListener {
    void onAnimationCancel(View view);

    void onAnimationEnd(View view);

    void onAnimationStart(View view);
}
