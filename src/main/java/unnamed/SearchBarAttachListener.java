/*
 * When the view attaches to a window, calls AccessibilityManagerCompat.a with the search bar's q
 * and r fields. On detach it calls .b with the same pair, so each attach call is matched by a
 * detach call.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.search.SearchBar;

public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {
    public final SearchBar searchBar;

    public SearchBarAttachListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        SearchBar searchBar = this.searchBar;
        AccessibilityManagerCompat.a(searchBar.q, searchBar.r);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        SearchBar searchBar = this.searchBar;
        AccessibilityManagerCompat.b(searchBar.q, searchBar.r);
    }
}
