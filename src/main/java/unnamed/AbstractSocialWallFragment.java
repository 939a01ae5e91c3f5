/*
 * Shows a pull-to-refresh list of social feed posts fetched from an API into one item list.
 * onCreateView checks the required child views, wraps them in MbIdDao, wires listeners, spacers,
 * adapter and refresh, then calls reload. reload asks the subclass for request parameters, resets
 * paging and calls fetchPage, which enqueues a GET answered by SocialFeedPageCallback. Between
 * onStart and onStop the fragment is registered on the EventBus, and onEvent edits or removes
 * items by post id or reloads.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public abstract class AbstractSocialWallFragment extends Fragment implements PlaybackSink {

    public PlaylistViewModel viewModel;

    /**
     * Set only when onCreateView finds every required view, and null before that, which onEvent2
     * and onPosition check. As the casts show, primary is the root layout, insertAdapter the list,
     * deleteAdapter the swipe layout and binaries the empty-state text.
     */
    public MbIdDao binding;

    public static final int INITIAL_VALUE = 0;
    public int pageIndex;

    public MainPage activity;

    public ListAdapter2 adapter;

    /**
     * Holds ListItem objects, as the casts in refreshList and onEvent assume; this same list
     * instance is passed to adapter.setItems.
     */
    public ArrayList items;

    public JSONObject requestJson;

    public VisibilityController refresher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainPage) getActivity();
        items = new ArrayList<>();
        refresher = new VisibilityController(this);
        // Scoped to the activity, so every fragment of that activity gets the same view model.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    /**
     * Looks up each required child in turn, and viewId holds the id being checked. The exception
     * therefore names the first one missing, for example loading_view when list_view exists but
     * loading_view does not.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_social_wall, container, false);
        int viewId;
        viewId = R.id.list_view;
        ObservableListView listView = (ObservableListView) ViewBindings.findChildViewById(view, R.id.list_view);
        if (listView != null) {
            viewId = R.id.loading_view;
            LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loading_view);
            if (loadingView != null) {
                viewId = R.id.swipe_refresh_layout;
                CustomSwipeToRefresh swipeRefresh = (CustomSwipeToRefresh) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                if (swipeRefresh != null) {
                    viewId = R.id.wall_empty_hint;
                    TextView emptyHint = (TextView) ViewBindings.findChildViewById(view, R.id.wall_empty_hint);
                    if (emptyHint != null) {
                        binding = new MbIdDao((RelativeLayout) view, listView, loadingView, swipeRefresh, emptyHint);
                        return setupBinding(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Wiring runs in a fixed order: scroll and touch listeners, header and footer spacers, the
     * adapter, then the refresh listener. setupAdapter must come before applyTheme, which calls
     * adapter.notifyDataSetChanged. The parameter is the field onCreateView just assigned, so
     * binding and this.binding are the same object.
     */
    private View setupBinding(MbIdDao binding) {
        ScrollAdHolder scrollHelper = refresher;
        scrollHelper.scrollListener = listener;
        ((ObservableListView) binding.insertAdapter).setOnScrollListener(scrollHelper);

        if (listener != null)
            ((ObservableListView) this.binding.insertAdapter).setOnTouchEndListener(listener);


        ViewCompat.setNestedScrollingEnabled((ObservableListView) this.binding.insertAdapter, true);

        if (this instanceof UserFeedFragment) {
            View spacer = MixerBoxUtils.createActionBarSpacer(getActivity());
            if (spacer != null)
                ((ObservableListView) this.binding.insertAdapter).addHeaderView(spacer);
        }

        // Header and footer views are added before setAdapter, which older ListView versions
        // require.
        View footer = MixerBoxUtils.createSpacerView(getActivity());
        if (footer != null) {
            ((ObservableListView) this.binding.insertAdapter).addFooterView(footer);
        }

        setupAdapter();

        ((CustomSwipeToRefresh) this.binding.deleteAdapter).setOnRefreshListener(new MultiCallback(this, 16));

        reload();
        applyTheme();
        return (RelativeLayout) this.binding.primary;
    }

    /**
     * The adapter is named by the view model's current fragment name, or by this class's name when
     * that is empty.
     */
    public void setupAdapter() {
        adapter = new ListAdapter2(viewModel.getCurrentFragmentName().isEmpty() ?
                this.getClass().getName() :
                viewModel.getCurrentFragmentName()
        );
        ((ObservableListView) binding.insertAdapter).setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it clears the scroll helper's loading
     * and more-pages flags and posts RefreshTask with INITIAL_VALUE to the swipe layout. It then
     * takes fresh parameters from the subclass, returns to page 0 and fetches with isInitial true.
     */
    public void reload() {
        if (!isAdded())
            return;

        ScrollAdHolder scrollHelper = (ScrollAdHolder) refresher;
        if (scrollHelper != null) {
            scrollHelper.isLoading = false;
            scrollHelper.hasMore = false;
        }

        ((CustomSwipeToRefresh) binding.deleteAdapter).post(new RefreshTask(this, INITIAL_VALUE));

        requestJson = createRequestParams();

        pageIndex = 0;

        fetchPage(true);
    }

    public abstract JSONObject createRequestParams();

    /**
     * A URL is built only when requestJson has a non-null "api" and an "args" object with a
     * non-null "action". For example {"api":"a","args":{"action":"b"}} leads to
     * ApiClient.buildUrl("a", args). In every other case apiUrl stays empty and the method returns
     * before showing the loading state.
     */
    public void fetchPage(final boolean isInitial) {
        String apiUrl = "";

        JSONObject json = requestJson;
        String baseUrl = ApiClient.baseUrl;
        if (json != null && !json.isNull("api")) {
            String apiString = json.optString("api");
            JSONObject args = json.optJSONObject("args");

            if (args != null && !args.isNull("action")) {
                apiUrl = ApiClient.buildUrl(apiString, args);
            }
        }

        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }

        refresher.show();

        ApiClient.enqueueGetWithListener(apiUrl,
                new SocialFeedPageCallback(this, activity, isInitial, 1));
    }

    /**
     * A null from the factory adds nothing, but the adapter's items are still set again. Any
     * exception, including one from the factory, is reported and not rethrown.
     */
    public void addItem(JSONObject item) {
        try {
            SocialFeedItem socialItem = SocialFeedItemFactory.create(activity, item);

            if (socialItem != null)
                items.add(socialItem);

            adapter.setItems(items);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    public final void applyTheme() {
        ((RelativeLayout) binding.primary)
                .setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        adapter.notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        adapter.setItems(items);
    }

    public ToolbarScrollController listener = null;

    /**
     * Before the view exists this only stores the listener. Afterwards the listener goes to the
     * scroll helper, or straight to the list when there is no helper, and always becomes the
     * touch-end listener.
     */
    @Override
    public final void onEvent2(ToolbarScrollController scrollListener) {
        listener = scrollListener;
        if (binding != null) {
            ScrollAdHolder scrollHelper = refresher;
            if (scrollHelper != null) {
                scrollHelper.scrollListener = scrollListener;
            } else {
                ((ObservableListView) binding.insertAdapter).setOnScrollListener(scrollListener);
            }
            ((ObservableListView) binding.insertAdapter).setOnTouchEndListener(listener);
        }
    }

    /**
     * Shifts the list by dy pixels while keeping the same first visible row: a first child whose
     * top is -20, with dy 5, is placed at -15. With no binding or no children there is nothing to
     * measure, so it returns.
     */
    @Override
    public final void onPosition(int dy) {
        if (binding == null || ((ObservableListView) binding.insertAdapter).getChildCount() == 0) {
            return;
        }

        int position = ((ObservableListView) binding.insertAdapter).getFirstVisiblePosition();
        int top = ((ObservableListView) binding.insertAdapter).getChildAt(0).getTop() + dy;
        ((ObservableListView) binding.insertAdapter).setSelectionFromTop(position, top);
    }

    /**
     * Posts RefreshTask with 1 and updates visibility. If any item is a SocialFeedItem, the empty
     * hint is hidden and the method returns without calling setItems. Only when none is found are
     * the items set on the adapter again and the hint shown.
     */
    public static void refreshList(AbstractSocialWallFragment fragment) {
        ((CustomSwipeToRefresh) fragment.binding.deleteAdapter).post(
                new RefreshTask(fragment, 1));

        fragment.refresher.applyVisibility();


        for (int i = 0, size = fragment.items.size(); i < size; ++i) {
            ListItem item = (ListItem) fragment.items.get(i);

            if (item instanceof SocialFeedItem) {
                ((TextView) fragment.binding.binaries).setVisibility(View.GONE);
                return;
            }
        }

        fragment.adapter.setItems(fragment.items);

        ((TextView) fragment.binding.binaries).setVisibility(View.VISIBLE);
    }

    /**
     * Type 1 removes the item whose first post id matches the payload, type 2 copies the payload's
     * message into that item, type 3 sets the comment count on the item with event.postId, and
     * type 12 reloads. Any other type is ignored. Edits finish with an ActionRunner on the UI
     * thread.
     */
    @Subscribe
    public void onEvent(BusEvent event) {
        SocialFeedItem socialItem;
        switch (event.type) {
            case 1:
                if (event.payload instanceof SocialFeedItem) {
                    socialItem = (SocialFeedItem) event.payload;
                    socialItem.getFirstPostId();

                    socialItem = (SocialFeedItem) event.payload;
                    for (ListItem it : (ArrayList<ListItem>) items) {
                        if (it instanceof SocialFeedItem) {
                            SocialFeedItem feedItem = (SocialFeedItem) it;

                            if (feedItem.getFirstPostId().equals(socialItem.getFirstPostId())) {
                                // The break right after removing is required, because continuing
                                // the for-each over a list it just changed would throw
                                // ConcurrentModificationException.
                                items.remove(it);
                                break;
                            }
                        }
                    }

                    activity.runOnUiThread(new ActionRunner(this, 1));
                }
                break;

            case 2:
                if (event.payload instanceof SocialFeedItem) {
                    socialItem = (SocialFeedItem) event.payload;
                    for (ListItem it : (ArrayList<ListItem>) items) {
                        if (it instanceof SocialFeedItem) {
                            SocialFeedItem feedItem = (SocialFeedItem) it;

                            if (feedItem.getFirstPostId().equals(socialItem.getFirstPostId())) {
                                feedItem.message = socialItem.message;
                                activity.runOnUiThread(new ActionRunner(this, 2));
                                break;
                            }
                        }
                    }
                }
                break;

            case 3:
                if (event.postId != null && !event.postId.isEmpty()) {
                    for (ListItem it : (ArrayList<ListItem>) items) {
                        if (it instanceof SocialFeedItem) {
                            SocialFeedItem feedItem = (SocialFeedItem) it;

                            String postId = feedItem.getFirstPostId();
                            if (event.postId.equals(postId)) {
                                feedItem.setCommentCount(event.value);
                                activity.runOnUiThread(new ActionRunner(this, 0));
                                break;
                            }
                        }
                    }
                }
                break;

            case 12:
                reload();
                break;
        }
    }

    /**
     * Registering here and unregistering in onStop delivers events only while the fragment is
     * started. Each start also scrolls the list to the top, which needs the view to exist.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        ((ObservableListView) binding.insertAdapter).setSelection(0);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
