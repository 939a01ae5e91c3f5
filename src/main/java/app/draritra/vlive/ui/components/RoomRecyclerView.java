/*
 * Shows a voice room's participants in a 12-column grid with four titled sections: broadcasters,
 * sponsors, creators and audience, with a trailing tile for the anonymous listener count.
 * requestUsers sends three user-list requests through the client proxy. Each response callback
 * hops to the main thread and hands its list to the inner RoomAdapter, which owns the lists, their
 * totals and the anonymous count. Every adapter position is derived from the current list sizes,
 * so the span lookup, the item decoration, binding and the incremental notify calls only agree if
 * each list change comes with a matching notification. Scrolling to the last row pages in more
 * audience, and seat or channel events add or remove single users; init must run first, since the
 * setters skip all work while the adapter is null.
 */
package app.draritra.vlive.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.agora.rtm.model.SeatStateMessage;
import app.draritra.vlive.classes.CrGridLayoutManager;
import app.draritra.vlive.classes.CrRecyclerView;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.UserListRequest;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.ViewUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomRecyclerView extends CrRecyclerView {
    /**
     * Twelve columns let a broadcaster take 4 spans (three per row) and every other user tile take
     * 3 spans (four per row), while titles take all 12. RoomItemDecoration's per-row counts must
     * stay in step with these span sizes.
     */
    private static final int SPAN_COUNT = 12;
    /**
     * These section ids are understood by getTitlePosition only. addUser, removeUser and
     * getUserPosition use their own section numbers, where 2 means the broadcaster list and 3
     * means the sponsor, creator and audience lists.
     */
    private static final int SECTION_BROADCASTER = 1;
    private static final int SECTION_SPONSOR = 2;
    private static final int SECTION_CREATOR = 3;
    private static final int SECTION_AUDIENCE = 4;

    /**
     * Only checked for null in init, as the sign that setup has already supplied the room and the
     * profile can be read.
     */
    private BaseFragment mFragment;
    private RoomRecyclerViewListener mListener;
    private LayoutInflater mInflater;
    private RoomAdapter mAdapter;

    private String mRoomId;
    private String mRoomName;

    /**
     * Pixel gap wanted between neighbouring tiles in one row, read in init and split across the
     * tiles of a row by RoomItemDecoration.
     */
    private int mBroadcasterItemSpacing;
    private int mAudienceItemSpacing;

    /**
     * Set while a user-list request is in flight, so the scroll listener will not page again. An
     * audience list, an appended page or an error for request code 104 clears it.
     */
    private boolean mIsRequesting;
    /**
     * Paging cursor taken from the last audience response and sent by requestMoreAudience;
     * requestUsers clears it so that a full reload starts again from the first page.
     */
    private String mNextPageId;

    public RoomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        // Returning zero turns off the fading edge at the top, while the bottom edge keeps the
        // base behaviour.
        return 0;
    }

    /**
     * Stores the room identity used in requests, the room title row and analytics. Setup may run
     * before or after init: whichever runs second hands the signed-in user's id to the adapter,
     * which needs it to decide where pop-up buttons appear.
     */
    public void setup(BaseFragment fragment, String roomId, String roomName) {
        this.mFragment = fragment;
        this.mRoomId = roomId;
        this.mRoomName = roomName;

        if (this.mAdapter != null) {
            this.mAdapter.setMyUserId(config().getUserProfile().getUserId());
        }
    }

    public void setListener(RoomRecyclerViewListener listener) {
        this.mListener = listener;
    }

    public void init() {
        // onCreateViewHolder uses this inflater, so no row can be created before init has run.
        this.mInflater = LayoutInflater.from(getContext());
        this.mAdapter = new RoomAdapter();

        // If setup has not run yet, the user id is passed later by setup instead.
        if (this.mFragment != null) {
            this.mAdapter.setMyUserId(config().getUserProfile().getUserId());
        }

        GridLayoutManager layoutManager = new CrGridLayoutManager(getContext(), SPAN_COUNT);
        // Asks the adapter for the type at each position, so the spans follow the section
        // boundaries that the adapter derives from its list sizes.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                if (type == RoomAdapter.TYPE_ROOM_TITLE ||
                        type == RoomAdapter.TYPE_SPONSOR_TITLE ||
                        type == RoomAdapter.TYPE_AUDIENCE_TITLE ||
                        type == RoomAdapter.TYPE_CREATOR_TITLE) {
                    return SPAN_COUNT;
                } else if (type == RoomAdapter.TYPE_BROADCASTER) {
                    return 4;
                } else {
                    return 3;
                }
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(this.mAdapter);
        // Paging trigger: once scrolling settles, if the last attached child is the final adapter
        // item, the next audience page is requested. Example: with 20 items, a last child at
        // position 19 calls requestMoreAudience unless mIsRequesting is already set.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    int position = recyclerView.getChildAdapterPosition(
                            recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    if (position == recyclerView.getAdapter().getItemCount() - 1) {
                        if (!mIsRequesting) {
                            requestMoreAudience();
                        }
                    }
                }
            }
        });

        this.mBroadcasterItemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.cr_broadcaster_item_spacing);
        this.mAudienceItemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.cr_audience_item_spacing);
        // The spacing fields above must be read before this decoration first lays out rows, since
        // it reads them for every tile.
        addItemDecoration(new RoomItemDecoration());

        // With change animations off, notifyItemChanged and notifyItemRangeChanged rebind rows in
        // place rather than cross-fading them, which matters because titles and the anonymous tile
        // are refreshed often.
        SimpleItemAnimator animator = (SimpleItemAnimator) getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Null before any audience response and right after requestUsers.
     */
    public String getAudienceNextPageId() {
        return this.mNextPageId;
    }

    /**
     * Returns the adapter's live list, not a copy, or null before init. Changing it from outside
     * skips the notifications that keep positions in step.
     */
    public List<User> getBroadcasterList() {
        if (this.mAdapter != null) {
            return this.mAdapter.getBroadcasterList();
        }

        return null;
    }

    public List<User> getAudienceList() {
        if (this.mAdapter != null) {
            return this.mAdapter.getAudienceList();
        }

        return null;
    }

    /**
     * The config, proxy and token are fetched from the shared manager on every call, so they
     * follow the current profile.
     */
    private Config config() {
        return DraritraManager.getInstance().config();
    }

    private ClientProxy proxy() {
        return DraritraManager.getInstance().proxy();
    }

    private String token() {
        return config().getUserProfile().getToken();
    }

    /**
     * Reloads the sponsor, creator and audience sections with request code 104, the code
     * onResponseError watches; total is passed only to the first two requests. Each response
     * replaces only its own section. Broadcasters are not requested here and arrive through
     * setBroadcasterList.
     */
    public void requestUsers(int total) {
        this.mIsRequesting = true;
        this.mNextPageId = null;

        UserListRequest sponsorRequest = new UserListRequest(token(), this.mRoomId, null, total, 2, 3);
        proxy().sendRequest(104, sponsorRequest);

        UserListRequest creatorRequest = new UserListRequest(token(), this.mRoomId, null, total, 2, 4);
        proxy().sendRequest(104, creatorRequest);

        UserListRequest audienceRequest = new UserListRequest(token(), this.mRoomId, null, 2, 1);
        proxy().sendRequest(104, audienceRequest);
    }

    /**
     * Continues from the cursor saved by the last audience response. mIsRequesting stays set until
     * a page or an error for code 104 comes back.
     */
    private void requestMoreAudience() {
        this.mIsRequesting = true;

        UserListRequest request = new UserListRequest(token(), this.mRoomId, this.mNextPageId, 2, 1);
        proxy().sendRequest(104, request);
    }

    @Override
    public void onSponsorListResponse(UserListResponse response) {
        // Posting to the main looper keeps every list change and notify call on the UI thread,
        // which RecyclerView adapters require. The same holds for the three callbacks below.
        new Handler(Looper.getMainLooper()).post(() -> handleSponsorList(response));
    }

    @Override
    public void onCreatorListResponse(UserListResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> handleCreatorList(response));
    }

    @Override
    public void onAudienceListResponse(UserListResponse response) {
        // The base handling runs synchronously on the calling thread, before the adapter update is
        // posted.
        super.onAudienceListResponse(response);
        new Handler(Looper.getMainLooper()).post(() -> handleAudienceList(response));
    }

    @Override
    public void onMoreAudienceListResponse(UserListResponse response) {
        super.onMoreAudienceListResponse(response);
        new Handler(Looper.getMainLooper()).post(() -> handleMoreAudienceList(response));
    }

    @Override
    public void onResponseError(int requestCode, int code, String message) {
        super.onResponseError(requestCode, code, message);

        // Only request code 104 clears the flag, so a failed page lets a later scroll retry; other
        // codes leave it as it is.
        if (requestCode == 104) {
            this.mIsRequesting = false;
        }
    }

    private void handleSponsorList(UserListResponse response) {
        // The handlers read response.data without a check, so a response must carry it.
        UserListResponse.UserList data = response.data;
        setSponsorList(data.list, data.total);
    }

    private void handleCreatorList(UserListResponse response) {
        UserListResponse.UserList data = response.data;
        setCreatorList(data.list, data.total);
    }

    private void handleAudienceList(UserListResponse response) {
        UserListResponse.UserList data = response.data;
        // A first audience page replaces the whole audience list and stores the new cursor, null
        // included.
        setAudienceList(data.list, data.nextId, data.total, data.anonymousTotal);
    }

    private void handleMoreAudienceList(UserListResponse response) {
        UserListResponse.UserList data = response.data;
        appendAudienceList(data.list, data.nextId, data.total, data.anonymousTotal);
    }

    /**
     * Like every setter below, this does nothing before init.
     */
    public void setBroadcasterList(List<User> list) {
        if (this.mAdapter != null) {
            this.mAdapter.setBroadcasterList(list);
        }
    }

    /**
     * total is kept as the section total, which only updateUserCount reads; the title shows the
     * list size.
     */
    public void setSponsorList(List<User> list, int total) {
        if (this.mAdapter != null) {
            this.mAdapter.setSponsorList(list, total);
        }
    }

    public void setCreatorList(List<User> list, int total) {
        if (this.mAdapter != null) {
            this.mAdapter.setCreatorList(list, total);
        }
    }

    public void setAudienceList(List<User> list, String nextPageId, int total, int anonymousTotal) {
        // Clearing the flag here lets scroll paging run again.
        this.mIsRequesting = false;
        this.mNextPageId = nextPageId;

        if (this.mAdapter != null) {
            this.mAdapter.setAudienceList(list, total, anonymousTotal);
        }
    }

    /**
     * Unlike setAudienceList, this merges the page into the current list and keeps the rows
     * already shown.
     */
    public void appendAudienceList(List<User> list, String nextPageId, int total, int anonymousTotal) {
        this.mIsRequesting = false;
        this.mNextPageId = nextPageId;

        if (this.mAdapter != null) {
            this.mAdapter.appendAudienceList(list, total, anonymousTotal);
        }
    }

    /**
     * The owner replaces the first broadcaster row and also decides the sponsor hint under the
     * sponsor title.
     */
    public void setOwner(User owner) {
        if (this.mAdapter != null) {
            this.mAdapter.setOwner(owner);
        }
    }

    /**
     * Only broadcaster rows attached to the view animate; others are skipped.
     */
    public void audioIndicate(IRtcEngineEventHandler.AudioVolumeInfo[] AudioVolumeInfos) {
        if (this.mAdapter != null) {
            this.mAdapter.audioIndicate(AudioVolumeInfos);
        }
    }

    public void updateUserOnSeatStateChanged(int seatEvent, User user) {
        // role 2 is a broadcaster, role 3 an audience member
        if (this.mAdapter != null) {
            // Joining a seat and moving from audience to seat are handled the same way: the user
            // is added to broadcasters, then removed from the audience-side list picked by their
            // group. Each adapter call sends its own notification, so positions stay valid between
            // the two calls. Unknown events change nothing.
            if (seatEvent == SeatStateMessage.EVENT_JOIN_TO_SEAT) {
                this.mAdapter.addUser(2, user);
                this.mAdapter.removeUser(3, user);
            } else if (seatEvent == SeatStateMessage.EVENT_LEAVE_FROM_SEAT) {
                this.mAdapter.removeUser(2, user);
            } else if (seatEvent == SeatStateMessage.EVENT_AUDIENCE_TO_SEAT) {
                this.mAdapter.addUser(2, user);
                this.mAdapter.removeUser(3, user);
            } else if (seatEvent == SeatStateMessage.EVENT_SEAT_TO_AUDIENCE) {
                this.mAdapter.removeUser(2, user);
                this.mAdapter.addUser(3, user);
            }
        }
    }

    /**
     * Action 1 adds and action 0 removes; any other action is ignored. The user's role is passed
     * as addUser's section, so only roles 2 and 3 reach a list, and for other roles only the
     * anonymous count can change.
     */
    public void updateUserOnChannelNotificationReceived(int action, User user) {
        if (this.mAdapter != null) {
            if (action == 1) {
                this.mAdapter.addUser(user.role, user);
            } else if (action == 0) {
                this.mAdapter.removeUser(user.role, user);
            }
        }
    }

    /**
     * Passes a participant count on to the adapter, which decides whether a reload is needed.
     */
    public void updateUserCount(int count) {
        if (this.mAdapter != null) {
            this.mAdapter.updateUserCount(count);
        }
    }

    /**
     * One layout serves all four section titles, with an optional message line used only for the
     * sponsor hint.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final TextView messageTextView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            this.titleTextView = itemView.findViewById(R.id.cr_room_item_title_tv);
            this.messageTextView = itemView.findViewById(R.id.cr_room_item_title_message_tv);
            // LinkMovementMethod routes taps to the ClickableSpan set by setSponsorMessageText;
            // without it the link text would not react.
            this.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void setTitleText(String text) {
            this.titleTextView.setText(text);
        }

        public void setTitleTextColor(int color) {
            this.titleTextView.setTextColor(color);
        }

        /**
         * Turns text holding one "##LINK" … "LINK##" pair into a message whose enclosed part is a
         * link. start is read from the raw text and end after the opening marker is gone, so both
         * are offsets in the final text. Example: "Tap ##LINKhereLINK## now" gives start 4, then
         * "Tap hereLINK## now" gives end 8, and the span covers "here" in "Tap here now".
         */
        public void setSponsorMessageText(final Context context, String plain, final String sponsorId, final String roomId, final String roomName) {
            int start = plain.indexOf("##LINK");
            String message = plain.replace("##LINK", "");
            int end = message.indexOf("LINK##");
            message = message.replace("LINK##", "");

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The sponsor page opens only when the host SDK has registered a podcaster
                    // interface, but the analytics event is logged either way, tagged with the
                    // room and the sponsor id.
                    DraritraSDK.PodcasterInterface podcasterInterface = DraritraSDK.getInstance().getPodcasterInterface();
                    if (podcasterInterface != null) {
                        podcasterInterface.openSponsorPage(sponsorId, "DraritraRoomSponsorHint");
                    }

                    Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
                    params.put("type", "sponsorHint");
                    params.put("mbId", sponsorId);
                    AnalyticUtils.log(context, "clickButtonInRoom", params);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // Replaces the default link look with the app's blue and an underline.
                    paint.setColor(ContextCompat.getColor(context, R.color.cr_blue));
                    paint.setUnderlineText(true);
                }
            };

            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.messageTextView.setText(spannableString);
        }
    }

    /**
     * Broadcaster tile with avatar, name, verified and sponsor badges, mute state, speaking
     * indicator and an optional pop-up button.
     */
    public static class BroadcasterViewHolder extends RecyclerView.ViewHolder {
        private final View iconLayout;
        private final TextView iconTextView;
        private final ImageView iconImageView;
        private final TextView nameTextView;
        private final ImageView verifiedImageView;

        private final View popUpIcon;
        private final View muteIcon;
        private final View sponsorBadgeIcon;
        private final VoiceIndicateGifView voiceIndicate;

        public BroadcasterViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconLayout = itemView.findViewById(R.id.cr_room_item_broadcaster_icon_layout);
            this.iconTextView = itemView.findViewById(R.id.cr_room_item_broadcaster_icon_tv);
            this.iconImageView = itemView.findViewById(R.id.cr_room_item_broadcaster_icon_iv);
            this.nameTextView = itemView.findViewById(R.id.cr_room_item_broadcaster_name_tv);
            this.verifiedImageView = itemView.findViewById(R.id.cr_room_item_broadcaster_verified);

            this.popUpIcon = itemView.findViewById(R.id.cr_room_item_broadcaster_pop_up_icon);
            this.muteIcon = itemView.findViewById(R.id.cr_room_item_broadcaster_mute_icon);
            this.sponsorBadgeIcon = itemView.findViewById(R.id.cr_room_item_broadcaster_badge_icon);
            this.voiceIndicate = itemView.findViewById(R.id.cr_room_item_broadcaster_voice_indicate);
        }

        public void setUserInfo(String name, String icon, boolean verified, boolean isSponsor) {
            ViewUtils.setUserName(this.nameTextView, name);
            ViewUtils.setUserIcon(this.iconTextView, this.iconImageView, name, icon);
            this.verifiedImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
            this.sponsorBadgeIcon.setVisibility(isSponsor ? View.VISIBLE : View.GONE);
        }

        /**
         * The mute icon and the voice indicator are shown as an exclusive pair, so a muted
         * broadcaster never shows the speaking animation.
         */
        public void setMuted(boolean muted) {
            this.muteIcon.setVisibility(muted ? View.VISIBLE : View.GONE);
            this.voiceIndicate.setVisibility(muted ? View.GONE : View.VISIBLE);
        }

        public void startVoiceIndicate() {
            // Plays only while the indicator is visible, which setMuted ties to the unmuted state.
            if (this.voiceIndicate != null && this.voiceIndicate.getVisibility() == View.VISIBLE) {
                this.voiceIndicate.start(1500);
            }
        }
    }

    /**
     * Sponsor tile with avatar, name and verified badge.
     */
    public static class SponsorViewHolder extends RecyclerView.ViewHolder {
        private final View iconLayout;
        private final TextView iconTextView;
        private final ImageView iconImageView;
        private final TextView nameTextView;
        private final ImageView verifiedImageView;

        public SponsorViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconLayout = itemView.findViewById(R.id.cr_room_item_sponsor_icon_layout);
            this.iconTextView = itemView.findViewById(R.id.cr_room_item_sponsor_icon_tv);
            this.iconImageView = itemView.findViewById(R.id.cr_room_item_sponsor_icon_iv);
            this.nameTextView = itemView.findViewById(R.id.cr_room_item_sponsor_nickname);
            this.verifiedImageView = itemView.findViewById(R.id.cr_room_item_sponsor_verified);
        }

        public void setUserInfo(String name, String icon, boolean verified) {
            ViewUtils.setUserName(this.nameTextView, name);
            ViewUtils.setUserIcon(this.iconTextView, this.iconImageView, name, icon);
            this.verifiedImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Used for audience rows and, through onCreateViewHolder, for creator rows too.
     */
    public static class AudienceViewHolder extends RecyclerView.ViewHolder {
        private final View iconLayout;
        private final TextView iconTextView;
        private final ImageView iconImageView;
        private final TextView nameTextView;
        private final ImageView verifiedImageView;

        public AudienceViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconLayout = itemView.findViewById(R.id.cr_room_item_audience_icon_layout);
            this.iconTextView = itemView.findViewById(R.id.cr_room_item_audience_icon_tv);
            this.iconImageView = itemView.findViewById(R.id.cr_room_item_audience_icon_iv);
            this.verifiedImageView = itemView.findViewById(R.id.cr_room_item_audience_verified);
            this.nameTextView = itemView.findViewById(R.id.cr_room_item_audience_nickname);
        }

        public void setUserInfo(String name, String icon, boolean verified) {
            ViewUtils.setUserName(this.nameTextView, name);
            ViewUtils.setUserIcon(this.iconTextView, this.iconImageView, name, icon);
            this.verifiedImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
        }
    }

    public static class AnonymousViewHolder extends RecyclerView.ViewHolder {
        private final TextView badgeTextView;

        public AnonymousViewHolder(@NonNull View itemView) {
            super(itemView);

            this.badgeTextView = itemView.findViewById(R.id.cr_room_item_anonymous_badge_tv);
        }

        /**
         * The count is shown in the same formatted form as the sponsor and creator titles.
         */
        public void setAnonymousCount(int count) {
            this.badgeTextView.setText(ViewUtils.getCountFormatString(count));
        }
    }

    /**
     * Row order is: room title at 0, broadcasters, sponsor title, sponsors, creator title,
     * creators, audience title, audience, then the anonymous tile when that count is above zero.
     * No position is stored; each one is worked out again from the list sizes, so every list
     * change needs a notify call that matches it.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_ROOM_TITLE = 0;
        public static final int TYPE_BROADCASTER = 1;
        public static final int TYPE_SPONSOR_TITLE = 2;
        public static final int TYPE_SPONSOR = 3;
        public static final int TYPE_CREATOR_TITLE = 4;
        public static final int TYPE_CREATOR = 5;
        public static final int TYPE_AUDIENCE_TITLE = 6;
        public static final int TYPE_AUDIENCE = 7;
        public static final int TYPE_ANONYMOUS = 8;

        private final List<User> mBroadcasterList = new ArrayList<>();
        private final List<User> mSponsorList = new ArrayList<>();
        private final List<User> mCreatorList = new ArrayList<>();
        private final List<User> mAudienceList = new ArrayList<>();

        /**
         * Server totals kept apart from the list sizes: the audience and anonymous counts feed the
         * audience title, and all four feed updateUserCount.
         */
        private int mSponsorCount = 0;
        private int mCreatorCount = 0;
        private int mAudienceCount = 0;
        private int mAnonymousCount = 0;

        /**
         * mOwner is set by setOwner; mIsOwner and mIsBroadcaster are recomputed on every
         * setBroadcasterList.
         */
        private User mOwner;
        private String mMyUserId;
        private boolean mIsOwner = false;
        private boolean mIsBroadcaster = false;

        private RoomAdapter() {
        }

        public void setMyUserId(String myUserId) {
            this.mMyUserId = myUserId;
        }

        public List<User> getBroadcasterList() {
            return this.mBroadcasterList;
        }

        public List<User> getAudienceList() {
            return this.mAudienceList;
        }

        /**
         * Replaces the broadcasters, then checks whether the signed-in user is among them and
         * whether that entry has role 1. The loop stops at the first userId match, and userId must
         * not be null. notifyDataSetChanged only schedules a rebind, so the flags are set by the
         * time rows bind.
         */
        public void setBroadcasterList(List<User> list) {
            this.mBroadcasterList.clear();
            this.mBroadcasterList.addAll(list);
            notifyDataSetChanged();

            this.mIsOwner = false;
            this.mIsBroadcaster = false;

            for (User user : this.mBroadcasterList) {
                if (user.userId.equals(this.mMyUserId)) {
                    if (user.role == 1 /* OWNER */) {
                        this.mIsOwner = true;
                    }

                    this.mIsBroadcaster = true;
                    break;
                }
            }
        }

        /**
         * Replaces the sponsors wholesale; creators below follow the same pattern.
         */
        public void setSponsorList(List<User> list, int total) {
            this.mSponsorList.clear();
            this.mSponsorList.addAll(list);
            notifyDataSetChanged();

            this.mSponsorCount = total;
        }

        public void setCreatorList(List<User> list, int total) {
            this.mCreatorList.clear();
            this.mCreatorList.addAll(list);
            notifyDataSetChanged();

            this.mCreatorCount = total;
        }

        /**
         * Full replacement of the audience; a non-zero anonymous count adds the trailing tile
         * through getItemCount.
         */
        public void setAudienceList(List<User> list, int total, int anonymous) {
            this.mAudienceList.clear();
            this.mAudienceList.addAll(list);
            notifyDataSetChanged();

            this.mAudienceCount = total;
            this.mAnonymousCount = anonymous;
        }

        /**
         * Merges a page into the audience, skipping users already listed by userId; the nested
         * scan costs list size times page size. The totals are updated first, and nothing is
         * notified when the page adds no new user.
         */
        public void appendAudienceList(List<User> list, int total, int anonymous) {
            boolean hadAnonymous = this.mAnonymousCount > 0;
            this.mAudienceCount = total;
            this.mAnonymousCount = anonymous;

            int curSize = this.mAudienceList.size();
            boolean changed = false;

            for (User user : list) {
                boolean hasUser = false;
                for (User checkUser : this.mAudienceList) {
                    if (checkUser.userId.equals(user.userId)) {
                        hasUser = true;
                        break;
                    }
                }

                if (!hasUser) {
                    this.mAudienceList.add(user);
                    changed = true;
                }
            }

            if (changed) {
                // First newly added row: the old audience size after the audience title. With the
                // audience title at 11 and 10 users already listed, that is 22. An anonymous tile
                // that was already shown is not counted as inserted.
                int offset = curSize + getTitlePosition(4 /* SECTION_AUDIENCE */) + 1;
                notifyItemRangeInserted(offset, getItemCount() - offset - (hadAnonymous ? 1 : 0));
                // This rebinds from offset to the end, covering the new rows and a trailing
                // anonymous tile. Example: title at 11, 10 old and 5 new users, tile shown, 28
                // items: insert 5 at 22, then rebind 6.
                notifyItemRangeChanged(offset, getItemCount() - offset);
            }
        }

        /**
         * Every click handler does nothing without a listener. The long-click ones then return
         * false, so the event is not consumed.
         */
        void handleBroadcasterIconClick(User user, View view) {
            if (mListener != null) {
                mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
            }
        }

        boolean handleBroadcasterIconLongClick(User user, View view) {
            if (mListener != null) {
                return mListener.onUserIconLongClicked(user.userId, user.userName);
            }

            return false;
        }

        /**
         * The tapped pop-up view is passed on as the anchor for whatever the listener shows.
         */
        void handlePopUpClick(User item, View view) {
            if (mListener != null) {
                mListener.onUserPopUpButtonClicked(item.userId, view);
            }
        }

        void handleSponsorIconClick(User user, View view) {
            if (mListener != null) {
                mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
            }
        }

        boolean handleSponsorIconLongClick(User user, View view) {
            if (mListener != null) {
                return mListener.onUserIconLongClicked(user.userId, user.userName);
            }

            return false;
        }

        void handleCreatorIconClick(User user, View view) {
            if (mListener != null) {
                mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
            }
        }

        boolean handleCreatorIconLongClick(User user, View view) {
            if (mListener != null) {
                return mListener.onUserIconLongClicked(user.userId, user.userName);
            }

            return false;
        }

        void handleAudienceIconClick(User user, View view) {
            if (mListener != null) {
                mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
            }
        }

        boolean handleAudienceIconLongClick(User item, View view) {
            if (mListener != null) {
                return mListener.onUserIconLongClicked(item.userId, item.userName);
            }

            return false;
        }

        /**
         * Position 1 is the first broadcaster row because the room title holds 0. onBindViewHolder
         * here ignores payloads, so that row is fully rebound. The sponsor title is always
         * refreshed, since its hint depends on mOwner.
         */
        public void setOwner(User owner) {
            this.mOwner = owner;

            if (this.mBroadcasterList.size() > 0) {
                this.mBroadcasterList.set(0, owner);
                notifyItemChanged(1, owner);
            }

            notifyItemChanged(getTitlePosition(SECTION_SPONSOR));
        }

        /**
         * Example with 3 broadcasters, 2 sponsors and 4 creators: the sponsor title is at 4, the
         * creator title at 7 and the audience title at 12. An unknown section gives -1, which
         * matches no position.
         */
        public int getTitlePosition(int section) {
            int broadcasterSize = this.mBroadcasterList.size();
            int sponsorSize = this.mSponsorList.size();
            int creatorSize = this.mCreatorList.size();

            if (section == SECTION_BROADCASTER) {
                return 0;
            } else if (section == SECTION_SPONSOR) {
                return broadcasterSize + 1;
            } else if (section == SECTION_CREATOR) {
                return broadcasterSize + 1 + sponsorSize + 1;
            } else if (section == SECTION_AUDIENCE) {
                return broadcasterSize + 1 + sponsorSize + 1 + creatorSize + 1;
            }

            return -1;
        }

        /**
         * Returns the new index, or -1 when a user with the same userId is already listed, which
         * tells the caller not to notify.
         */
        private int addToList(List<User> list, User user) {
            for (User checkUser : list) {
                if (checkUser.userId.equals(user.userId)) {
                    return -1;
                }
            }

            list.add(user);
            return list.size() - 1;
        }

        /**
         * Scans from the end, so the last entry with that userId is removed; returns its former
         * index or -1.
         */
        private int removeFromList(List<User> list, User user) {
            int index = -1;
            for (int i = list.size() - 1; i >= 0; i--) {
                User checkUser = list.get(i);
                if (checkUser.userId.equals(user.userId)) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                list.remove(index);
            }

            return index;
        }

        /**
         * Maps an index inside one list to an adapter position, using addUser's section numbers
         * and the user's group as role. Sizes are read after the list was changed.
         */
        private int getUserPosition(int section, int role, int index) {
            if (index == -1) {
                return -1;
            }

            if (section == 2) {
                // broadcaster
                return index + 1;
            } else if (section == 3) {
                // audience role, placed by group
                int broadcasterSize = this.mBroadcasterList.size();
                int sponsorSize = this.mSponsorList.size();
                int creatorSize = this.mCreatorList.size();

                // baseOffset is the first sponsor row: after the room title, the broadcasters and
                // the sponsor title. Example with sizes 3, 2 and 4: audience index 0 gives 5 + 2 +
                // 1 + 4 + 1 = 13, just after the audience title at 12. Passing the audience size
                // as index gives the anonymous tile's position.
                int baseOffset = broadcasterSize + 1 + 1;

                if (role == 1 || role == 2) {
                    // audience or anonymous
                    return baseOffset + sponsorSize + 1 + creatorSize + 1 + index;
                } else if (role == 3) {
                    // sponsor
                    return baseOffset + index;
                } else if (role == 4) {
                    // creator
                    return baseOffset + sponsorSize + 1 + index;
                }
            }

            return -1;
        }

        /**
         * Section 2 adds to the broadcasters; section 3 picks the sponsor, creator or audience
         * list by group, and an audience add also raises the audience total. When nothing is
         * inserted (a duplicate, another section or another group) and the user is anonymous or in
         * group 2, the anonymous count rises instead.
         */
        public void addUser(int section, User user) {
            int role = user.getGroup();

            int index = -1;

            if (section == 2) {
                index = addToList(this.mBroadcasterList, user);
            } else if (section == 3) {
                if (role == 3) {
                    // sponsor
                    index = addToList(this.mSponsorList, user);
                } else if (role == 4) {
                    // creator
                    index = addToList(this.mCreatorList, user);
                } else if (role == 1) {
                    // audience
                    index = addToList(this.mAudienceList, user);
                    if (index >= 0) {
                        this.mAudienceCount += 1;
                    }
                }
            }

            if (index >= 0) {
                int offset = getUserPosition(section, role, index);
                notifyItemInserted(offset);
                // Rows after the insert now show data for shifted positions, so everything from
                // offset to the end is rebound.
                notifyItemRangeChanged(offset, getItemCount() - offset);

                // Title positions are read after the insert; the titles show counts, so each is
                // rebound.
                if (section == 3) {
                    if (role == 3) {
                        // sponsor
                        notifyItemChanged(getTitlePosition(SECTION_SPONSOR));
                    } else if (role == 4) {
                        // creator
                        notifyItemChanged(getTitlePosition(SECTION_CREATOR));
                    } else if (role == 1) {
                        notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
                    }
                }

            } else if (user.anonymous || role == 2) {
                // The tile only becomes a row when the count goes from 0 to 1, so that is the one
                // case where it is inserted; otherwise it is rebound with the new count.
                this.mAnonymousCount += 1;
                int offset = getUserPosition(3, 2, this.mAudienceList.size());

                if (this.mAnonymousCount == 1) {
                    notifyItemInserted(offset);
                } else {
                    notifyItemChanged(offset);
                }

                notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
            }
        }

        /**
         * Mirror of addUser: it removes by section and group, lowers the audience total on an
         * audience removal, and falls back to the anonymous count when nothing was removed.
         */
        public void removeUser(int section, User user) {
            int role = user.getGroup();

            int index = -1;

            if (section == 2) {
                index = removeFromList(this.mBroadcasterList, user);
            } else if (section == 3) {
                if (role == 3) {
                    // sponsor
                    index = removeFromList(this.mSponsorList, user);
                } else if (role == 4) {
                    // creator
                    index = removeFromList(this.mCreatorList, user);
                } else if (role == 1) {
                    // audience
                    index = removeFromList(this.mAudienceList, user);
                    if (index >= 0) {
                        this.mAudienceCount -= 1;
                    }
                }
            }

            if (index >= 0) {
                int offset = getUserPosition(section, role, index);
                notifyItemRemoved(offset);
                notifyItemRangeChanged(offset, getItemCount() - offset);

                if (section == 3) {
                    if (role == 3) {
                        // sponsor
                        notifyItemChanged(getTitlePosition(SECTION_SPONSOR));
                    } else if (role == 4) {
                        // creator
                        notifyItemChanged(getTitlePosition(SECTION_CREATOR));
                    } else if (role == 1) {
                        notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
                    }
                }

            } else if (user.anonymous || role == 2) {
                // At zero the tile drops out of getItemCount, so it is removed at the slot right
                // after the last audience row; otherwise it is rebound.
                this.mAnonymousCount -= 1;
                int offset = getUserPosition(3, 2, this.mAudienceList.size());

                if (this.mAnonymousCount == 0) {
                    notifyItemRemoved(offset);
                } else {
                    notifyItemChanged(offset);
                }

                notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
            }
        }

        /**
         * Checks every broadcaster against each volume entry. An entry with uid 0 is matched
         * against the local Agora uid stored in the profile, which the Agora SDK uses for the
         * local speaker. The row is at index + 1, and rows that are not attached return null and
         * are skipped.
         */
        public void audioIndicate(IRtcEngineEventHandler.AudioVolumeInfo[] info) {
            for (IRtcEngineEventHandler.AudioVolumeInfo anInfo : info) {
                for (int i = 0; i < this.mBroadcasterList.size(); i++) {
                    User user = this.mBroadcasterList.get(i);

                    if (anInfo.uid == 0) {
                        int uid = (int) config().getUserProfile().getAgoraUid();
                        if (uid == user.uid) {
                            BroadcasterViewHolder holder = (BroadcasterViewHolder) findViewHolderForAdapterPosition(i + 1);
                            if (holder != null) {
                                holder.startVoiceIndicate();
                            }
                        }
                    } else if (anInfo.uid == user.uid) {
                        BroadcasterViewHolder holder = (BroadcasterViewHolder) findViewHolderForAdapterPosition(i + 1);
                        if (holder != null) {
                            holder.startVoiceIndicate();
                        }
                    }
                }
            }
        }

        /**
         * Adds the broadcaster list size to the four totals and reloads when the reported count
         * differs by 50 or more. Example: 3 + 10 + 5 + 100 + 20 = 138; a count of 200 differs by
         * 62 and calls requestUsers(200), while 180 differs by 42 and does nothing.
         */
        public void updateUserCount(int count) {
            int infoCount = this.mBroadcasterList.size()
                    + this.mSponsorCount + this.mCreatorCount + this.mAudienceCount + this.mAnonymousCount;
            if (Math.abs(infoCount - count) >= 50) {
                requestUsers(count);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The four title types share one layout, creator rows reuse the audience layout, and
            // the final branch covers TYPE_AUDIENCE.
            if (viewType == TYPE_ROOM_TITLE || viewType == TYPE_SPONSOR_TITLE || viewType == TYPE_CREATOR_TITLE || viewType == TYPE_AUDIENCE_TITLE) {
                View view = mInflater.inflate(R.layout.cr_room_item_title, parent, false);
                return new TitleViewHolder(view);
            } else if (viewType == TYPE_BROADCASTER) {
                View view = mInflater.inflate(R.layout.cr_room_item_broadcaster, parent, false);
                return new BroadcasterViewHolder(view);
            } else if (viewType == TYPE_SPONSOR) {
                View view = mInflater.inflate(R.layout.cr_room_item_sponsor, parent, false);
                return new SponsorViewHolder(view);
            } else if (viewType == TYPE_CREATOR) {
                View view = mInflater.inflate(R.layout.cr_room_item_audience, parent, false);
                return new AudienceViewHolder(view);
            } else if (viewType == TYPE_ANONYMOUS) {
                View view = mInflater.inflate(R.layout.cr_room_item_anonymous, parent, false);
                return new AnonymousViewHolder(view);
            } else {
                View view = mInflater.inflate(R.layout.cr_room_item_audience, parent, false);
                return new AudienceViewHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Title checks must come first, because a title position also passes a range check
            // below. Example: the sponsor title at 4 is below the creator title at 7 and would
            // otherwise read as a sponsor row.
            if (position == getTitlePosition(SECTION_BROADCASTER)) {
                return TYPE_ROOM_TITLE;
            } else if (position == getTitlePosition(SECTION_SPONSOR)) {
                return TYPE_SPONSOR_TITLE;
            } else if (position == getTitlePosition(SECTION_CREATOR)) {
                return TYPE_CREATOR_TITLE;
            } else if (position == getTitlePosition(SECTION_AUDIENCE)) {
                return TYPE_AUDIENCE_TITLE;
            } else if (position < getTitlePosition(SECTION_SPONSOR)) {
                return TYPE_BROADCASTER;
            } else if (position < getTitlePosition(SECTION_CREATOR)) {
                return TYPE_SPONSOR;
            } else if (position < getTitlePosition(SECTION_AUDIENCE)) {
                return TYPE_CREATOR;
            } else if (position == getItemCount() - 1 && this.mAnonymousCount > 0) {
                return TYPE_ANONYMOUS;
            } else {
                return TYPE_AUDIENCE;
            }
        }

        @Override
        public int getItemCount() {
            // The four title rows are always counted, even for empty sections, so the count is
            // never below 4.
            return 1 + this.mBroadcasterList.size() + 1 + this.mSponsorList.size() + 1 + this.mCreatorList.size() + 1 + this.mAudienceList.size()
                    + (this.mAnonymousCount > 0 ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_ROOM_TITLE) {
                TitleViewHolder vh = (TitleViewHolder) holder;
                // Each title branch sets every view's visibility first, because a recycled title
                // holder may carry the state of another section.
                vh.titleTextView.setVisibility(View.VISIBLE);
                vh.messageTextView.setVisibility(View.GONE);

                vh.setTitleText(mRoomName);
                vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_primary));
            } else if (type == TYPE_SPONSOR_TITLE) {
                TitleViewHolder vh = (TitleViewHolder) holder;
                vh.titleTextView.setVisibility(View.GONE);
                vh.messageTextView.setVisibility(View.GONE);

                // Counts the loaded sponsors rather than the total. The hint shows only for a
                // viewer who is not the owner when the owner has a membership, and its link uses
                // the first podcast of the owner, which must therefore exist.
                int count = mSponsorList.size();
                if (count > 0) {
                    vh.titleTextView.setVisibility(View.VISIBLE);
                    String numberText = ViewUtils.getCountFormatString(count);
                    vh.setTitleText(getResources().getString(R.string.cr_room_sponsor_title) + " (" + numberText + ")");
                    vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));

                }

                if (!mIsOwner && mOwner != null && mOwner.hasMembership()) {
                    if (count == 0) {
                        vh.titleTextView.setVisibility(View.VISIBLE);
                        vh.setTitleText(getResources().getString(R.string.cr_room_sponsor_title));
                        vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                    }

                    vh.messageTextView.setVisibility(View.VISIBLE);
                    final String message = getResources().getString(R.string.cr_room_sponsor_empty_message);
                    vh.setSponsorMessageText(getContext(), message, mOwner.podcasts.get(0).mbId, mRoomId, mRoomName);
                }
            } else if (type == TYPE_CREATOR_TITLE) {
                TitleViewHolder vh = (TitleViewHolder) holder;
                vh.titleTextView.setVisibility(View.GONE);
                vh.messageTextView.setVisibility(View.GONE);

                int count = mCreatorList.size();
                if (count != 0) {
                    vh.titleTextView.setVisibility(View.VISIBLE);
                    String numberText = ViewUtils.getCountFormatString(count);
                    vh.setTitleText(getResources().getString(R.string.cr_room_creator_title) + " (" + numberText + ")");
                    vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                }
            } else if (type == TYPE_AUDIENCE_TITLE) {
                TitleViewHolder vh = (TitleViewHolder) holder;
                vh.titleTextView.setVisibility(View.GONE);
                vh.messageTextView.setVisibility(View.GONE);

                // Uses the server total plus the anonymous count rather than the list size, and
                // prints the raw number, while the sponsor and creator titles format theirs.
                int count = this.mAudienceCount + this.mAnonymousCount;
                if (count > 0) {
                    vh.titleTextView.setVisibility(View.VISIBLE);
                    vh.setTitleText(getResources().getString(R.string.cr_room_audience_title) + " (" + count + ")");
                    vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                }
            } else if (type == TYPE_BROADCASTER) {
                // The room title holds position 0, so the broadcaster index is position - 1.
                User item = mBroadcasterList.get(position - 1);
                BroadcasterViewHolder vh = (BroadcasterViewHolder) holder;
                vh.setUserInfo(item.userName, item.avatar, item.verified, item.isSponsor());
                vh.setMuted(item.enableAudio != 1);

                // The owner sees the pop-up on every other broadcaster, a broadcaster who is not
                // the owner sees it only on their own tile, and anyone else sees none.
                boolean showPopUp = mIsOwner && !item.userId.equals(mMyUserId);
                boolean showPopUpForSelf = !mIsOwner && mIsBroadcaster && item.userId.equals(mMyUserId);
                if (showPopUp || showPopUpForSelf) {
                    vh.popUpIcon.setVisibility(View.VISIBLE);
                    vh.popUpIcon.setOnClickListener(v -> handlePopUpClick(item, v));
                } else {
                    vh.popUpIcon.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so they capture this row's user, since
                // holders are recycled across positions.
                vh.iconLayout.setOnClickListener(v -> handleBroadcasterIconClick(item, v));
                vh.iconLayout.setOnLongClickListener(v -> handleBroadcasterIconLongClick(item, v));
            } else if (type == TYPE_SPONSOR) {
                // Sponsor, creator and audience indexes are counted from their own section title.
                int index = position - getTitlePosition(SECTION_SPONSOR) - 1;
                User item = mSponsorList.get(index);
                SponsorViewHolder vh = (SponsorViewHolder) holder;
                vh.setUserInfo(item.userName, item.avatar, item.verified);
                vh.iconLayout.setOnClickListener(v -> handleSponsorIconClick(item, v));
                vh.iconLayout.setOnLongClickListener(v -> handleSponsorIconLongClick(item, v));
            } else if (type == TYPE_CREATOR) {
                int index = position - getTitlePosition(SECTION_CREATOR) - 1;
                User item = mCreatorList.get(index);
                AudienceViewHolder vh = (AudienceViewHolder) holder;
                vh.setUserInfo(item.userName, item.avatar, item.verified);
                vh.iconLayout.setOnClickListener(v -> handleCreatorIconClick(item, v));
                vh.iconLayout.setOnLongClickListener(v -> handleCreatorIconLongClick(item, v));
            } else if (type == TYPE_AUDIENCE) {
                int index = position - getTitlePosition(SECTION_AUDIENCE) - 1;
                User item = mAudienceList.get(index);
                AudienceViewHolder vh = (AudienceViewHolder) holder;
                vh.setUserInfo(item.userName, item.avatar, item.verified);
                vh.iconLayout.setOnClickListener(v -> handleAudienceIconClick(item, v));
                vh.iconLayout.setOnLongClickListener(v -> handleAudienceIconLongClick(item, v));
            } else if (type == TYPE_ANONYMOUS) {
                AnonymousViewHolder vh = (AnonymousViewHolder) holder;
                vh.setAnonymousCount(mAnonymousCount);
            }
        }
    }

    /**
     * Splits the gap so neighbouring tiles are exactly one spacing apart and the outer edges of a
     * row get none. The column comes from the position relative to the section title, which is
     * valid because each full-width title starts a new row. Title rows match no branch and get no
     * offsets.
     */
    public class RoomItemDecoration extends RecyclerView.ItemDecoration {
        private int BROADCASTER_COUNT_IN_ROW = 3;
        private int AUDIENCE_COUNT_IN_ROW = 4;

        private RoomItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);

            int broadcasterTitlePosition = mAdapter.getTitlePosition(SECTION_BROADCASTER);
            int sponsorTitlePosition = mAdapter.getTitlePosition(SECTION_SPONSOR);
            int creatorTitlePosition = mAdapter.getTitlePosition(SECTION_CREATOR);
            int audienceTitlePosition = mAdapter.getTitlePosition(SECTION_AUDIENCE);

            if (position > broadcasterTitlePosition && position < sponsorTitlePosition) {
                int index = (position - broadcasterTitlePosition - 1) % BROADCASTER_COUNT_IN_ROW;

                // Example with spacing 12 and three per row: column 0 gets left 0 and right 8,
                // column 1 gets 4 and 4, column 2 gets 8 and 0, so each gap is 8 + 4 = 12.
                outRect.left = mBroadcasterItemSpacing * index / BROADCASTER_COUNT_IN_ROW;
                outRect.right = mBroadcasterItemSpacing -
                        mBroadcasterItemSpacing * (index + 1) / BROADCASTER_COUNT_IN_ROW;

            } else if (position > sponsorTitlePosition && position < creatorTitlePosition) {
                // Example with spacing 12 and four per row: the columns get 0 and 9, 3 and 6, 6
                // and 3, 9 and 0, so each gap is 12.
                int index = (position - sponsorTitlePosition - 1) % AUDIENCE_COUNT_IN_ROW;
                outRect.left = mAudienceItemSpacing * index / AUDIENCE_COUNT_IN_ROW;
                outRect.right = mAudienceItemSpacing -
                        mAudienceItemSpacing * (index + 1) / AUDIENCE_COUNT_IN_ROW;

            } else if (position > creatorTitlePosition && position < audienceTitlePosition) {
                int index = (position - creatorTitlePosition - 1) % AUDIENCE_COUNT_IN_ROW;
                outRect.left = mAudienceItemSpacing * index / AUDIENCE_COUNT_IN_ROW;
                outRect.right = mAudienceItemSpacing -
                        mAudienceItemSpacing * (index + 1) / AUDIENCE_COUNT_IN_ROW;

            } else if (position > audienceTitlePosition) {
                // The anonymous tile also falls in this branch and is spaced as the next audience
                // column.
                int index = (position - audienceTitlePosition - 1) % AUDIENCE_COUNT_IN_ROW;
                outRect.left = mAudienceItemSpacing * index / AUDIENCE_COUNT_IN_ROW;
                outRect.right = mAudienceItemSpacing -
                        mAudienceItemSpacing * (index + 1) / AUDIENCE_COUNT_IN_ROW;

            }
        }
    }

    public interface RoomRecyclerViewListener {
        /**
         * Called with the tapped user's id, name and avatar from any section's tile.
         */
        void onUserIconClicked(String uid, String userName, String userIcon);

        /**
         * Returning true consumes the long press; this value is handed back to the view.
         */
        boolean onUserIconLongClicked(String uid, String nickname);

        /**
         * Called only from a broadcaster tile's pop-up button, with that button as the anchor.
         */
        void onUserPopUpButtonClicked(String uid, View anchorView);
    }
}
