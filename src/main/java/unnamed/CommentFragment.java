/*
 * Dialog that lists the comments on one social post and lets the user add one. onCreate reads the
 * post id, starting comment count and flags from the arguments and casts the host to MainPage;
 * onCreateView runs after it, relies on those fields, builds the input row and the list, and sends
 * a socialFeed queryObjectComments request handled by ApiResponseHandler. onResponse treats its
 * JSON as one new comment, puts it at the top of mComments, which the adapter shows, and posts the
 * raised count on the default EventBus. onValue lets a callback overwrite the count.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentFragment extends DialogFragment implements CommentsListener, ActivityHost, IntCallback {
    public static final int DEFAULT_SORT_ORDER = 0;
    /**
     * Starts from the "commentCount" argument, rises by one per onResponse and is replaced
     * outright by onValue.
     */
    public int commentCount;
    public ListAdapter2 mCommentAdapter;
    public MainPage mMainPage;
    public JSONObject mRequest;
    public String postId;
    public ProgressBar progressBar;
    public boolean shouldStartEditing;
    public ListView commentList;
    public PlaylistViewModel viewModel;
    public View rootView;
    /**
     * Newest comment first; the same list object is handed to the adapter and returned by
     * getComments and getItems.
     */
    public final ArrayList<SocialCommentItem> mComments = new ArrayList<>();
    public boolean isMeTopFans;
    public ItemBinder itemBinder;

    @Override
    public final AppCompatActivity getHostActivity() {
        // Returns null while detached or when the host is not an AppCompatActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            return (AppCompatActivity) activity;
        }
        return null;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final ArrayList<SocialCommentItem> getComments() {
        return this.mComments;
    }

    @Override
    public final ArrayList getItems() {
        return this.mComments;
    }

    public final ListAdapter2 getCommentAdapter() {
        return this.mCommentAdapter;
    }

    @Override
    public final String getObjectId() {
        return this.postId;
    }

    @Override
    public final void onResponse(JSONObject json) {
        SocialCommentItem socialCommentItem = new SocialCommentItem(this.mMainPage, json, this.commentList);
        // optBoolean yields false when "isTopFans" is missing, leaving both flags at their
        // defaults.
        if (json.optBoolean("isTopFans")) {
            socialCommentItem.isTopFan = true;
            socialCommentItem.isMeTopFan = true;
        }
        // Inserting at index 0 keeps the newest comment first; setItems then hands the updated
        // list to the adapter.
        this.mComments.add(0, socialCommentItem);
        this.mCommentAdapter.setItems(this.mComments);
        // List positions count the 5 dp header spacer, so position 0 is that spacer and the list
        // scrolls to its very top.
        this.commentList.setSelection(0);
        this.commentCount++;
        // The event carries the post id and the new total, e.g. 4 becoming 5, for any subscriber
        // on the default EventBus; the 3 passed to BusEvent is used as given.
        BusEvent commentCountEvent = new BusEvent(3);
        commentCountEvent.postId = this.postId;
        commentCountEvent.value = this.commentCount;
        EventBus.getDefault().post(commentCountEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same ViewModel other fragments of that activity
        // get; onCreateView reads the current fragment name and fragment from it.
        this.viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        // Throws ClassCastException if the host is not a MainPage; every later use of mMainPage
        // assumes this cast held.
        this.mMainPage = (MainPage) getActivity();
        Bundle arguments = getArguments();
        // Without arguments postId stays null, the count 0 and shouldStartEditing false, so the
        // query and the impression go out with no objectId or postId entry.
        if (arguments != null) {
            this.postId = arguments.getString("postId");
            this.shouldStartEditing = arguments.getBoolean("shouldStartEditing");
            this.commentCount = arguments.getInt("commentCount");
            this.isMeTopFans = arguments.getBoolean("isMeTopFans");
            return;
        }
        this.isMeTopFans = false;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // After the default handling, Navigator2.populateContextMenu fills the menu, with this
        // fragment passed along.
        Navigator2.populateContextMenu(menu, v, menuInfo, this);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature has to run before the dialog's content view is set, which is why it
        // happens here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN pans the window when the keyboard opens so the focused field stays in view,
        // instead of resizing the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_social_comment, container, false);
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.comment_field_container);
        // FeedItemAdapter builds the comment input row for this post; getView with a null convert
        // view and position 0 yields its view, which is added to the field container.
        FeedItemAdapter feedItemAdapter = new FeedItemAdapter(this.mMainPage, viewGroup, this.postId, this.isMeTopFans, this);
        viewGroup.addView(feedItemAdapter.getView(inflater, null, 0));
        // The row's holder is read from the adapter's value field and must be a
        // FeedCommentFieldHolder, or the cast throws.
        FeedCommentFieldHolder commentFieldHolder = (FeedCommentFieldHolder) feedItemAdapter.value;
        View editText = commentFieldHolder.editText;
        editText.setOnTouchListener(new NoOpTouchListener(7));
        // The keyboard opens only when the arguments asked for editing and the field actually took
        // focus; a null InputMethodManager skips it.
        if (this.shouldStartEditing && editText.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.mMainPage.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.comment_list_progress_bar);
        ListView listView = (ListView) this.rootView.findViewById(R.id.comment_list);
        this.commentList = listView;
        // Registering makes long presses on list rows reach onCreateContextMenu.
        registerForContextMenu(listView);
        View view = new View(this.mMainPage);
        // The 5 dp spacer is added before setAdapter, the order older platform versions require
        // for header views.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MixerBoxUtils.dpToPx(this.mMainPage, 5)));
        this.commentList.addHeaderView(view);
        // The adapter is named after the ViewModel's current fragment name, falling back to this
        // class's name when that name is empty.
        ListAdapter2 listAdapter = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.mCommentAdapter = listAdapter;
        this.commentList.setAdapter(listAdapter);
        this.progressBar.setVisibility(View.VISIBLE);
        // On a JSONException the request is still sent as far as it was built.
        JSONObject request = new JSONObject();
        try {
            request.put("api", "socialFeed");
            JSONObject args = new JSONObject();
            args.put("action", "queryObjectComments");
            args.put("objectId", this.postId);
            args.put("type", "post");
            request.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mRequest = request;
        // The URL is built from the request JSON and the GET goes out at once; ApiResponseHandler
        // gets this fragment and the activity, and the 29 is passed as given.
        ApiClient.enqueueGetWithListener(ApiClient.buildSocialFeedUrl(request), new ApiResponseHandler(this, this.mMainPage, 29));
        // The impression is tracked from the feed and my-page screens, or when the current screen can't be read.
        boolean shouldTrack;
        try {
            shouldTrack = (this.viewModel.getCurrentFragment() instanceof AbstractSocialWallFragment) || (this.viewModel.getCurrentFragment() instanceof MyPageFragment);
        } catch (Exception unused) {
            shouldTrack = true;
        }
        if (shouldTrack) {
            JSONObject impressionParam = new JSONObject();
            try {
                impressionParam.put("postId", this.postId);
                // The count sent is the one from the arguments, before any onResponse or onValue
                // change.
                impressionParam.put("commentCount", this.commentCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(this.mMainPage, "SocialCommentImpression", impressionParam);
        }
        return this.rootView;
    }

    @Override
    public final void onValue(int commentCount) {
        // Only the field changes: no event is posted and the list is not touched.
        this.commentCount = commentCount;
    }

    public final IntCallback asFragmentHost() {
        // Hands out this fragment typed as IntCallback, so onValue receives the updates.
        return this;
    }
}
