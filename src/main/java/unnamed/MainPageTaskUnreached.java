package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

/**
 * Kinds 5, 6, 11 and 16 of MainPageTask, moved here verbatim from MainPageTask. Kind 11 is
 * constructed nowhere in this version of the app; kind 5 only in MainPage.runStartupTask, which
 * nothing calls; kind 6 only for permission request code 7, which nothing requests
 * (PermissionUtils.requestStoragePermissions has no caller); kind 16 only by kind 6. They use
 * members and classes that exist nowhere, so this file is left out of the build.
 */
public final class MainPageTaskUnreached implements Runnable {
    public final MainPage page;
    public final int action;

    public MainPageTaskUnreached(int action, MainPage page) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void run() {
        MainPage page = this.page;
        switch (this.action) {
            case 5:
                // A fresh list replaces selectedIds before it is filled, so ids loaded earlier are
                // not kept.
                DialogUtils.loadSelectedIds(page, page.selectedIds = new ArrayList<>());
                return;
            case 6:
                DialogUtils.loadSelectedIds(page, page.selectedIds = new ArrayList<>());
                // After reloading, action 16 drops pending removals from the search results on the
                // UI thread.
                page.runOnUiThread(new MainPageTaskUnreached(16, page));
                return;
            case 11:
                page.showStartupNotice();
                return;
            case 16:
                // Acts only when a search result holder is on top of the stack.
                if (page.currentFragmentType == FragmentType.FRAGMENT_SEARCH_RESULT && page.pageState.fragmentStack.lastElement() instanceof SearchResultsHolder) {
                    SearchResultsHolder holder = (SearchResultsHolder) page.pageState.fragmentStack.lastElement();
                    ArrayList pendingRemovals = holder.pendingRemovals;
                    if (pendingRemovals != null) {
                        for (ListItem item : (ArrayList<ListItem>) pendingRemovals) {
                            holder.items.remove(item);
                        }

                        // Cleared after removal so the same items are not removed again on the
                        // next run.
                        holder.pendingRemovals.clear();
                    }
                    // Refreshes even when there was nothing to remove.
                    holder.refresh();
                }
                return;
        }
    }
}
