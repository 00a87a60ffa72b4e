package app.search;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;

import com.miguelcatalan.materialsearchview.SearchViewAnimationListener;

public final class SearchAnimations {
  @TargetApi(21)
  public static void startReveal(RelativeLayout layout, SearchViewAnimationListener searchCallback) {
    // The reveal is centred 24dp in from the right edge, at half the height
    int offset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, layout.getResources().getDisplayMetrics());
    // The end radius is the larger side, e.g. 1080x200 gives 1080; at density 3.0 the offset is
    // 72px.
    Animator animator = ViewAnimationUtils.createCircularReveal(layout, layout.getWidth() - offset, layout.getHeight() / 2, 0.0F, Math.max(layout.getWidth(), layout.getHeight()));
    // Made VISIBLE before start so the reveal is drawn.
    layout.setVisibility(View.VISIBLE);
    SearchRevealAnimatorListener searchRevealAnimatorListener = new SearchRevealAnimatorListener(layout, searchCallback);
    animator.addListener(searchRevealAnimatorListener);
    animator.start();
  }

  public interface AnimationListener {}
}
