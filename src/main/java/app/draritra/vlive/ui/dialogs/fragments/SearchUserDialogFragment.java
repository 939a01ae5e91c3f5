/*
 * Searches users by a typed query and lists the matches, each with a follow toggle. The query
 * button sends the trimmed text with the session token as request 10. A response with data
 * replaces mFound and posts a runnable to the UI thread; runCallback then copies mFound into the
 * adapter's own list and redraws it. Rows are filled by UserProfileDialogFragment.bindUserRow. A
 * follow tap changes the row's state and follower count at once and then sends request 6 to follow
 * or 7 to unfollow.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.R;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickListener;
import unnamed.LayoutUtils;

/**
 * The user search (page 3): the query goes to the server (request 10) and the users it finds are
 * listed; each row opens that profile, and its button follows or unfollows.
 */
public class SearchUserDialogFragment extends BaseDialogFragment {
    /**
     * Latest search result as delivered by the response; the adapter never reads it directly, only
     * a copy of it.
     */
    private List<UserFollowInfo> mFound = new ArrayList<>();
    private EditText mQueryEditText;
    private SearchUserAdapter mAdapter;

    public static SearchUserDialogFragment newInstance(String fragmentTag) {
        SearchUserDialogFragment fragment = new SearchUserDialogFragment();
        fragment.setArguments(LayoutUtils.createStringBundle("fragment-tag", fragmentTag));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cr_dialog_search_user, container, false);
        mQueryEditText = view.findViewById(R.id.cr_search_user_query_et);
        // The listener gets this fragment and the code 2.
        view.findViewById(R.id.cr_search_user_query_button).setOnClickListener(new ClickListener(this, 2));
        RecyclerView recyclerView = view.findViewById(R.id.cr_search_user_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchUserAdapter(this);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onUserSearchResponse(UserSearchResponse response) {
        // A response without data, or one arriving while no activity is attached, is dropped, so
        // the previous results stay on screen.
        if (mActivity != null && response.data != null) {
            mFound = response.data;
            // The list is only copied into the adapter on the UI thread; the response itself may
            // arrive off it.
            mActivity.runOnUiThread(new DispatchRunnable(this, 3));
        }
    }

    /** The query button: a blank query asks nothing. */
    public static void query(SearchUserDialogFragment fragment, View view) {
        // Surrounding spaces are removed, so a query of only spaces counts as blank.
        String text = fragment.mQueryEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("token", fragment.token());
            request.put("query", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request goes out even if building the JSON threw, with whatever fields were set
        // before the failure.
        fragment.proxy().sendRequest(10, request);
    }

    /** Shows the users found. */
    public static void runCallback(SearchUserDialogFragment fragment) {
        // Clearing and refilling the adapter's final list keeps the adapter's own copy separate
        // from mFound.
        fragment.mAdapter.mShown.clear();
        fragment.mAdapter.mShown.addAll(fragment.mFound);
        fragment.mAdapter.notifyDataSetChanged();
    }

    public static class SearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SearchUserDialogFragment mFragment;
        /**
         * Rows shown; owned by the adapter and refilled only by runCallback.
         */
        final List<UserFollowInfo> mShown = new ArrayList<>();

        SearchUserAdapter(SearchUserDialogFragment fragment) {
            mFragment = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cr_feed_item_user, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UserFollowInfo info = mShown.get(position);
            UserProfileDialogFragment.bindUserRow(holder.itemView, info);
            // A tap on the row body is given code 1, this adapter and the row's info.
            holder.itemView.setOnClickListener(new DispatchClickListener(1, this, info));
            TextView label = holder.itemView.findViewById(R.id.cr_feed_item_user_follow_action_tv);
            // The last argument is 1 for a user already followed and 0 otherwise. It is fixed at
            // bind time and rebuilt on each rebind after notifyDataSetChanged.
            label.setOnClickListener(new SearchUserClickListener(this, info.userId, label, info.following ? 1 : 0));
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }

        public static void onFollowInfoClick(SearchUserAdapter adapter, UserFollowInfo info, View view) {
            UserProfileDialogFragment.openProfile(info.userId, info.userName, info.avatar);
        }

        public static void onFollowClick(SearchUserAdapter adapter, String userId, TextView label, View view) {
            adapter.setFollowing(userId, true);
        }

        public static void onUnfollowClick(SearchUserAdapter adapter, String userId, TextView label, View view) {
            adapter.setFollowing(userId, false);
        }

        /** The row changes with the tap, and the request follows. */
        private void setFollowing(String userId, boolean following) {
            // The loop does not stop at the first match, so every row with this id changes and
            // sends its own request.
            for (UserFollowInfo info : mShown) {
                // A tap that asks for the state the row already has changes nothing and sends
                // nothing, though the list still redraws.
                if (info.userId.equals(userId) && info.following != following) {
                    info.following = following;
                    // Example: a row with 41 followers becomes 42 with request 6 on follow, and
                    // goes back to 41 with request 7 on unfollow.
                    info.followerCount += following ? 1 : -1;
                    mFragment.proxy().sendRequest(following ? 6 : 7, new UserFollowRequest(mFragment.token(), userId));
                }
            }
            notifyDataSetChanged();
        }
    }
}
