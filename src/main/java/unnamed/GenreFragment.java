/*
 * Fragment showing a refreshable, paged feed list whose items come from a view model shared with
 * the host activity. onCreate gets that view model and resets the paging scroll listener.
 * onCreateView inflates the layout and, when items exist, wires the list with spacers, an adapter
 * and its scroll, click and refresh listeners. fetchPage resets paging and sends the page request,
 * whose reply goes to an ApiResponseHandler bound to this fragment. requestTopRefresh and
 * checkTopAndLoad fetch only while the list sits exactly at its top. Becoming visible clears the
 * launcher badge count.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class GenreFragment extends BaseListFragment implements ListScrollCallbacks {
    /**
     * First page index.
     */
    public static final int PAGE_START = 0;
    /**
     * Clickable hint that is pushed below the action bar whenever a toolbar controller is
     * attached.
     */
    public View refreshHintView;
    public View defaultBgView;
    /**
     * When true, onCreateView adds no action-bar spacer header to the list.
     */
    public boolean headerDisabled = false;
    /**
     * Cleared in onCreate and at the start of every fetch.
     */
    public boolean headerPending = false;
    public ObservableListView listView;
    /**
     * Set true when a fetch starts.
     */
    public boolean loadingInProgress = false;
    /** Set once the first page of results has been shown. */
    public boolean loaded = false;
    /** Set when the first page request failed. */
    public boolean loadFailed;
    public LinearLayout loadingView;
    /**
     * Scoped to the activity, so fragments of the same activity share its items.
     */
    public PlaylistViewModel viewModel;
    /**
     * Its previousTotal, currentPage and loading counters are zeroed before each first-page fetch.
     */
    public ScrollPagingListener scrollListener;
    public View rootView;
    public String requestType;
    /**
     * Set by requestTopRefresh; checkTopAndLoad does nothing while it is false.
     */
    public boolean topCheckPending = false;
    /**
     * May arrive before or after the view exists; both onEvent2 and onCreateView apply it to the
     * hint view.
     */
    public ToolbarScrollController touchEndListener = null;
    /**
     * Set by bindViews and consumed by refreshData, so several binds lead to one refresh.
     */
    public boolean updatePending = false;
    public boolean hidden;
    public boolean adsPaused;
    public View bannerView;
    public CustomSwipeToRefresh swipeRefreshLayout;

    @Override
    public final void setup() {
        // Rebuilds the adapter for the current list view.
        refreshAdapter(this.listView);
    }

    // Gives each dialog item its own view type after the built-in item types
    public static void reindexItems(GenreFragment genreFragment) {
        genreFragment.getClass();
        // With N built-in item types, dialog items get N, N+1 and so on; iterating a copy keeps
        // later changes to the shared list out of the loop.
        int length = ItemType.values().length;
        int dialogIndex = 0;
        for (ListItem listItem : new ArrayList<ListItem>(genreFragment.viewModel.historyItems)) {
            if (listItem instanceof DialogOwner) {
                ((DialogOwner) listItem).viewType = length + dialogIndex;
                // Only dialog items advance the index, and it wraps after 100, so the 101st dialog
                // item gets type N again.
                dialogIndex = (dialogIndex + 1) % 100;
            }
        }
    }

    /**
     * Turns "playlist" or "music" items into "recommend" items and keeps the old type under
     * "oriType"; for example {"type":"music"} becomes {"type":"recommend","oriType":"music"}. A
     * missing type reads as an empty string and leaves the item unchanged.
     */
    public static void rewritePlaylistType(GenreFragment genreFragment, JSONObject item) throws JSONException {
        genreFragment.getClass();
        if (item.optString("type").equals("playlist") || item.optString("type").equals("music")) {
            item.put("oriType", item.optString("type"));
            item.put("type", "recommend");
            // A non-empty "recommendedNextPlaylist" is dropped from rewritten items.
            if (!item.optString("recommendedNextPlaylist").equals("")) {
                item.remove("recommendedNextPlaylist");
            }
        }
    }

    /**
     * Fetches only when both the pending flag and the argument are true, so a false argument
     * returns at once.
     */
    public final void checkTopAndLoad(boolean scheduleRefresh) {
        if (!this.topCheckPending || !scheduleRefresh) {
            return;
        }
        ObservableListView list = this.listView;
        // Being at the top means the first visible position is 0 and the first child's top edge is
        // at 0, so a list scrolled even one pixel does not qualify.
        if (list == null || list.getFirstVisiblePosition() != 0 || this.listView.getChildAt(0) == null || this.listView.getChildAt(0).getTop() != 0) {
            return;
        }
        refreshIfAtTop();
    }

    @Override
    public final void refreshData() {
        // Runs the playlist view refresh at most once per bindViews call.
        if (this.updatePending) {
            MixerBoxUtils.refreshPlaylistViews(this.listView);
            this.updatePending = false;
        }
    }

    /**
     * Performs no position check itself; callers do that, and this method fetches whenever an
     * activity is attached.
     */
    public final void refreshIfAtTop() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fetchPage(activity);
        }
    }

    public final void fetchPage(final FragmentActivity activity) {
        // Zeroing the pager makes later scroll paging count from the first page again instead of
        // continuing the old totals.
        ScrollPagingListener pagingListener = this.scrollListener;
        if (pagingListener != null) {
            pagingListener.previousTotal = 0;
            pagingListener.currentPage = 0;
            pagingListener.loading = false;
        }
        this.loadingInProgress = true;
        this.headerPending = false;
        // Posts the recommendations JSON for the activity to the "getPage" endpoint with
        // page=ForYou and limit=0; handler mode 20 ties the reply to this fragment and activity.
        ApiClient.enqueuePostJsonAsync(LayoutUtils.appendJsonField("getPage", null, new StringBuilder(), "&page=ForYou&limit=0"), MixerBoxUtils.getRecommendationsJson(activity), new ApiResponseHandler(this, activity, 20));
    }

    /**
     * Marks a top refresh as wanted and fetches at once if the list is already at its top;
     * otherwise the flag stays set for a later checkTopAndLoad(true).
     */
    public final void requestTopRefresh() {
        this.topCheckPending = true;
        if (getActivity() != null) {
            ObservableListView list = this.listView;
            if (list != null && list.getFirstVisiblePosition() == 0 && this.listView.getChildAt(0) != null && this.listView.getChildAt(0).getTop() == 0) {
                refreshIfAtTop();
            }
        }
    }

    @Override
    public final void bindViews() {
        // Only flags the change; the actual view refresh is done by refreshData.
        this.updatePending = true;
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Badge reset happens only when the fragment becomes visible, not when it is hidden.
        if (!isHidden) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Stores a zero badge count before clearing the launcher badge, so the saved count
                // and the shown badge agree.
                PreferenceCache.putInt(0, activity, "currentbadgecount");
                // Launchers without badge support throw; that failure is caught and the fragment
                // carries on.
                try {
                    ShortcutBadger.applyCountOrThrow(activity, 0);
                } catch (ShortcutBadgeException e) {
                    Log.isLoggable("ShortcutBadger", 3);
                }
            }
            checkTopAndLoad(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs for a hidden fragment, so the badge is cleared only when it is
        // actually visible.
        if (isVisible()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PreferenceCache.putInt(0, activity, "currentbadgecount");
                try {
                    ShortcutBadger.applyCountOrThrow(activity, 0);
                } catch (ShortcutBadgeException e) {
                    Log.isLoggable("ShortcutBadger", 3);
                }
            }
            checkTopAndLoad(false);
        }
    }

    @Override
    public final void onAtTopChanged(boolean visible) {
    }

    @Override
    public final void onEvent2(ToolbarScrollController controller) {
        this.touchEndListener = controller;
        ObservableListView list = this.listView;
        if (list != null) {
            list.setOnTouchEndListener(controller);
        }
        View view = this.refreshHintView;
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = MixerBoxUtils.getActionBarHeight(getActivity());
            this.refreshHintView.setLayoutParams(marginLayoutParams);
            this.touchEndListener.attachHeader(this.refreshHintView, 0, this);
        }
    }

    @Override
    public final void onPosition(int pixels) {
        ObservableListView list = this.listView;
        // An empty list has no child 0 to measure, so nothing moves.
        if (list != null && list.getChildCount() != 0) {
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            int top = this.listView.getChildAt(0).getTop();
            ObservableListView targetList = this.listView;
            // Keeps the same first item and shifts its offset; for example, a first child at top
            // -30 with pixels 10 is reset to top -20, moving the content down 10 pixels.
            targetList.setSelectionFromTop(firstVisiblePosition, top + pixels);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The background color comes from the current theme.
        View view = layoutInflater.inflate(R.layout.fragment_newsfeed, viewGroup, false);
        this.rootView = view;
        if (view != null) {
            view.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }
        this.loadingView = (LinearLayout) this.rootView.findViewById(R.id.ll_loading);
        this.defaultBgView = this.rootView.findViewById(R.id.rl_defult_bg);
        View refreshHint = this.rootView.findViewById(R.id.tv_refresh_hint);
        this.refreshHintView = refreshHint;
        refreshHint.setOnClickListener(new DispatchClickListener(this, 4));
        // Covers a controller that was attached before the view was created.
        if (this.touchEndListener != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.refreshHintView.getLayoutParams();
            marginLayoutParams.topMargin = MixerBoxUtils.getActionBarHeight(getActivity());
            this.refreshHintView.setLayoutParams(marginLayoutParams);
            this.touchEndListener.attachHeader(this.refreshHintView, 0, this);
        }
        // Without items, no list, adapter or listeners are set up and listView stays null, which
        // the other methods check for.
        if (this.viewModel.historyItems == null) {
            return this.rootView;
        }
        ObservableListView list = (ObservableListView) this.rootView.findViewById(R.id.lv);
        this.listView = list;
        // Header and footer spacers are added before setAdapter, which older ListView versions
        // require.
        if (!this.headerDisabled) {
            View createActionBarSpacer = MixerBoxUtils.createActionBarSpacer(getActivity());
            if (createActionBarSpacer != null) {
                list.addHeaderView(createActionBarSpacer);
            }
        }
        View createSpacerView = MixerBoxUtils.createSpacerView(getActivity());
        if (createSpacerView != null) {
            this.listView.addFooterView(createSpacerView);
        }
        CustomSwipeToRefresh customSwipeToRefresh = (CustomSwipeToRefresh) this.rootView.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout = customSwipeToRefresh;
        customSwipeToRefresh.setColorSchemeResources(R.color.blue);
        // The adapter is named after the view model's current fragment name, or this class name
        // when that name is empty.
        this.adapterSource = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.listView.setAdapter(this.adapterSource);
        // The adapter is given the view model's own item list.
        this.adapterSource.setItems(this.viewModel.historyItems);
        // Queued on the UI thread, so it runs after view creation finishes.
        this.swipeRefreshLayout.post(new OverlayHideTask(this, 21));
        // Created in onCreate, which the fragment lifecycle runs before onCreateView, so it is not
        // null here.
        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 15));
        this.swipeRefreshLayout.setOnRefreshListener(new MultiCallback(this, 8));
        return this.rootView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity throws if the fragment is not attached.
        this.viewModel = (PlaylistViewModel) new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        this.scrollListener = new ScrollPagingListener(this);
        ScrollPagingListener pagingListener = this.scrollListener;
        pagingListener.previousTotal = 0;
        pagingListener.currentPage = 0;
        pagingListener.loading = false;
        this.headerPending = false;
        // Matches the endpoint name that fetchPage sends.
        this.requestType = "getPage";
    }
}
