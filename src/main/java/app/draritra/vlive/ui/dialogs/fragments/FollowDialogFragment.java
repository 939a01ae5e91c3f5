/*
 * Asks the proxy for the users that mUserId follows (request 9) when the view is created. The
 * answer is stored in mFollowing and redrawn on the UI thread through runCallback, which filters
 * by the query field into the adapter's mShown. Tapping a row opens that user's profile. Tapping
 * its label sends a follow (6) or unfollow (7) request and queues the user id and label by kind.
 * Each follow or unfollow answer takes the oldest queued entry of its kind; a true answer posts a
 * FollowUserTextRunnable that updates the row on the UI thread.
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
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickListener;
import unnamed.LayoutUtils;

/**
 * The users that a user follows (request 9), narrowed to the names holding the query text; each
 * row opens that profile, and its button follows or unfollows once the server has agreed.
 */
public class FollowDialogFragment extends BaseDialogFragment {
    /**
     * Replaced by each list reply before the redraw is posted; it starts empty, so filtering
     * before the reply shows nothing.
     */
    private List<UserFollowInfo> mFollowing = new ArrayList<>();
    /**
     * The user whose follow list is requested, taken from the "userId" argument.
     */
    private String mUserId;
    private EditText mQueryEditText;
    private FollowUserAdapter mAdapter;

    public static FollowDialogFragment newInstance(String fragmentTag, String userId) {
        Bundle args = LayoutUtils.createStringBundle("fragment-tag", fragmentTag);
        args.putString("userId", userId);
        FollowDialogFragment fragment = new FollowDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mUserId = getArguments().getString("userId");
        View view = inflater.inflate(R.layout.cr_dialog_follow, container, false);
        mQueryEditText = view.findViewById(R.id.cr_follow_query_et);
        view.findViewById(R.id.cr_follow_query_button).setOnClickListener(new ClickListener(this, 1));
        RecyclerView recyclerView = view.findViewById(R.id.cr_follow_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FollowUserAdapter(this);
        recyclerView.setAdapter(mAdapter);

        JSONObject request = new JSONObject();
        try {
            // The request is built as plain JSON with the token from token(). A JSONException is
            // only printed, and the request is still sent with whatever fields were put.
            request.put("token", token());
            request.put("userId", mUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        proxy().sendRequest(9, request);
        return view;
    }

    @Override
    public void onUserFollowListResponse(UserFollowListResponse response) {
        // A reply without data is ignored, and the current list stays as it is.
        if (mActivity != null && response.data != null) {
            mFollowing = response.data;
            mActivity.runOnUiThread(new DispatchRunnable(this, 2));
        }
    }

    @Override
    public void onUserFollowResponse(BooleanResponse response) {
        // Follow answers use kind 0 and unfollow answers kind 1; onAnswer picks the queue by that
        // kind.
        mAdapter.onAnswer(response, 0);
    }

    @Override
    public void onUserUnfollowResponse(BooleanResponse response) {
        mAdapter.onAnswer(response, 1);
    }

    /** The query button: only the names that hold the query text, whatever their case. */
    public static void query(FollowDialogFragment fragment, View view) {
        runCallback(fragment);
    }

    /** Shows the list as the query narrows it. */
    public static void runCallback(FollowDialogFragment fragment) {
        // The same filter as the audience list: trimmed, lowercased with Locale.ROOT, and names
        // that are null are left out.
        String text = fragment.mQueryEditText.getText().toString().trim().toLowerCase(Locale.ROOT);
        fragment.mAdapter.mShown.clear();
        for (UserFollowInfo info : fragment.mFollowing) {
            if (info.userName != null && info.userName.toLowerCase(Locale.ROOT).contains(text)) {
                fragment.mAdapter.mShown.add(info);
            }
        }
        fragment.mAdapter.notifyDataSetChanged();
    }

    public static class FollowUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final FollowDialogFragment mFragment;
        /**
         * Package-private so the fragment's static runCallback can refill it directly.
         */
        final List<UserFollowInfo> mShown = new ArrayList<>();
        /** The (un)follow sent last and its button, until the server answers. */
        private String mPendingUserId;
        private TextView mPendingLabel;
        /** Each follow and unfollow still awaiting its answer, as {userId, label}, in the order sent. */
        private final Queue<Object[]> mPendingFollows = new ConcurrentLinkedQueue<>();
        /**
         * Kept apart from the follow queue, so an answer of one kind never takes an entry of the
         * other.
         */
        private final Queue<Object[]> mPendingUnfollows = new ConcurrentLinkedQueue<>();

        FollowUserAdapter(FollowDialogFragment fragment) {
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
            holder.itemView.setOnClickListener(new FollowInfoClickListener(info, 0));
            TextView label = holder.itemView.findViewById(R.id.cr_feed_item_user_follow_action_tv);
            // The kind is fixed at bind time from info.following: 1 when followed, 0 when not.
            // setFollowing changes info.following and redraws, so the rebind picks the other kind.
            label.setOnClickListener(new MultiArgClickListener(this, info.userId, label, info.following ? 1 : 0));
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }

        public static void onFollowInfoClick(UserFollowInfo info, View view) {
            UserProfileDialogFragment.openProfile(info.userId, info.userName, info.avatar);
        }

        public static void onFollowClick(FollowUserAdapter adapter, String userId, TextView label, View view) {
            // 6 is the follow request and 7 the unfollow; send chooses the queue by this number.
            adapter.send(6, userId, label);
        }

        public static void onUnfollowClick(FollowUserAdapter adapter, String userId, TextView label, View view) {
            adapter.send(7, userId, label);
        }

        private void send(int type, String userId, TextView label) {
            mPendingUserId = userId;
            mPendingLabel = label;
            (type == 6 ? mPendingFollows : mPendingUnfollows).add(new Object[]{userId, label});
            mFragment.proxy().sendRequest(type, new UserFollowRequest(mFragment.token(), userId));
        }

        /** The server's answer to the pending request: kind 0 a follow, 1 an unfollow. */
        void onAnswer(BooleanResponse response, int kind) {
            // poll gives null when nothing of this kind is queued, and that answer is then
            // ignored.
            Object[] pending = (kind == 0 ? mPendingFollows : mPendingUnfollows).poll();
            // A false answer still uses up its queued entry, so the row keeps its old state.
            if (pending != null && response.data && mFragment.mActivity != null) {
                mFragment.mActivity.runOnUiThread(new FollowUserTextRunnable(this, (String) pending[0], (TextView) pending[1], kind));
                mPendingUserId = null;
            }
        }

        public static void onFollowDone(FollowUserAdapter adapter, String userId, TextView label) {
            adapter.setFollowing(userId, label, true);
        }

        public static void onUnfollowDone(FollowUserAdapter adapter, String userId, TextView label) {
            adapter.setFollowing(userId, label, false);
        }

        private void setFollowing(String userId, TextView label, boolean following) {
            for (UserFollowInfo info : mShown) {
                // Only rows whose state differs change, so a repeated answer cannot count twice.
                // For example, following a row at followerCount 10 makes it 11, and a second
                // follow answer leaves it at 11.
                if (info.userId.equals(userId) && info.following != following) {
                    info.following = following;
                    info.followerCount += following ? 1 : -1;
                }
            }
            // The label sent with the request is updated even when its user is no longer in
            // mShown.
            label.setText(following ? R.string.cr_button_following : R.string.cr_button_follow);
            notifyDataSetChanged();
        }
    }
}
