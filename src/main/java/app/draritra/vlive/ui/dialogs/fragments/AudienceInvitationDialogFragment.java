/*
 * Loads one room's audience page by page through the shared proxy and keeps two lists. mAudience
 * holds every user received so far, with no repeated userId. mShown holds the part whose names
 * match the query, and it is what the adapter draws. The first page is requested when the view is
 * created, and reaching the bottom requests the page named by the latest nextId. Replies are
 * posted to the UI thread as AudienceInvitationRunnable kind 0 for a first page and 1 for a later
 * one. Every change to mAudience, and every query tap, rebuilds mShown from scratch.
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
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.UserListRequest;
import app.draritra.vlive.protocol.model.response.UserListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AudienceInvitationRunnable;
import unnamed.ClickListener;
import unnamed.LayoutUtils;

/**
 * The room owner's list of the room's audience to invite onto a seat: the first page and the
 * following ones (request 104, group 1), narrowed to the names holding the query text.
 */
public class AudienceInvitationDialogFragment extends BaseDialogFragment {
    /**
     * Only the filter reads it; a user is added only if its userId is not already present.
     */
    private final List<User> mAudience = new ArrayList<>();
    /**
     * Changed only by showMatches, which clears and refills it before redrawing.
     */
    private final List<User> mShown = new ArrayList<>();
    private String mRoomId;
    /**
     * nextId of the latest page; null or empty stops further loading.
     */
    private String mNextPageId;
    private EditText mQueryEditText;
    /**
     * Null until onCreateView, which is why showMatches returns early when it is missing.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static AudienceInvitationDialogFragment newInstance(String fragmentTag, String roomId) {
        Bundle args = LayoutUtils.createStringBundle("fragment-tag", fragmentTag);
        args.putString("room-id", roomId);
        AudienceInvitationDialogFragment fragment = new AudienceInvitationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRoomId = getArguments().getString("room-id");
        View view = inflater.inflate(R.layout.cr_dialog_audience_invitation, container, false);
        mQueryEditText = view.findViewById(R.id.cr_audience_invitation_query_et);
        view.findViewById(R.id.cr_audience_invitation_query_button).setOnClickListener(new ClickListener(this, 0));
        RecyclerView recyclerView = view.findViewById(R.id.cr_audience_invitation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass; each row is a bare TextView
                // with the user name.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mShown.get(position).userName);
            }

            @Override
            public int getItemCount() {
                return mShown.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The last row in sight loads the next page, while there is one.
                if (!view.canScrollVertically(1) && mNextPageId != null && !mNextPageId.isEmpty()) {
                    // onScrolled can fire several times before the reply comes, so one page may be
                    // requested twice; appendUserList drops the repeated users.
                    requestAudience(mNextPageId);
                }
            }
        });
        // A null cursor asks for the first page.
        requestAudience(null);
        return view;
    }

    private void requestAudience(String next) {
        // Request 104 carries the user's token, the room id and the cursor; the last two
        // arguments, 2 and 1, are passed as they are.
        proxy().sendRequest(104, new UserListRequest(config().getUserProfile().getToken(), mRoomId, next, 2, 1));
    }

    @Override
    public void onAudienceListResponse(UserListResponse response) {
        if (mActivity != null) {
            // The lists are only changed in the posted runnable; with mActivity null the reply is
            // dropped.
            mActivity.runOnUiThread(new AudienceInvitationRunnable(this, response, 0));
        }
    }

    @Override
    public void onMoreAudienceListResponse(UserListResponse response) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new AudienceInvitationRunnable(this, response, 1));
        }
    }

    /** A first page replaces the list. */
    public static void handleUserList(AudienceInvitationDialogFragment fragment, UserListResponse response) {
        // Only mAudience is cleared; appendUserList then takes this page's cursor and rebuilds
        // mShown.
        fragment.mAudience.clear();
        appendUserList(fragment, response);
    }

    /** A following page adds the users not listed yet. */
    public static void appendUserList(AudienceInvitationDialogFragment fragment, UserListResponse response) {
        // The cursor is taken even if every user on the page was already listed, so paging still
        // moves on.
        fragment.mNextPageId = response.data.nextId;
        for (User user : response.data.list) {
            boolean listed = false;
            for (User known : fragment.mAudience) {
                // Matched by userId. For example, a page with ids a and b, when a is already
                // listed, adds only b.
                listed |= known.userId.equals(user.userId);
            }
            if (!listed) {
                fragment.mAudience.add(user);
            }
        }
        showMatches(fragment);
    }

    /** The query button: only the names that hold the query text, whatever their case. */
    public static void query(AudienceInvitationDialogFragment fragment, View view) {
        showMatches(fragment);
    }

    private static void showMatches(AudienceInvitationDialogFragment fragment) {
        if (fragment.mAdapter == null) {
            return;
        }
        // Both sides are lowercased with Locale.ROOT, so "ANNA" matches "an". An empty query
        // matches every named user, since any string contains "".
        String text = fragment.mQueryEditText.getText().toString().trim().toLowerCase(Locale.ROOT);
        fragment.mShown.clear();
        for (User user : fragment.mAudience) {
            // Users with a null name never appear, even for an empty query.
            if (user.userName != null && user.userName.toLowerCase(Locale.ROOT).contains(text)) {
                fragment.mShown.add(user);
            }
        }
        fragment.mAdapter.notifyDataSetChanged();
    }
}
