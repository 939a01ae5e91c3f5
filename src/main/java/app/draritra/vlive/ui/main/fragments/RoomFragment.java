/*
 * Runs one live room page from entry to exit. onCreate reads the room and owner flags from the
 * arguments, and onCreateView draws the not-yet-entered state. onViewCreated asks to enter, or
 * fails at once when there is no room id. A matching reply runs enter on the UI thread, once only.
 * It stores the room's state, marks the manager as in a room, joins the voice channel muted, and
 * posts every refresh. The leave button, back press and onDestroy all pass through
 * leaveEnteredRoom, which only acts while mEntered is true, so the server hears request 111 at
 * most once per entry.
 */
package app.draritra.vlive.ui.main.fragments;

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
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.components.RoomRecyclerView;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RoomFragmentTask;

/**
 * A live room: enters it on the rooms server (request 110), joins its voice channel, shows its
 * seats, audience and messages, and leaves both on the way out (request 111). The views are
 * refreshed by RoomFragmentTask on the UI thread: 0 header, 1 seats, 2 audience, 3 microphone,
 * 4 raised hand, 5 messages, 6 member count, 7 messages scrolled to the last, other values close.
 */
public class RoomFragment extends BaseFragment implements RoomRecyclerView.RoomRecyclerViewListener {
    private String mRoomId;
    private String mRoomName;
    private String mOverrideTag;
    private String mEnterRoomBy;
    private boolean mIsRoomOwner;
    private boolean mEndWhenLeave;

    /**
     * True from enter until leaveChannel; it gates the microphone, raised hand and invite buttons,
     * and the leave request.
     */
    private boolean mEntered;
    private boolean mMuted = true;
    /**
     * Kept only on this page; it decides the label that task 4 shows.
     */
    private boolean mHandRaised;
    private int mMemberCount;
    private User mOwner;
    private final List<User> mBroadcasters = new ArrayList<>();
    private final List<String> mMessages = new ArrayList<>();
    private RtcEngine mRtcEngine;

    private TextView mTitleTextView;
    private TextView mMemberCountTextView;
    private TextView mMicButton;
    private TextView mHandRaiseButton;
    private View mInviteButton;
    private RoomRecyclerView mRoomRecyclerView;
    private RecyclerView mChatRecyclerView;
    private final ChatAdapter mChatAdapter = new ChatAdapter();

    public static RoomFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("fragment-tag", tag);
        RoomFragment fragment = new RoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Defaults to "" so a missing id reaches the empty check in onViewCreated.
        mRoomId = args.getString("room-id", "");
        mRoomName = args.getString("room-name", "");
        // May be null; closeRoom pops this second page only when it is set.
        mOverrideTag = args.getString("override-fragment-tag");
        mEnterRoomBy = args.getString("enter-room-by", "");
        mIsRoomOwner = args.getBoolean("is-room-owner");
        mEndWhenLeave = args.getBoolean("end-when-leave");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cr_fragment_room, container, false);
        mTitleTextView = view.findViewById(R.id.cr_room_title_tv);
        mMemberCountTextView = view.findViewById(R.id.cr_room_member_count_tv);
        mMicButton = view.findViewById(R.id.cr_room_mic_button);
        mHandRaiseButton = view.findViewById(R.id.cr_room_hand_raise_button);
        mInviteButton = view.findViewById(R.id.cr_room_invite_button);
        mRoomRecyclerView = view.findViewById(R.id.cr_room_recycler);
        mChatRecyclerView = view.findViewById(R.id.cr_room_chat_recycler);

        mRoomRecyclerView.setup(this, mRoomId, mRoomName);
        mRoomRecyclerView.init();
        mRoomRecyclerView.setListener(this);
        mChatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatRecyclerView.setAdapter(mChatAdapter);

        view.findViewById(R.id.cr_room_leave_button).setOnClickListener(v -> leaveRoom());
        mMicButton.setOnClickListener(v -> toggleMic());
        mHandRaiseButton.setOnClickListener(v -> toggleHandRaise());
        mInviteButton.setOnClickListener(v -> AudienceInvitationDialogFragment.newInstance(mFragmentTag + "-invite", mRoomId)
                .show(getChildFragmentManager(), mFragmentTag + "-invite"));
        // Called directly because onCreateView already runs on the UI thread. With mEntered still
        // false, the mic, hand and invite buttons start hidden.
        refreshRoomHeader(this);
        refreshMicState(this);
        refreshHandRaiseState(this);
        refreshSeatList(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A join link without a room id still opens the page: there is no room to enter.
        if (mRoomId.isEmpty()) {
            // No request is sent; the error dialog and closing follow directly.
            onEnterFailed();
            return;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("token", config().getUserProfile().getToken());
            request.put("roomId", mRoomId);
            // The "by" field carries the enter-room-by argument, "" when absent.
            request.put("by", mEnterRoomBy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        proxy().sendRequest(110, request);
    }

    @Override
    public void onEnterRoomResponse(EnterRoomResponse response) {
        EnterRoomResponse.RoomInfo room = response.data;
        // A reply for a different room, or one arriving while no activity is attached, is ignored.
        if (room != null && mRoomId.equals(room.roomId) && mActivity != null) {
            // The reply comes on a network thread; the room's state is kept on the UI thread.
            mActivity.runOnUiThread(() -> enter(room));
        }
    }

    private void enter(EnterRoomResponse.RoomInfo room) {
        // A second matching reply does not create a second engine or add a second join message.
        if (mEntered || mActivity == null) {
            return;
        }
        mEntered = true;
        mRoomName = room.roomName;
        mOwner = room.owner;
        mMemberCount = room.memberCount;
        mBroadcasters.clear();
        if (room.broadcasters != null) {
            mBroadcasters.addAll(room.broadcasters);
        }
        DraritraManager manager = DraritraManager.getInstance();
        manager.inRoom = true;
        manager.currentRoomName = room.roomName;
        // A room without an owner leaves an empty avatar instead of a null one.
        manager.currentRoomOwnerAvatar = room.owner == null ? "" : room.owner.avatar;

        mRtcEngine = RtcEngine.create(getContext(), room.rtcAppId, new IRtcEngineEventHandler() {
        });
        // The channel name is the room id, and the user's id from config is cast to int for the
        // join.
        mRtcEngine.joinChannel(room.rtcToken, room.roomId, null, (int) config().getUserProfile().getAgoraUid());
        // Only a member on a seat speaks; everyone enters with the microphone off.
        mMuted = true;
        mRtcEngine.muteLocalAudioStream(true);

        // The join line is added only to this page's list; it is not sent anywhere here.
        mMessages.add(config().getUserProfile().getUserName() + " " + getString(R.string.cr_room_message_joined));
        // Posts tasks 0 through 7, so every view refreshes with the entered state.
        for (int task = 0; task <= 7; task++) {
            runTask(task);
        }
    }

    @Override
    public void onResponseError(int type, int code, String message) {
        // Only a failed request 110 before entering closes the page; errors after entry leave it
        // open.
        if (type == 110 && !mEntered) {
            onEnterFailed();
        }
    }

    @Override
    public void onBackButtonPress() {
        leaveRoom();
    }

    @Override
    public void onDestroy() {
        // Closed by the host (the activity going away) while still in the room: leave it too.
        leaveEnteredRoom();
        // After leaveRoom, mEntered is already false, so destroying the page sends no second
        // request 111.
        super.onDestroy();
    }

    private void onEnterFailed() {
        // Without an activity neither the dialog nor the close task can be posted.
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            // The dialog is skipped if the activity went away or is finishing by the time the
            // runnable runs.
            if (mActivity != null && !mActivity.isFinishing()) {
                new MessageDialogSingleButton(mActivity, getString(R.string.cr_dialog_error_default_title),
                        getString(R.string.cr_room_not_found), getString(R.string.cr_dialog_button_ok)).show();
            }
        });
        runTask(8);
    }

    /** Leaves the room on the server (the owner's leaving ends it when asked to) and closes the page. */
    private void leaveRoom() {
        // Task 8 runs whether or not the room was entered, so leaving before the reply still
        // closes the page.
        leaveEnteredRoom();
        runTask(8);
    }

    /** When entered, leaves the room on the server (the owner's leaving ends it when asked to) and its channel. */
    private void leaveEnteredRoom() {
        if (mEntered) {
            JSONObject request = new JSONObject();
            try {
                request.put("token", config().getUserProfile().getToken());
                request.put("roomId", mRoomId);
                // The room ends only when both flags hold; for example, a non-owner with
                // end-when-leave set still sends false.
                request.put("endWhenLeave", mIsRoomOwner && mEndWhenLeave);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            proxy().sendRequest(111, request);
            leaveChannel();
        }
    }

    private void leaveChannel() {
        // Cleared first, so any later leave path skips both the request and the engine calls.
        mEntered = false;
        mRtcEngine.leaveChannel();
        // The static destroy releases the engine created in enter; a new entry creates a fresh
        // one.
        RtcEngine.destroy();
        DraritraManager manager = DraritraManager.getInstance();
        manager.inRoom = false;
        manager.currentRoomName = "";
        manager.currentRoomOwnerAvatar = "";
    }

    /**
     * Checks by user id against the current seat list; an empty list means not seated.
     */
    private boolean isOnSeat() {
        String myUserId = config().getUserProfile().getUserId();
        for (User user : mBroadcasters) {
            if (user.userId.equals(myUserId)) {
                return true;
            }
        }
        return false;
    }

    private void toggleMic() {
        // Muting only changes while entered and seated; anyone else's tap does nothing.
        if (!mEntered || !isOnSeat()) {
            return;
        }
        mMuted = !mMuted;
        mRtcEngine.muteLocalAudioStream(mMuted);
        runTask(3);
    }

    /** A listener raises the hand once the seat application dialog is confirmed, and lowers it with one tap. */
    private void toggleHandRaise() {
        // Seated members cannot raise a hand. Lowering it needs one tap with no dialog, while
        // raising it waits for the dialog's confirm.
        if (!mEntered || isOnSeat()) {
            return;
        }
        if (mHandRaised) {
            mHandRaised = false;
            runTask(4);
            return;
        }
        SeatApplicationDialogFragment.newInstance(mFragmentTag + "-seat", () -> {
            mHandRaised = true;
            runTask(4);
        }).show(getChildFragmentManager(), mFragmentTag + "-seat");
    }

    /**
     * Nothing runs when no activity is attached; the task is simply dropped.
     */
    private void runTask(int action) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new RoomFragmentTask(this, action));
        }
    }

    public static void refreshRoomHeader(RoomFragment fragment) {
        // Each refresh returns early while the page has no view, before onCreateView or after it
        // is destroyed.
        if (fragment.getView() == null) {
            return;
        }
        fragment.mTitleTextView.setText(fragment.mRoomName);
        // The room list is set up again with the name the server returned.
        fragment.mRoomRecyclerView.setup(fragment, fragment.mRoomId, fragment.mRoomName);
    }

    /** A tap on a member opens the member's profile, a long press reports the member. */
    @Override
    public void onUserIconClicked(String uid, String userName, String userIcon) {
        // Uses the same keys that UserProfileDialogFragment reads, and opens page 4.
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        bundle.putString("userName", userName);
        bundle.putString("avatar", userIcon);
        DraritraManager.getInstance().setFragment(4, bundle);
    }

    @Override
    public boolean onUserIconLongClicked(String uid, String nickname) {
        // The report gets an empty third argument and this room's id.
        showReportDialog(uid, nickname, "", mRoomId);
        return true;
    }

    @Override
    public void onUserPopUpButtonClicked(String uid, View anchorView) {
    }

    public static void refreshSeatList(RoomFragment fragment) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.mRoomRecyclerView.setBroadcasterList(fragment.mBroadcasters);
        // Only the owner invites listeners onto the seats.
        boolean isOwner = fragment.mOwner != null && fragment.mOwner.userId.equals(fragment.config().getUserProfile().getUserId());
        fragment.mInviteButton.setVisibility(fragment.mEntered && isOwner ? View.VISIBLE : View.GONE);
        // The owner is only passed once there is at least one seated member.
        if (fragment.mOwner != null && !fragment.mBroadcasters.isEmpty()) {
            fragment.mRoomRecyclerView.setOwner(fragment.mOwner);
        }
    }

    public static void refreshAudienceList(RoomFragment fragment) {
        if (fragment.getView() == null) {
            return;
        }
        // Asks the room list to load its users, passing 0.
        fragment.mRoomRecyclerView.requestUsers(0);
    }

    public static void refreshMicState(RoomFragment fragment) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.mMicButton.setVisibility(fragment.mEntered && fragment.isOnSeat() ? View.VISIBLE : View.GONE);
        fragment.mMicButton.setText(fragment.mMuted ? R.string.cr_room_mic_off : R.string.cr_room_mic_on);
    }

    public static void refreshHandRaiseState(RoomFragment fragment) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.mHandRaiseButton.setVisibility(fragment.mEntered && !fragment.isOnSeat() ? View.VISIBLE : View.GONE);
        fragment.mHandRaiseButton.setText(fragment.mHandRaised ? R.string.cr_room_hand_raised : R.string.cr_room_hand_raise);
    }

    public static void refreshChatList(RoomFragment fragment) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.mChatAdapter.notifyDataSetChanged();
    }

    public static void refreshMemberCount(RoomFragment fragment) {
        if (fragment.getView() == null) {
            return;
        }
        // The same count is shown in the header and passed to the room list.
        fragment.mMemberCountTextView.setText(String.valueOf(fragment.mMemberCount));
        fragment.mRoomRecyclerView.updateUserCount(fragment.mMemberCount);
    }

    public static void scrollChatToBottom(RoomFragment fragment) {
        if (fragment.getView() == null || fragment.mMessages.isEmpty()) {
            return;
        }
        // Scrolls to the last index; for example, 3 messages scroll to position 2.
        fragment.mChatRecyclerView.scrollToPosition(fragment.mMessages.size() - 1);
    }

    /** Closes the page, and the create-room page it was opened from. */
    public static void closeRoom(RoomFragment fragment) {
        // Pops this page by its own tag first, then the page it was opened over, if any.
        DraritraManager.getInstance().popFragment(fragment.mFragmentTag);
        if (fragment.mOverrideTag != null) {
            DraritraManager.getInstance().popFragment(fragment.mOverrideTag);
        }
    }

    /** The room's messages, one line each. */
    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, one message per row.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mMessages.get(position));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
