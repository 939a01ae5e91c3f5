/*
 * Shows one episode post and its comment thread in a list. The constructor decides from cached
 * preferences whether the post is sponsored. onCreateView builds the list around the episode row,
 * configures the shared comment field and sends a socialFeed comments query; when the episode has
 * a show id, it also sends an episodes POST, each request with a JsonResponseCallback holding this
 * fragment. New comments from onResponse or a CommentPostedEvent are inserted near the top, and
 * each count change is posted as a type-3 BusEvent that this fragment also consumes. EventBus
 * delivery only reaches it between onStart and onStop.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchQueryFragment extends BaseListFragment implements CommentsListener, ActivityHost, IntCallback {
    public static final int DEFAULT_TYPE;
    static {
        DEFAULT_TYPE = 0;
    }
    public JSONObject data = new JSONObject();
    public final MainPage page;

    public PlaylistViewModel viewModel;
    /**
     * Backing list handed to the adapter through setItems; after onCreateView, index 0 holds the
     * episode row and comments go after it.
     */
    public final ArrayList items = new ArrayList();
    public ListAdapter2 adapter;
    public boolean sponsored;
    public ObservableListView listView;
    public ProgressBar progressBar;
    public View rootView;
    public int commentCount;
    public String objectId;
    public boolean autoSelect;
    public EpisodeItem2 episodeItem;
    public boolean showNewestFirst;
    public ItemBinder itemBinder;
    public ToolbarScrollController scrollListener;
    public JSONObject commentsRequest;
    public String cursor;
    public int sortMode;

    /**
     * Only the post's mbId is matched against the cached usersponsorpodcastids array; an empty
     * mbId skips the scan and leaves sponsored false.
     */
    public SearchQueryFragment(MainPage page, JSONObject jsonObject) {
        objectId = "";
        commentCount = 0;
        cursor = "";
        sortMode = 0;
        autoSelect = false;
        showNewestFirst = false;
        scrollListener = null;
        data = jsonObject;
        this.page = page;
        sponsored = false;

        // The item counts as sponsored when its id is among the user's sponsored podcast ids
        String userId = jsonObject.optString("mbId");
        if (!userId.isEmpty()) {
            JSONArray sponsorPodcastIds = PreferenceCache.getJsonArray(this.page, "usersponsorpodcastids");
            int idIndex = 0;
            // The loop returns from the constructor, so every other field must be set before it;
            // e.g. ids ["a","b"] with mbId "b" sets sponsored true at index 1.
            while (true) {
                if (idIndex < sponsorPodcastIds.length()) {
                    Object element = sponsorPodcastIds.optString(idIndex);
                    if (userId.equals(element)) {
                        sponsored = true;
                        return;
                    }
                    idIndex++;
                } else {
                    sponsored = false;
                    return;
                }
            }
        }
    }

    /**
     * Resumes auto-scroll on each image slider, then republishes the list to the adapter on the UI
     * thread; onResume and onHiddenChanged call it whenever the fragment is shown.
     */
    public final void refreshItems() {
        ArrayList list = items;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).resumeAutoScroll();
                }
            }
            // The lambda reads adapter when it runs, so it relies on onCreateView having created
            // it; requireActivity throws if the fragment is detached.
            requireActivity().runOnUiThread(() -> adapter.setItems(items));
        }
    }

    /**
     * Stores the controller so onCreateView can attach it later; if the list already exists, it is
     * attached at once as both scroll and touch-end listener.
     */
    @Override
    public final void onEvent2(ToolbarScrollController toolbarScrollController) {
        scrollListener = toolbarScrollController;
        AbsListView view = listView;
        if (view != null) {
            view.setOnScrollListener(scrollListener);
            listView.setOnTouchEndListener(scrollListener);
        }
    }

    public final ArrayList getItems() {
        return items;
    }

    @Override
    public final void onPosition(int i) {
    }

    /**
     * Returns null instead of failing when the fragment is detached or its activity is not an
     * AppCompatActivity.
     */
    @Override
    public final AppCompatActivity getHostActivity() {
        Object activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            activity = null;
        }
        return (AppCompatActivity) activity;
    }

    /**
     * Inserts a newly posted comment with its replies shown, marked top-fan when the post is
     * sponsored, then removes the first hint row, scrolls to the new comment and raises the count
     * by one.
     */
    @Override
    public final void onResponse(JSONObject jsonObject) {
        jsonObject.toString();
        SocialCommentItem commentItem = new SocialCommentItem(page, jsonObject, listView);
        commentItem.repliesVisible = true;
        if (sponsored) {
            commentItem.isTopFan = true;
            commentItem.isMeTopFan = true;
        }

        // The insert index is 1, just under the episode row, or 2 when showNewestFirst; add needs
        // items to hold at least that many entries, so add(2, ...) on a one-item list throws
        // IndexOutOfBoundsException.
        int position = 1;
        ArrayList list;
        if (!showNewestFirst) {
            list = items;
            position = 1;
        } else {
            position = 2;
            list = items;
        }
        list.add(position, commentItem);
        requireActivity().runOnUiThread(() -> adapter.setItems(items));

        // Breaking right after remove stops the for-each before it touches the modified list,
        // which would throw ConcurrentModificationException; only the first HintTextItem is
        // removed.
        int i = 0;
        for (ListItem item : (ArrayList<ListItem>) items) {
            if (item instanceof HintTextItem) {
                items.remove(i);
                break;
            }
            i++;
        }

        // A second publish so the adapter sees the list without the removed hint row.
        requireActivity().runOnUiThread(() -> adapter.setItems(items));

        // Uses the same offset as the insert index chosen above.
        listView.setSelection(showNewestFirst ? 2 : 1);
        onValue(commentCount + 1);
    }

    /**
     * Stores the count and posts a type-3 BusEvent keyed by objectId; while registered, this
     * fragment's own onEvent(BusEvent) receives it and copies the count into each EpisodeItem2.
     */
    @Override
    public final void onValue(int i) {
        commentCount = i;

        BusEvent busEvent = new BusEvent(3);
        busEvent.postId = objectId;
        busEvent.value = commentCount;
        EventBus.getDefault().post(busEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Scoped to the activity, so fragments of the same activity get the same view model;
        // onCreateView reads its current fragment name.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        Navigator2.populateContextMenu(contextMenu, view, contextMenuInfo, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_episode, container, false);
        rootView = inflatedView;
        if (inflatedView != null) {
            inflatedView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }

        // The adapter is tagged with the view model's current fragment name, or this class's name
        // when that name is empty.
        adapter = new ListAdapter2(viewModel.getCurrentFragmentName().isEmpty() ? SearchQueryFragment.class.getName() : viewModel.getCurrentFragmentName());

        listView = rootView.findViewById(R.id.lv);
        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        listView.setAdapter(adapter);
        // Long presses on the list then reach onCreateContextMenu, which delegates to Navigator2.
        registerForContextMenu(listView);

        // Attaches a controller that onEvent2 delivered before the list existed.
        if (scrollListener != null) {
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchEndListener(scrollListener);
        }

        Object spacerView = MixerBoxUtils.createActionBarSpacer(getActivity());
        if (spacerView != null) {
            listView.addHeaderView((View) spacerView);
        }

        Object footerSpacer = MixerBoxUtils.createSpacerView(getActivity());
        if (footerSpacer != null) {
            listView.addFooterView((View) footerSpacer);
        }

        // The list height is set to 80% of the screen height, truncated by the int cast; e.g. 2001
        // gives 1600.8, stored as 1600.
        int desiredHeight = (int) (MixerBoxUtils.getScreenHeight(page) * 0.8d);
        Object layoutParamsObj = listView.getLayoutParams();
        ((ViewGroup.LayoutParams) layoutParamsObj).height = desiredHeight;
        listView.setLayoutParams((ViewGroup.LayoutParams) layoutParamsObj);

        episodeItem = EpisodeItem2.fromJson(page, data);
        episodeItem.showActions = false;

        // The shared comment field is pointed at this post: the sponsor flag picks whether the
        // top-fans hint and divider show, and the episode becomes the pending reply.
        CommentFieldController.getInstance().isSponsor = sponsored;
        CommentFieldController instance = CommentFieldController.getInstance();
        instance.pendingReply = episodeItem;
        instance.postId = episodeItem.postId;
        instance.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(instance.activity));
        if (instance.isSponsor) {
            if (ThemeManager.isDarkTheme()) {
                instance.topFansHintView.setBackgroundColor(instance.activity.getResources().getColor(R.color.button_gray));
                instance.topFansDivider.setBackgroundColor(instance.activity.getResources().getColor(R.color.rank_gray));
            } else {
                instance.topFansHintView.setBackgroundColor(instance.activity.getResources().getColor(R.color.darker_white));
                instance.topFansDivider.setBackgroundColor(instance.activity.getResources().getColor(R.color.white));
            }
            instance.topFansHintText.setTextColor(ThemeManager.getSubtitleColor(instance.activity));
            instance.topFansHintView.setVisibility(View.VISIBLE);
            instance.topFansDivider.setVisibility(View.VISIBLE);
        } else {
            instance.topFansHintView.setVisibility(View.GONE);
            instance.topFansDivider.setVisibility(View.GONE);
        }

        // Theme choice: dark themes get the dark-gray circled background and light themes the
        // light-gray one.
        int bgResource = ThemeManager.isDarkTheme() ? R.drawable.bg_circled_dark_gray : R.drawable.bg_circled_light_gray;
        instance.textContainer.setBackgroundResource(bgResource);
        instance.editText.setTextColor(ThemeManager.getSubtitleColor(instance.activity));
        instance.setVisible(true);

        // Resets the list to just the episode row; comment inserts in onResponse count from this
        // position.
        items.clear();
        items.add(episodeItem);
        adapter.setItems(items);

        // These values key the BusEvent matching in onEvent and the next count in onResponse.
        objectId = episodeItem.postId;
        commentCount = episodeItem.commentCount;

        listView.setOnItemClickListener(new ListItemClickHandler2(this, 11));

        // Simulates a click on list position 1 with the first item's id; any exception is reported
        // and view creation continues.
        if (autoSelect) {
            try {
                listView.performItemClick(null, 1, adapter.getItemId(0));
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }

        // The bar stays visible until a LoadingEvent with loading false or a CommentPostedEvent
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        JSONObject commentRequest = new JSONObject();
        try {
            commentRequest.put("api", "socialFeed");
            JSONObject args = new JSONObject();
            args.put("action", "queryObjectComments");
            args.put("objectId", objectId);
            args.put("type", "post");
            args.put("includeMyReactionMode", 1);
            commentRequest.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentsRequest = commentRequest;

        String commentUrl = ApiClient.buildSocialFeedUrl(commentsRequest);

        ApiClient.enqueueGetWithListener(commentUrl, new JsonResponseCallback(this, page, 1));

        // The episodes POST is sent only when the episode has an mbShowId; a JSONException while
        // building the body skips the request.
        if (!episodeItem.mbShowId.isEmpty()) {
            String episodesUrl = ApiClient.buildEpisodesUrl();
            JSONObject body = new JSONObject();
            try {
                // Request body lists the episode as a single id/guid pair
                JSONArray idGuids = new JSONArray();
                JSONObject idGuid = new JSONObject();
                idGuid.put("id", episodeItem.mbShowId);
                idGuid.put("guid", episodeItem.guid);
                idGuids.put(idGuid);
                body.put("idGuids", idGuids);
                ApiClient.enqueuePostJsonAsync(episodesUrl, body, new JsonResponseCallback(this, page, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return rootView;
    }

    /**
     * Cancels timers on each image slider before the superclass teardown runs.
     */
    @Override
    public final void onDestroy() {
        ArrayList list = items;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).cancelTimers();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Shows the bar while loading is true and hides it as GONE otherwise; does nothing before
     * onCreateView sets the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingEvent loadingEvent) {
        boolean showLoading = loadingEvent.loading;
        ProgressBar loadingBar = progressBar;
        if (loadingBar != null) {
            int visibility = View.GONE;
            if (showLoading) {
                visibility = View.VISIBLE;
            }
            loadingBar.setVisibility(visibility);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment triggers a refresh; hiding it changes nothing.
        if (!hidden) {
            refreshItems();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshItems();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so bus events posted while the fragment is stopped
        // are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void setup() {
    }

    /**
     * Treats a comment posted elsewhere like a server response, inserting it through onResponse,
     * then hides the progress bar if it is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentPostedEvent commentPostedEvent) {
        JSONObject commentJson = commentPostedEvent.comment;
        commentJson.toString();
        onResponse(commentJson);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the bar's space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void refreshData() {
    }

    /**
     * No threadMode is given, so this runs on the posting thread. Type 5 republishes the list on
     * the page's UI thread, type 3 syncs the comment count, and all other types are ignored.
     */
    @Subscribe
    public void onEvent(BusEvent busEvent) {
        int type = busEvent.type;
        if (type != 3) {
            if (type != 5) {
                return;
            }
            page.runOnUiThread(() -> adapter.setItems(items));
            return;
        }
        String eventObjectId = busEvent.postId;
        // A null or empty postId never matches, and events for other posts are dropped.
        if (eventObjectId == null || eventObjectId.isEmpty() || !busEvent.postId.equals(objectId)) {
            return;
        }
        commentCount = busEvent.value;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof EpisodeItem2) {
                EpisodeItem2 episode = (EpisodeItem2) items.get(i);
                episode.commentCount = commentCount;
                // A failed JSON put is swallowed; the EpisodeItem2 field already holds the new
                // count.
                try {
                    episode.data.put("commentCount", episode.commentCount);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final String getObjectId() {
        return objectId;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    /**
     * Exposes this fragment through its IntCallback interface, so onValue is the entry point for
     * count updates.
     */
    public final IntCallback asCommentsHost() {
        return this;
    }

    public final ListAdapter2 getAdapter() {
        return adapter;
    }
}
