package com.miguelcatalan.materialsearchview;

import app.search.SearchAnimations;

/**
 * Stand-in for the search library's animation listener; it carries the search view that it
 * animates.
 */
public final class a_2 implements SearchAnimations.AnimationListener {
    public final MaterialSearchView a;

    public a_2(MaterialSearchView a) {
        this.a = a;
    }
}
