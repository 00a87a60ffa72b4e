package app.search;

import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import k0.t1_2;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class SearchCloseClickListener implements t1_2 {
  public final SearchAnimations.AnimationListener callback;

  public SearchCloseClickListener(com.miguelcatalan.materialsearchview.a_2 searchCallback) {
    callback = searchCallback;
  }

  @Override
  public final void a(View view) {}
  
  @Override
  public final void b(View view) {
    // The constructor only accepts an a_2, so this cast holds.
    MaterialSearchView.f_2 listener = ((com.miguelcatalan.materialsearchview.a_2) callback).a.w;
    if (listener != null) {
      // Any listener other than MainActivity.SearchViewListener throws ClassCastException here.
      MainActivity.SearchViewListener searchListener = (MainActivity.SearchViewListener)listener;
      MainActivity activity = searchListener.mainActivity;
      activity.listView.setAdapter(activity.listAdapter);
      activity = searchListener.mainActivity;
      activity.searchControl.h(null, true);
      activity.searchInfoView.setVisibility(8);
    }
    // Drawing cache is enabled in c and disabled again here.
    view.setDrawingCacheEnabled(false);
  }
  
  @Override
  public final void c(View view) {
    callback.getClass();
    view.setDrawingCacheEnabled(true);
  }
}
