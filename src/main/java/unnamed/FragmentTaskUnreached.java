/*
 * Runs one of three UI steps for an ArtistFragment, chosen by taskId. Step 0 shows the
 * swipe-refresh spinner. Step 2 ends a refresh: it hides the spinner and the progress view and
 * sets refreshDone. Step 1 applies freshly cached items: it hands them to the adapter, tells the
 * listener when this fragment is current, stamps "lastupdatediscover" with the time, may show the
 * discover guidance once, and places the header relative to the first carousel item. Any other
 * taskId does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;

/**
 * The task ids of FragmentTask that are constructed nowhere in this version of the app (no
 * `new FragmentTask(fragment, 0/1/2)` exists in the tree), moved here verbatim from
 * FragmentTask.run(). They use members that exist nowhere, so this file is left out of the build.
 */
public final class FragmentTaskUnreached implements Runnable {
    /**
     * Selects the branch of run(). Values other than 0, 1 and 2 match no case, so run() returns
     * without touching the fragment.
     */
    public final int taskId;
    public final ArtistFragment fragment;

    @Override
    public final void run() {
        int id = this.taskId;
        ArtistFragment fragment = this.fragment;
        switch (id) {
            case 2: {
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.refreshDone = true;
                fragment.progressView.setVisibility(View.GONE);
                return;
            }
            case 0: {
                fragment.swipeRefreshLayout.setRefreshing(true);
                return;
            }
            case 1: {
                int typeCode = ArtistFragment.typeCode;
                fragment.adapter.setItems(fragment.dataSource.getCachedItems());
                // The listener is told only when the data source's current fragment is this one,
                // so a fragment that loads while another is current does not trigger it.
                if (fragment.listener != null && fragment.dataSource.getCurrentFragment() == fragment) {
                    fragment.listener.onItemsLoaded(fragment.listView);
                }
                FragmentActivity activity = fragment.getActivity();
                Calendar instance = Calendar.getInstance();
                long timeInMillis = instance.getTimeInMillis();
                // The time is Calendar's current time in milliseconds. putLong takes its arguments
                // in the order value, key, context.
                PreferenceCache.putLong(timeInMillis, "lastupdatediscover", activity);
                // Show the discover guidance once, only for installs of version 2003
                if (PreferenceCache.getInt(-1, fragment.getActivity(), "firstinstallversion") == 2003
                        && fragment.getActivity() != null
                        && ((MyApplication) fragment.getActivity().getApplicationContext()).guidanceEnabled
                        && !PreferenceCache.getBoolean(fragment.getActivity(), "showd0guidediscover", false)
                        && fragment.dataSource.dataReady) {
                    MainPage mainPage = (MainPage) fragment.getActivity();
                    if (mainPage.currentFragmentType == FragmentType.FRAGMENT_DISCOVER
                            && !((MainPage) fragment.getActivity()).defaultPlaylistSelected) {
                        // The guidance is held back while the search action view is expanded, and
                        // a null menu counts as not expanded. The item is fetched by the ordinal
                        // of MENU_ID_SEARCH, so that ordinal must equal the item's position in
                        // optionsMenu.
                        Menu menu = ((MainPage) fragment.getActivity()).optionsMenu;
                        boolean searchExpanded = false;
                        if (menu != null) {
                            MenuItem item = menu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal());
                            if (item != null && item.isActionViewExpanded()) {
                                searchExpanded = true;
                            }
                        }
                        if (!searchExpanded) {
                            ((MainPage) fragment.getActivity()).showGuidance(GuidanceType.D0_GUIDANCE_DISCOVER.ordinal());
                            // The flag is written only after the guidance is shown. A run that
                            // skips it, because search is open or another page is current, leaves
                            // a later run free to show it.
                            PreferenceCache.putBoolean(fragment.getActivity(), "showd0guidediscover", true);
                        }
                    }
                }
                FragmentActivity currentActivity = fragment.getActivity();
                // Header placement runs only while an activity is attached and the header is not
                // yet shown.
                if (currentActivity != null && !fragment.dataSource.showHeader) {
                    int index = 0;
                    while (true) {
                        // A linear search for the first CarouselAdapter among the cached items;
                        // index ends as its position or -1. Example: [song, carousel, song] gives
                        // 1, while an empty list or one with no carousel gives -1.
                        if (index >= fragment.dataSource.getCachedItems().size()) {
                            index = -1;
                            break;
                        }
                        if (fragment.dataSource.getCachedItems().get(index) instanceof CarouselAdapter) {
                            break;
                        }
                        index++;
                    }
                    // With no carousel, the header and the search are turned on at once.
                    if (index == -1) {
                        fragment.dataSource.showHeader = true;
                        fragment.dataSource.showSearch = true;
                        return;
                    }
                    // Otherwise the carousel's index and the activity go to a step posted 500 ms
                    // later, on a Handler bound to the calling thread's looper.
                    new Handler().postDelayed(new androidx.media3.common.util.b(fragment, index, currentActivity, 9), 500L);
                    return;
                }
                return;
            }
        }
    }

    public FragmentTaskUnreached(ArtistFragment fragment, int taskId) {
        this.taskId = taskId;
        this.fragment = fragment;
    }
}
