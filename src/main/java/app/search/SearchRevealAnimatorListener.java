/*
 * Listener that SearchAnimations.startReveal attaches to the circular reveal of the search layout.
 * When the reveal ends, it resets MainActivity's search state through the search view's query
 * listener. On start and on cancel it does nothing except check that callback is not null.
 */
package app.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.miguelcatalan.materialsearchview.SearchViewAnimationListener;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class SearchRevealAnimatorListener extends AnimatorListenerAdapter {
  public final SearchAnimations.AnimationListener callback;
  /**
   * The layout given to startReveal, kept alongside the callback.
   */
  public final View view;

  public SearchRevealAnimatorListener(RelativeLayout layout, SearchViewAnimationListener searchCallback) {
    callback = searchCallback;
    view = layout;
  }
  
  @Override
  public final void onAnimationCancel(Animator animator) {
    // getClass() throws NullPointerException only when callback is null; otherwise a cancel leaves
    // the activity unchanged.
    callback.getClass();
  }
  
  @Override
  public final void onAnimationEnd(Animator animator) {
    // The constructor only accepts a SearchViewAnimationListener, so this cast holds.
    MaterialSearchView.OnQueryTextListener listener = ((SearchViewAnimationListener) callback).searchView.queryTextListener;
    // If no query listener is set, the reset is skipped.
    if (listener != null) {
      MainActivity.SearchViewListener searchListener = (MainActivity.SearchViewListener)listener;
      MainActivity activity = searchListener.mainActivity;
      // Restores the full list, clears the search control and hides the info view, as
      // SearchCloseClickListener.onAnimationEnd does.
      activity.listView.setAdapter(activity.listAdapter);
      activity = searchListener.mainActivity;
      activity.searchControl.setQuery(null, true);
      activity.searchInfoView.setVisibility(View.GONE);
    } 
  }
  
  @Override
  public final void onAnimationRepeat(Animator animator) {}
  
  @Override
  public final void onAnimationStart(Animator animator) {
    // A null check only; the layout is already made visible by startReveal before start.
    callback.getClass();
  }
}
