package com.miguelcatalan.materialsearchview;

import app.search.SearchAnimations;

/**
 * Stand-in for the search library's animation listener; it carries the search view that it
 * animates.
 */
public final class SearchViewAnimationListener implements SearchAnimations.AnimationListener {
    public final MaterialSearchView searchView;

    public SearchViewAnimationListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }
}
