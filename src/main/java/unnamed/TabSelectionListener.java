package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the tabbed pages. Kind 1 (Mp3PlaylistsFragment): leaving a tab closes the
 * keyboard the offline search field may have opened. Other kinds (PodcastInfoFragment uses 2)
 * take no action here.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public TabSelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (kind == 1) {
            Mp3PlaylistsFragment fragment = (Mp3PlaylistsFragment) owner;
            if (fragment.getActivity() != null && fragment.pagerAdapter != null && fragment.pagerAdapter.searchField != null) {
                fragment.pagerAdapter.searchField.clearFocus();
                ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(fragment.pagerAdapter.searchField.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
