/*
 * Performs one focus or keyboard step on a SearchView when run, chosen by action. 0 focuses the
 * view searchView.l and shows the keyboard; 1 clears that focus, moves it to searchView.t when
 * present and hides the keyboard; any other value calls searchView.d().
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.search.SearchView;

public final class SearchViewTask implements Runnable {
    public final int action;
    public final SearchView searchView;

    @Override
    public final void run() {
        SearchView searchView;
        int n = this.action;
        SearchView searchView2 = this.searchView;
        if (n != 0) {
            if (n != 1) {
                searchView2.d();
            } else {
                searchView = searchView2;
                View editText = searchView.l;
                editText.clearFocus();
                View view = searchView.t;
                if (view != null) {
                    view.requestFocus();
                }
                // The same searchView.y flag used on the show path is passed along here.
                KeyboardHelper.hideKeyboard(editText, searchView.y);
            }
        } else {
            searchView = searchView2;
            View editText = searchView.l;
            // The accessibility event is sent only when the view actually took focus.
            if (editText.requestFocus()) {
                editText.sendAccessibilityEvent(8);
            }
            // With searchView.y set and an insets controller available, the controller's f() is
            // called and the method returns; otherwise the InputMethodManager call below runs.
            if (searchView.y) {
                WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(editText);
                if (windowInsetsControllerCompat != null) {
                    windowInsetsControllerCompat.f();
                    return;
                }
            }
            // Fall back to the input method manager when no insets controller handled it
            ((InputMethodManager) ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class)).showSoftInput(editText, 1);
        }
    }

    public SearchViewTask(SearchView searchView, int n) {
        this.action = n;
        this.searchView = searchView;
    }
}
