/*
 * When the animation ends, resets MainActivity's search state: it puts the list view back on
 * listAdapter, clears the query and hides the info view. It reaches the activity through the
 * search view's query listener, which it casts to MainActivity.SearchViewListener. Any other
 * listener type therefore throws ClassCastException.
 */
package app.search;

import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.miguelcatalan.materialsearchview.SearchViewAnimationListener;

import androidx.core.view.ViewPropertyAnimatorListener;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class SearchCloseClickListener implements ViewPropertyAnimatorListener {
  public final SearchAnimations.AnimationListener callback;

  public SearchCloseClickListener(SearchViewAnimationListener searchCallback) {
    callback = searchCallback;
  }

  @Override
  public final void onAnimationCancel(View view) {}
  
  @Override
  public final void onAnimationEnd(View view) {
    // The constructor only accepts a SearchViewAnimationListener, so this cast holds.
    MaterialSearchView.OnQueryTextListener listener = ((SearchViewAnimationListener) callback).searchView.queryTextListener;
    // With no query listener set, the activity is left as it is, but the drawing cache below is
    // still turned off.
    if (listener != null) {
      MainActivity.SearchViewListener searchListener = (MainActivity.SearchViewListener)listener;
      MainActivity activity = searchListener.mainActivity;
      activity.listView.setAdapter(activity.listAdapter);
      activity = searchListener.mainActivity;
      activity.searchControl.setQuery(null, true);
      activity.searchInfoView.setVisibility(View.GONE);
    }
    // Drawing cache is enabled in onAnimationStart and disabled again here.
    view.setDrawingCacheEnabled(false);
  }
  
  @Override
  public final void onAnimationStart(View view) {
    // getClass() only forces a null check, so a null callback throws NullPointerException before
    // the cache is turned on.
    callback.getClass();
    view.setDrawingCacheEnabled(true);
  }
}
