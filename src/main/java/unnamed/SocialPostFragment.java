/*
 * Shows one social post with its comments. newInstance stores the post ID in the arguments,
 * onCreate reads it back, and onCreateView builds the list, its header and footer spacers, the
 * load-more footer and the comment field. Each onResume clears items, hides the comment field and
 * requests the post with a SocialFeedCallback; refreshList then pushes items to the adapter and
 * can reveal the field again. onResponse inserts a comment, raises the count held by postStats and
 * broadcasts it as a type 3 BusEvent, which onEvent applies for the matching post while the
 * fragment is registered between onStart and onStop.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialPostFragment extends Fragment implements PlaybackSink, CommentsListener, ActivityHost, CommentCountListener {
    public ListAdapter2 adapter;
    public MainPage mainPage;
    public ProgressBar progressBar;
    public PlaylistViewModel viewModel;
    /**
     * Created anew in onCreateView; it may hold non-comment rows ahead of the SocialCommentItem
     * rows, and the adapter is handed it again after each change.
     */
    public ArrayList items;
    public ObservableListView listView;
    public ToolbarScrollController touchListener;
    public View rootView;
    public String postId;
    public ViewGroup commentContainer;
    /**
     * While null, count updates, the count broadcast and the trace's commentCount are skipped, and
     * getCommentCount returns 0.
     */
    public SocialFeedItem postStats;
    public JSONObject postJson;
    public ItemBinder loadMoreHelper;

    /**
     * The adapter always gets the whole list. When isEmpty is true the progress task with code 1
     * is posted and the comment field, hidden in onResume, is shown again; the load-more footer is
     * then told loading has finished.
     */
    public static void refreshList(SocialPostFragment socialPostFragment, boolean isEmpty) {
        socialPostFragment.adapter.setItems(socialPostFragment.items);
        if (isEmpty) {
            socialPostFragment.progressBar.post(new VisibilityTask(socialPostFragment, 1));
            socialPostFragment.commentContainer.setVisibility(View.VISIBLE);
        }
        ItemBinder itemBinder = socialPostFragment.loadMoreHelper;
        if (itemBinder != null) {
            itemBinder.onLoadFinished();
        }
    }

    /**
     * The ID goes in the arguments bundle under postId, which the system keeps when it recreates
     * the fragment.
     */
    public static SocialPostFragment newInstance(String postId) {
        Bundle arguments = LayoutUtils.createStringBundle("postId", postId);
        SocialPostFragment fragment = new SocialPostFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onEvent2(ToolbarScrollController toolbarScrollController) {
        this.touchListener = toolbarScrollController;
        // The controller can arrive before the view exists. It is kept in touchListener, and
        // onCreateView attaches it as the touch-end and scroll listener.
        if (this.listView != null) {
            this.listView.setOnTouchEndListener(toolbarScrollController);
            this.listView.setOnScrollListener(this.touchListener);
        }
    }

    @Override
    public final void onPosition(int offset) {
        // With no laid-out child there is nothing to shift. Otherwise the offset is added to the
        // first visible child's top, for example top -40 with offset 10 gives -30.
        if (this.listView == null || this.listView.getChildCount() == 0) {
            return;
        }
        int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        View firstChild = this.listView.getChildAt(0);
        this.listView.setSelectionFromTop(firstVisiblePosition, firstChild.getTop() + offset);
    }

    /**
     * Null when the fragment is detached or its activity isn't an AppCompatActivity.
     */
    @Override
    public final AppCompatActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            return (AppCompatActivity) activity;
        }
        return null;
    }

    @Override
    public final void onResponse(JSONObject commentJson) {
        // Insert before the first existing comment, or at the end if there is none
        int size = this.items.size();
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            } else if (this.items.get(i) instanceof SocialCommentItem) {
                size = i;
                break;
            } else {
                i++;
            }
        }
        // With items [post, comment, comment] the new comment goes to index 1; with only [post] it
        // also goes to index 1, the end of the list.
        this.items.add(size, new SocialCommentItem(this.mainPage, commentJson, this.listView));
        this.adapter.setItems(this.items);
        this.listView.setSelection(size);
        SocialFeedItem socialFeedItem = this.postStats;
        // The new value is the count plus one, so 4 becomes 5; onValue runs before the event is
        // built, so the event carries the count as just set.
        if (socialFeedItem != null) {
            onValue(socialFeedItem.commentCount + 1);
            BusEvent busEvent = new BusEvent(3);
            busEvent.postId = this.postId;
            busEvent.value = this.postStats.commentCount;
            EventBus.getDefault().post(busEvent);
        }
    }

    @Override
    public final void onValue(int count) {
        SocialFeedItem socialFeedItem = this.postStats;
        if (socialFeedItem == null) {
            return;
        }
        socialFeedItem.setCommentCount(count);
    }

    /**
     * Zero while postStats is null.
     */
    public final int getCommentCount() {
        SocialFeedItem socialFeedItem = this.postStats;
        return socialFeedItem == null ? 0 : socialFeedItem.commentCount;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MainPage or the cast fails; the view model comes from the
        // activity, so it is shared with that activity's other fragments.
        this.mainPage = (MainPage) getActivity();
        this.viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        BaseBundle arguments = getArguments();
        // postId stays null when the fragment was built without arguments.
        if (arguments != null) {
            this.postId = arguments.getString("postId");
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        Navigator2.populateContextMenu(contextMenu, view, contextMenuInfo, this);
    }
    public static final int DEFAULT_TYPE;
    static{
        DEFAULT_TYPE = 0;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_social_post, container, false);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.progressBar = this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.items = new ArrayList();
        // The adapter is named after the view model's current fragment name, or after this class's
        // name when that is empty.
        this.adapter = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.listView = this.rootView.findViewById(R.id.list_view);
        View actionBarSpacer = MixerBoxUtils.createActionBarSpacer(getActivity());
        // Spacers are added only when the helpers return a view, and before setAdapter.
        if (actionBarSpacer != null) {
            this.listView.addHeaderView(actionBarSpacer);
        }
        View footerSpacer = MixerBoxUtils.createSpacerView(getActivity());
        if (footerSpacer != null) {
            this.listView.addFooterView(footerSpacer);
        }
        this.listView.setAdapter(this.adapter);
        ToolbarScrollController toolbarScrollController = this.touchListener;
        if (toolbarScrollController != null) {
            this.listView.setOnTouchEndListener(toolbarScrollController);
            this.listView.setOnScrollListener(toolbarScrollController);
        }
        registerForContextMenu(this.listView);
        // Needs mainPage from onCreate; its load-more listener dispatches to this fragment with
        // code 17.
        this.loadMoreHelper = new ItemBinder(this.mainPage, this.listView, this.mainPage.getString(R.string.feed_comment_load_more), this.mainPage.getString(R.string.feed_comment_loading_more));
        this.loadMoreHelper.setOnLoadMoreListener(new DispatchClickListener(this, 17));
        this.commentContainer = this.rootView.findViewById(R.id.comment_field_container);
        // The comment field is built once per view from an adapter given postId and this fragment,
        // and after each resume it stays hidden until refreshList shows it.
        View commentField = new FeedItemAdapter(this.mainPage, this.commentContainer, this.postId, this).getView(inflater, null, 0);
        this.commentContainer.addView(commentField);
        this.commentContainer.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        // The impression is logged unless the current fragment is known to be neither of these
        boolean logImpression = true;
        // If reading the current fragment throws, the flag stays true and the impression is still
        // logged.
        try {
            if (!(this.viewModel.getCurrentFragment() instanceof FeedPresenter) && !(this.viewModel.getCurrentFragment() instanceof MyPageFragment)) {
                logImpression = false;
            }
        } catch (Exception unused) {
        }
        if (logImpression) {
            JSONObject traceData = new JSONObject();
            try {
                traceData.put("postId", this.postId);
                SocialFeedItem socialFeedItem = this.postStats;
                // commentCount goes in only when postStats is already set.
                if (socialFeedItem != null) {
                    traceData.put("commentCount", socialFeedItem.commentCount);
                }
                traceData.put("showWithPost", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(this.mainPage, "SocialCommentImpression", traceData);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // Type 27 is posted on destroy, paired with the type 28 event that each onResume posts.
        EventBus.getDefault().post(new BusEvent(27));
        super.onDestroy();
    }

    /**
     * Runs only while registered, between onStart and onStop. A type 3 event is applied only if it
     * names this post with a non-empty ID; the fragment's own broadcast from onResponse also comes
     * back here and applies the count again.
     */
    @Subscribe
    public void onEvent(BusEvent busEvent) {
        if (busEvent.type == 3 && this.postStats != null) {
            String eventPostId = busEvent.postId;
            if (eventPostId != null && !eventPostId.isEmpty() && busEvent.postId.equals(this.postId)) {
                onValue(busEvent.value);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().post(new BusEvent(28));
        // Each resume empties the list and hides the comment field before fetching
        // again, so items from an earlier visit are never duplicated.
        this.items.clear();
        this.adapter.setItems(this.items);
        this.commentContainer.setVisibility(View.GONE);
        this.progressBar.post(new VisibilityTask(this, 0));
        // Every resume sends a new request for the post, with the postId from the arguments
        // appended to the socialFeed URL.
        ApiClient.enqueueGetWithListener(new StringBuilder().append(ApiClient.buildUrl("socialFeed", null)).append("&action=getPost&includeMyReactionMode=1&postId=").append(this.postId).toString(), new SocialFeedCallback(this, this.mainPage));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps onEvent from running while the
        // fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * The object ID reported is the post ID.
     */
    @Override
    public final String getObjectId() {
        return this.postId;
    }

    public final CommentCountListener asSocialFeedView() {
        return this;
    }

    public final ListAdapter2 getAdapter() {
        return this.adapter;
    }
}
