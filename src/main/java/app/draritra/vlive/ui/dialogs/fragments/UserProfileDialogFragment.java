/*
 * Shows one user's profile, identified by the userId argument. The name passed in the arguments
 * appears at once. onCreateView sends request 8 for the profile and, on the user's own profile,
 * request 5 for the suggested users. A profile reply is used only when its user id matches, and is
 * shown on the UI thread. showProfile keeps the User, fills the counts and follow button, and asks
 * the host app's podcaster interface for a view of the user's shows. The static helpers
 * openProfile and bindUserRow are also used by the search list.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.Podcast;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's profile (page 4, opened with the user's id, name and avatar): name, followers, the
 * users followed (a tap lists them), a podcaster's shows, a follow button on other users' profiles
 * and, on the user's own profile, the suggested users to follow (request 5).
 */
public class UserProfileDialogFragment extends BaseDialogFragment {
    /**
     * Read in onCreateView; isMe and the response filter depend on it being set there first.
     */
    private String mUserId;
    /**
     * Null until the first matching profile response; the follow button's listener reads and
     * changes it.
     */
    private User mUser;
    private TextView mNameTextView;
    private TextView mFollowerCountTextView;
    private TextView mFollowingCountTextView;
    private TextView mFollowActionTextView;
    private ViewGroup mPodcastsLayout;
    private RecommendUserAdapter mRecommendAdapter;

    public static UserProfileDialogFragment newInstance(String fragmentTag, Bundle bundle) {
        UserProfileDialogFragment fragment = new UserProfileDialogFragment();
        // The caller's bundle is copied, not changed. A null bundle gives empty arguments, so the
        // user id falls back to "".
        Bundle args = bundle == null ? new Bundle() : new Bundle(bundle);
        args.putString("fragment-tag", fragmentTag);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isMe() {
        // Compares against the signed-in user's id from config; only valid once onCreateView has
        // set mUserId.
        return mUserId.equals(config().getUserProfile().getUserId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A missing id becomes "". That empty id is then sent with request 8 and compared against
        // replies.
        mUserId = getArguments().getString("userId", "");
        View view = inflater.inflate(R.layout.cr_dialog_user_profile, container, false);
        mNameTextView = view.findViewById(R.id.cr_user_profile_name_tv);
        mFollowerCountTextView = view.findViewById(R.id.cr_user_profile_follower_count_tv);
        mFollowingCountTextView = view.findViewById(R.id.cr_user_profile_following_count_tv);
        mFollowActionTextView = view.findViewById(R.id.cr_user_profile_follow_action_tv);
        mPodcastsLayout = view.findViewById(R.id.cr_user_profile_podcasts_layout);
        // Shows the name passed by the opener until showProfile replaces it with the server's
        // name.
        mNameTextView.setText(getArguments().getString("userName", ""));
        // The following count opens the list of users followed as a child dialog, tagged after
        // this fragment's tag.
        mFollowingCountTextView.setOnClickListener(v -> FollowDialogFragment.newInstance(mFragmentTag + "-follow", mUserId)
                .show(getChildFragmentManager(), mFragmentTag + "-follow"));
        // Hidden until the profile arrives; it stays hidden on the user's own profile because
        // showFollowState returns early.
        mFollowActionTextView.setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.cr_user_profile_recommend_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendAdapter = new RecommendUserAdapter(this);
        recyclerView.setAdapter(mRecommendAdapter);

        JSONObject request = new JSONObject();
        try {
            request.put("token", token());
            request.put("userId", mUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request 8 carries the token and the profile's user id; the reply arrives in
        // onUserProfileResponse.
        proxy().sendRequest(8, request);
        if (isMe()) {
            proxy().sendRequest(5, new UserRequest(token()));
        }
        return view;
    }

    @Override
    public void onUserProfileResponse(UserProfileResponse response) {
        // Replies for any other user are ignored, so two open profiles do not overwrite each
        // other.
        if (mActivity == null || response.data == null || response.data.user == null
                || !mUserId.equals(response.data.user.userId)) {
            return;
        }
        mActivity.runOnUiThread(() -> showProfile(response.data));
    }

    @Override
    public void onRecommendUserListResponse(RecommendUserListResponse response) {
        if (mActivity != null && response.data != null) {
            // The suggested list is replaced wholesale on the UI thread, not merged.
            mActivity.runOnUiThread(() -> {
                mRecommendAdapter.mUsers.clear();
                mRecommendAdapter.mUsers.addAll(response.data);
                mRecommendAdapter.notifyDataSetChanged();
            });
        }
    }

    private void showProfile(UserProfileResponse.Data data) {
        mUser = data.user;
        mNameTextView.setText(mUser.userName);
        mFollowingCountTextView.setText(getString(R.string.cr_user_profile_following, ViewUtils.getCountFormatString(data.followingCount)));
        showFollowState();
        // A podcaster's shows, as the host app lists them.
        DraritraSDK.PodcasterInterface podcasterInterface = DraritraSDK.getInstance().getPodcasterInterface();
        // Shows only appear when the host app has registered a podcaster interface and the user
        // has at least one podcast.
        if (podcasterInterface != null && mUser.podcasts != null && !mUser.podcasts.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (Podcast podcast : mUser.podcasts) {
                ids.add(podcast.mbId);
            }
            View podcastsView = podcasterInterface.getPodcastsView(mUser.userName, ids);
            if (podcastsView != null) {
                // Old content is cleared first, so a repeated response does not stack a second
                // view.
                mPodcastsLayout.removeAllViews();
                mPodcastsLayout.addView(podcastsView);
            }
        }
    }

    private void showFollowState() {
        // The follower count is set even on the user's own profile, before the early return.
        mFollowerCountTextView.setText(getString(R.string.cr_user_profile_followers, ViewUtils.getCountFormatString(mUser.followerCount)));
        if (isMe()) {
            return;
        }
        mFollowActionTextView.setVisibility(View.VISIBLE);
        mFollowActionTextView.setText(mUser.following ? R.string.cr_button_following : R.string.cr_button_follow);
        // The listener is replaced on every call. Example: 10 followers and not following; a tap
        // gives following, 11 followers and request 6, and a second tap gives 10 and request 7.
        mFollowActionTextView.setOnClickListener(v -> {
            // The request follows the tap; the count moves with the button.
            mUser.following = !mUser.following;
            mUser.followerCount += mUser.following ? 1 : -1;
            proxy().sendRequest(mUser.following ? 6 : 7, new UserFollowRequest(token(), mUserId));
            showFollowState();
        });
    }

    /** Opens the profile of a user row. */
    static void openProfile(String userId, String userName, String avatar) {
        // The keys match those read in onCreateView; the manager opens page 4 with this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("avatar", avatar);
        DraritraManager.getInstance().setFragment(4, bundle);
    }

    /** Binds a user row of the module's user lists (cr_feed_item_user). */
    static void bindUserRow(View row, UserFollowInfo info) {
        ((TextView) row.findViewById(R.id.cr_feed_item_user_name_tv)).setText(info.userName);
        ((TextView) row.findViewById(R.id.cr_feed_item_user_follower_count_tv)).setText(row.getContext()
                .getString(R.string.cr_feed_item_user_follower_count, ViewUtils.getCountFormatString(info.followerCount)));
        ((TextView) row.findViewById(R.id.cr_feed_item_user_follow_action_tv))
                .setText(info.following ? R.string.cr_button_following : R.string.cr_button_follow);
    }

    /** The suggested users of the own profile: a row opens that profile, its button follows. */
    public static class RecommendUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final UserProfileDialogFragment mFragment;
        /**
         * Suggested users shown; refilled by onRecommendUserListResponse and changed in place by
         * onItemClick.
         */
        final List<UserFollowInfo> mUsers = new ArrayList<>();

        RecommendUserAdapter(UserProfileDialogFragment fragment) {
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
            UserFollowInfo info = mUsers.get(position);
            bindUserRow(holder.itemView, info);
            // The row body opens that user's profile through onFollowInfoClick.
            holder.itemView.setOnClickListener(new FollowInfoClickListener(info, 1));
            holder.itemView.findViewById(R.id.cr_feed_item_user_follow_action_tv)
                    .setOnClickListener(info.following ? null : new DispatchClickListener(2, this, info.userId));
        }

        @Override
        public int getItemCount() {
            return mUsers.size();
        }

        public static void onFollowInfoClick(UserFollowInfo info, View view) {
            openProfile(info.userId, info.userName, info.avatar);
        }

        /** Follows the suggested user; the row then shows it. */
        public static void onItemClick(RecommendUserAdapter adapter, String userId, View view) {
            for (UserFollowInfo info : adapter.mUsers) {
                // Only rows not yet followed change. Example: 7 followers becomes 8 and request 6
                // is sent once for each matching row.
                if (info.userId.equals(userId) && !info.following) {
                    info.following = true;
                    info.followerCount++;
                    adapter.mFragment.proxy().sendRequest(6, new UserFollowRequest(adapter.mFragment.token(), userId));
                }
            }
            // Redrawing also rebinds the button, which drops its listener now that the user is
            // followed.
            adapter.notifyDataSetChanged();
        }
    }
}
