package com.miguelcatalan.materialsearchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.search.SearchAnimations;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Stand-in for the search library's search bar: a text field, hidden until opened, that reports
 * each change of its text to the listener in queryTextListener.
 */
public class MaterialSearchView extends RelativeLayout {

    /** Told of each change of the query. */
    public interface OnQueryTextListener {
        /**
         * The library's listener also has onQueryTextSubmit; this stub has no such method and
         * never reports a submit.
         */
        boolean onQueryTextChange(String newText);
    }

    public OnQueryTextListener queryTextListener;
    public final EditText searchText;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint("Search");
        addView(searchText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setVisibility(GONE);
    }

    public final boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The library returns at once when the search is already open; this stub clears the text and
     * reveals the bar again on every call.
     */
    public final void showSearch() {
        searchText.setText(null);
        SearchAnimations.startReveal(this, new SearchViewAnimationListener(this));
        searchText.requestFocus();
    }

    /** Fades the bar out, telling the listener of each step, then hides it. */
    public final void closeSearch(final ViewPropertyAnimatorListener listener) {
        animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(MaterialSearchView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(MaterialSearchView.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                setVisibility(GONE);
                setAlpha(1f);
                listener.onAnimationEnd(MaterialSearchView.this);
            }
        });
    }

    /**
     * Sets the query text, which reaches the listener as typing does; nothing here listens for
     * submits.
     */
    public final void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        if (query != null) {
            searchText.setSelection(searchText.length());
        }
    }
}
