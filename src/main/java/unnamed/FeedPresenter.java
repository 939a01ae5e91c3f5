package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The social feed page of one comment (argument "commentId"): the comment, with its replies under
 * it. While it is on top the main page keeps the continue-play banner hidden.
 */
public class FeedPresenter extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public MainPage mainPage;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Id of the comment the page shows; its replies are requested with it. */
    public String postId;
    /** The comment itself, set once its request answers; the replies are filled into it. */
    public SocialCommentItem postItem;
    /** Name of the comment's author, shown in the header. */
    public String operatorName = "";
    /** Id of the object (post) the comment was made on. */
    public String objectId = "";
    /** The post the header opens; empty until the comment is loaded. */
    public String postData = "";
    /** The list the comment and its replies are shown in. */
    public ListView listView;
    public View indicatorView;
    public TextView headerView;
    public ListAdapter2 adapter;
    public final ArrayList items = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mainPage = (MainPage) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.postId = arguments.getString("commentId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        this.headerView = new TextView(getActivity());
        this.headerView.setOnClickListener(new DispatchClickListener(this, 16));
        column.addView(this.headerView);
        this.listView = new ListView(getActivity());
        this.adapter = new ListAdapter2(getClass().getName());
        this.listView.setAdapter(this.adapter);
        column.addView(this.listView);
        root.addView(column);
        ProgressBar progressBar = new ProgressBar(getActivity());
        this.indicatorView = progressBar;
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    /** Loads the comment again on each visit; its callback then asks for the replies. */
    @Override
    public void onResume() {
        super.onResume();
        this.items.clear();
        this.adapter.setItems(this.items);
        this.indicatorView.setVisibility(View.VISIBLE);
        JSONObject request = new JSONObject();
        try {
            JSONObject args = new JSONObject();
            args.put("action", "getComment");
            args.put("commentId", this.postId);
            args.put("includeMyReactionMode", 1);
            request.put("api", "socialFeed");
            request.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.enqueueGetWithListener(ApiClient.buildSocialFeedUrl(request), new FeedPostCallback(this, this.mainPage, 0));
    }
}
