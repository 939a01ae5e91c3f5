/*
 * Shows a refreshable feed of room, user, banner and divider cards, and routes taps on them to
 * other screens through the manager's setFragment ids. refreshPage sends the feed request (code
 * 200) only when online, logged in and attached; onFeedListResponse keeps the four known card
 * types and hands them to FeedAdapter on the UI thread, which replaces or extends its list
 * depending on the page id the request used. A main-looper Handler repeats the refresh 60 seconds
 * after each resume or feed response. EventBus events, received between onStart and onStop, react
 * to region, connection, follow and profile changes, and a pending action from setAction runs once
 * after login.
 */
package app.draritra.vlive.ui.main.fragments;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.classes.ActionHandler;
import app.draritra.vlive.events.ConnectionChangedEvent;
import app.draritra.vlive.events.EditUserEvent;
import app.draritra.vlive.events.RegionChangeEvent;
import app.draritra.vlive.events.SomethingWrongEvent;
import app.draritra.vlive.events.UserFollowOnChangeEvent;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.model.Room;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.BanRoomRequest;
import app.draritra.vlive.protocol.model.request.FeedListRequest;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.FeedListResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.LayoutUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomListFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Delay in milliseconds between automatic feed refreshes: 60000 ms is 60 seconds. Each
     * startRefreshTimer call restarts the full wait from zero.
     */
    private static final int REFRESH_DELAY = 60000;
    /**
     * True means there is no pending action. It starts true so onResume, onHiddenChanged and the
     * connection event do nothing until setAction clears it, and each of them sets it back to true
     * before passing the action to ActionHandler.
     */
    private boolean mIsActionHandled = true;
    /**
     * Name of the pending action. shouldHandleAction accepts only "join", "profile" and "create",
     * so any other value is stored but never handled.
     */
    private String mAction;
    private JSONObject mActionParameters;
    /**
     * Whether the one-time recommended-room dialog may still appear. onResume reloads it from the
     * "key-onboarding-join-room" preference (default true), and the first room card bound while it
     * is true shows the dialog and writes false back, so it stays false across restarts.
     */
    private boolean mShouldShowRecommendRoom;

    // 헤더
    private TextView mHeaderProfileIconTextView;
    private ImageView mHeaderProfileIconImageView;
    private View mHeaderProfileLayout;
    private View mSearchButton;
    private View mBackButton;
    private View mCreateRoomButton;

    /**
     * Bound to the main looper, so PageRefreshRunnable runs on the UI thread even when
     * startRefreshTimer is called from a response callback on another thread.
     */
    private Handler mHandler;
    /**
     * One instance is reused so removeCallbacks can find and cancel the pending post; a new
     * instance per call would leave earlier posts waiting to run.
     */
    private PageRefreshRunnable mPageRefreshRunnable;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mNoDataBg;
    private View mNetworkErrorBg;

    private FeedAdapter mAdapter;
    /**
     * Holds the page id the latest feed request was sent with until its response arrives, then the
     * response's next id. appendFeedResponse relies on the first meaning and handleErrorCode
     * reuses it for a retry.
     */
    private String mNextPageId;

    /**
     * Stores the tag under the "fragment-tag" argument key, so it survives when the system
     * re-creates the fragment from saved state.
     */
    public static RoomListFragment newInstance(String tag) {
        final Bundle args = LayoutUtils.createStringBundle("fragment-tag", tag);
        RoomListFragment fragment = new RoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK lifecycle listener is optional; each lifecycle method in this class forwards to
        // it only when one is set.
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().create(getContext());
        }
        Global.setDisplayScreenSize(mActivity);
        mHandler = new Handler(Looper.getMainLooper());
        mPageRefreshRunnable = new PageRefreshRunnable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null root drops the layout_* attributes of the layout's root element;
        // the fragment container supplies the layout parameters instead.
        View view = inflater.inflate(R.layout.cr_fragment_room_list, null);
        // bindView must run before initUI, because initUI and setHeaderProfileIcon use the view
        // fields it assigns.
        bindView(view);
        initUI();
        return view;
    }

    private void bindView(View view) {

        mHeaderProfileLayout = view.findViewById(R.id.cr_header_settings_icon_layout);
        mHeaderProfileIconTextView = view.findViewById(R.id.cr_header_settings_icon_tv);
        mHeaderProfileIconImageView = view.findViewById(R.id.cr_header_settings_icon_iv);
        mSearchButton = view.findViewById(R.id.cr_header_search_button);
        mBackButton = view.findViewById(R.id.cr_header_back_button);
        mCreateRoomButton = view.findViewById(R.id.cr_live_room_start_broadcast);
        mSwipeRefreshLayout = view.findViewById(R.id.cr_host_in_swipe);
        mRecyclerView = view.findViewById(R.id.cr_host_in_room_list_recycler);
        mNoDataBg = view.findViewById(R.id.cr_no_data_bg);
        mNetworkErrorBg = view.findViewById(R.id.cr_network_error_bg);
    }

    /**
     * Puts the screen into its loading state: header icon, back or search button by client type,
     * spinner on and the error background hidden. Actual content appears only after the first feed
     * response.
     */
    private void initUI() {
        setHeaderProfileIcon();

        boolean isDraritraClient = 
                DraritraManager.getInstance().clientIsDraritraApp();

        // Inside the Draritra app search takes the back button's place; otherwise back is shown
        // and search hidden.
        mBackButton.setVisibility(isDraritraClient ? View.GONE : View.VISIBLE);
        mBackButton.setOnClickListener(this);

        mSearchButton.setVisibility(isDraritraClient ? View.VISIBLE : View.GONE);
        mSearchButton.setOnClickListener(this);

        mCreateRoomButton.setOnClickListener(this);

        // 방 만들기 버튼은 onResume 에서 표시 여부를 정함.
        mCreateRoomButton.setVisibility(View.GONE);

        mSwipeRefreshLayout.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 처음 진입시 refresh 되기 전까지 loading 중으로 표시함.
        mSwipeRefreshLayout.setRefreshing(true);

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; its first rows come from appendFeedResponse.
        mAdapter = new FeedAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mNetworkErrorBg.setVisibility(View.GONE);
    }

    /**
     * Stores an action to run once the user is logged in and the screen is resumed, shown or
     * reconnected. A second call before handling replaces the first action. parameters must be
     * non-null, because the first line calls a method on it.
     */
    public void setAction(String action, JSONObject parameters) {
        parameters.toString();
        mIsActionHandled = false;
        mAction = action;
        mActionParameters = parameters;
    }

    /**
     * Picks the avatar source: the saved local file when its path is non-empty and the file
     * exists, otherwise the remote avatar URL. For example, a local path to a deleted file falls
     * back to the URL. It also attaches the header click listener, handled in onClick.
     */
    public void setHeaderProfileIcon() {
        String userName = config().getUserProfile().getUserName();
        String avatar = config().getUserProfile().getAvatar();
        String localAvatar = config().getUserProfile().getLocalAvatar();

        if (localAvatar != null && !localAvatar.isEmpty()) {
            File file = new File(localAvatar);
            if (file.exists()) {
                Bitmap avatarBitmap = BitmapFactory.decodeFile(localAvatar);
                ViewUtils.setUserIcon(
                        mHeaderProfileIconTextView,
                        mHeaderProfileIconImageView,
                        userName,
                        avatarBitmap
                );
            } else {
                ViewUtils.setUserIcon(
                        mHeaderProfileIconTextView,
                        mHeaderProfileIconImageView,
                        userName,
                        avatar
                );
            }
        } else {
            ViewUtils.setUserIcon(
                    mHeaderProfileIconTextView,
                    mHeaderProfileIconImageView,
                    userName,
                    avatar
            );
        }

        mHeaderProfileLayout.setOnClickListener(this);
    }

    /**
     * Whitelist of card types the adapter can draw. onFeedListResponse drops every other type
     * before the list reaches FeedAdapter; a feed of roomCard, an unknown type and banner keeps
     * two entries.
     */
    private boolean isAvailableFeedListType(FeedListResponse.Feed feed) {
        switch (feed.type) {
            case "banner":
            case "userCard":
            case "roomCard":
            case "divider":
                return true;
        }
        return false;
    }

    /* lifecycle */
    public void onBackButtonPress() {
        // A back press takes the same path as the header back button: finish either notifies the
        // host's event listener or pops this fragment.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().start(getContext());
        }
        // Registering here also delivers a sticky SomethingWrongEvent posted while the fragment
        // was stopped; non-sticky events sent after onStop are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Create room option check.
        if (config().getUserProfile().getEnableCreateRoom()) {
            // This only ever shows the button; nothing in this class hides it again once the
            // profile allows room creation.
            mCreateRoomButton.setVisibility(View.VISIBLE);
        }

        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().resume(getContext());
        }

        // mIsActionHandled is set before handling, so a pending action runs at most once,
        // whichever of onResume, onHiddenChanged or the login's ConnectionChangedEvent reaches it
        // first, and never before login.
        if (Global.isLogin && shouldHandleAction()) {
            mIsActionHandled = true;
            ActionHandler.handle(mActivity, mAction, mActionParameters);
        }

        // Armed even while the screen is hidden; PageRefreshRunnable checks visibility when it
        // fires and skips the request if hidden.
        startRefreshTimer();

        // 화면이 보이는 상태일 때만 refresh 함.
        if (!isHidden() && !DraritraManager.getInstance().isMainFragmentHidden()) {
            refreshPage(null);
        }

        // Reloaded on every resume, so once the adapter writes false the dialog stays off from
        // then on.
        mShouldShowRecommendRoom =
                DraritraManager.getInstance().preferences()
                        .getBoolean("key-onboarding-join-room", true);

        if (!isHidden()) {
            logPageImpression();
        }
    }

    @Override
    public void onPause() {
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().pause(getContext());
        }

        // Cancels the pending refresh while paused, but onFeedListResponse still re-arms the timer
        // if a response arrives after the pause.
        stopRefreshTimer();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().stop(getContext());
        }

        // Mirrors EventBus.getDefault().register(this) in onStart; keep the two paired across onStart and onStop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().destroy(getContext());
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            logPageImpression();
            refreshPage(null);

            if (Global.isLogin && shouldHandleAction()) {
                mIsActionHandled = true;
                ActionHandler.handle(mActivity, mAction, mActionParameters);
            }
        }
    }

    /* event */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegionChangeEvent event) {
        // Reloads the first page for the new region, which refreshPage reads from user settings,
        // and jumps the list to the top so the old scroll position does not carry over to the new
        // contents.
        refreshPage(null);

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFollowOnChangeEvent event) {
        // The size check skips empty lists; updateFollowButton itself rebinds only user cards
        // whose follow state differs from the event.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mAdapter.updateFollowButton(event.getTargetUserId(), event.getFollowing());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionChangedEvent event) {
        boolean isConnected = event.getIsConnected();

        // Both conditions are needed: a connection without login cannot send the feed request, and
        // refreshPage would just leave the spinner on.
        if (isConnected && Global.isLogin) {
            if (config().getUserProfile().getEnableCreateRoom()) {
                mCreateRoomButton.setVisibility(View.VISIBLE);
            }

            if (mSwipeRefreshLayout != null) {
                // The spinner is turned on before refreshPage so loading shows while the request
                // is out; if the fragment is not added yet, refreshPage leaves it on.
                mSwipeRefreshLayout.setRefreshing(true);
                refreshPage(null);
            }

            // A login answered after onResume runs the action the list was opened with.
            if (shouldHandleAction()) {
                mIsActionHandled = true;
                ActionHandler.handle(mActivity, mAction, mActionParameters);
            }
        }

        // On disconnect only a running spinner is stopped; the list and its backgrounds keep their
        // current state.
        if (!isConnected && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserEvent event) {
        int type = event.getType();
        // Only event types 2 and 1 redraw the header icon; every other type is ignored here.
        if (type == 2
                || type == 1) {
            setHeaderProfileIcon();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SomethingWrongEvent event) {
        // Removing the sticky copy first makes the dialog appear once; without it every later
        // onStart registration would deliver the same event again.
        EventBus.getDefault().removeStickyEvent(SomethingWrongEvent.class);

        if (mActivity != null && !mActivity.isFinishing()) {
            String title = getString(R.string.cr_dialog_error_default_title);
            String message = getString(R.string.cr_dialog_error_default_message);
            String button = getString(R.string.cr_dialog_button_ok);
            // The strings are resolved before the hop to the UI thread, so the posted lambda only
            // builds and shows the dialog.
            mActivity.runOnUiThread(() -> displaySingleButtonDialog(title, message, button));
        }
    }

    @Override
    public void onResponseError(int requestCode, int responseCode, String errorDescription) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(() -> handleErrorCode(requestCode));
        }
    }

    @Override
    public void onAdminLoginResponse(AdminLoginResponse response) {
        if (response != null) {
            // Only response code 0 reloads the first page; any other code or a null response
            // leaves the screen unchanged.
            if (response.code == 0) {
                refreshPage(null);
            }
        }
    }

    @Override
    public void onEditUserResponse(EditUserResponse response) {
        // The base class handles the response first, then the header is redrawn on the UI thread
        // from the updated profile.
        super.onEditUserResponse(response);
        if (mActivity != null) {
            mActivity.runOnUiThread(
                    () -> refreshHeaderIconOnEdit()
            );
        }
    }

    @Override
    public void onUploadAvatarResponse(UploadAvatarResponse response) {
        // Order matters: the new URL is stored and the local path cleared before the request is
        // built, so the request carries the new URL and setHeaderProfileIcon falls back to that
        // URL instead of the old local file.
        preferences().edit().putString("key-image-url", response.data.avatar).apply();
        config().getUserProfile().setAvatar(response.data.avatar);
        config().getUserProfile().setLocalAvatar("");

        UserRequest request = new UserRequest(
                config().getUserProfile().getToken(),
                config().getUserProfile().getUserId(),
                config().getUserProfile().getUserName(),
                config().getUserProfile().getUserFirstName(),
                config().getUserProfile().getUserLastName(),
                config().getUserProfile().getAvatar()
        );

        // Sends the updated profile fields with request code 2.
        proxy().sendRequest(2, request);

        // The download runs on a new thread because URL.openStream does network I/O, which Android
        // does not allow on the main thread.
        Thread thread = new Thread(
                () -> saveAvatarToFile(response)
        );
        thread.start();

        if (mActivity != null) {
            mActivity.runOnUiThread(
                    () -> refreshHeaderIconOnUpload()
            );
        }
    }

    @Override
    public void onBanRoomResponse(BanRoomResponse response) {
        // A successful ban (code 0) reloads the first page, so the list is fetched again from the
        // server.
        if (response != null && response.code == 0) {
            refreshPage(null);
        }
    }

    @Override
    public void onFeedListResponse(FeedListResponse response) {
        // Filtering runs on the callback's thread; only the adapter update is posted to the UI
        // thread, where RecyclerView must be changed.
        List<FeedListResponse.Feed> dataList = response.data.list;
        List<FeedListResponse.Feed> filteredList = new ArrayList<>();
        for (FeedListResponse.Feed feed : dataList) {
            if (isAvailableFeedListType(feed)) {
                filteredList.add(feed);
            }
        }

        // Restarting the timer on every response makes the next automatic refresh come 60 seconds
        // after this response, whichever path sent the request.
        startRefreshTimer();

        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(
                    () -> appendFeedResponse(filteredList, response)
            );
        }
    }

    /* clickable */
    @Override
    public void onClick(View v) {
        // Create-room flow: anonymous users first get ModifyUsernameDialog with the runnable as
        // its callback, others go straight to the warning dialog, and its confirm button calls
        // navigateCreateRoomPage. Taps while logged out, or with a finishing activity, do nothing.
        if (v.getId() == R.id.cr_live_room_start_broadcast) {
            // 방 만들기
            if (Global.isLogin) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    Runnable permissionsCheckListener =
                            () -> showCreateRoomWarningDialog();

                    // 프로필 수정 안했을 경우
                    if (config().getUserProfile().isAnonymousUser()) {
                        new ModifyUsernameDialog(mActivity, permissionsCheckListener).show();
                    } else {
                        permissionsCheckListener.run();
                    }
                }
            }
        } else if (v.getId() == R.id.cr_header_settings_icon_layout) {
            // Passes the current user's id, name, remote avatar and local avatar path to fragment
            // id 4; goToUserPage opens the same id for a feed user, without a local path.
            Bundle bundle = new Bundle();
            bundle.putString("userId", config().getUserProfile().getUserId());
            bundle.putString("userName", config().getUserProfile().getUserName());
            bundle.putString("avatar", config().getUserProfile().getAvatar());
            bundle.putString("localAvatar", config().getUserProfile().getLocalAvatar());

            DraritraManager.getInstance().setFragment(
                    4, bundle);
        } else if (v.getId() == R.id.cr_header_search_button) {
            DraritraManager.getInstance().setFragment(
                    3, null);
            AnalyticUtils.log(mActivity, "searchBtnClick", null);
        } else if (v.getId() == R.id.cr_header_back_button) {
            finish();
        }
    }

    /* call back */
    @Override
    public void onRefresh() {
        // Pull-to-refresh always asks for the first page, which append then treats as a fresh
        // list.
        refreshPage(null);
    }

    private void finish() {
        // When the host registered an event listener, it decides how the SDK closes; otherwise the
        // fragment removes itself by its tag.
        if (DraritraSDK.getInstance().getEventListener() != null) {
            DraritraSDK.getInstance().getEventListener().onSdkFinished();
        } else {
            DraritraManager.getInstance().popFragment(mFragmentTag);
        }
    }

    /* navigation */
    private void goToUserPage(User user) {
        // Opens fragment id 4 with the tapped feed user's id, name and avatar.
        Bundle bundle = new Bundle();
        bundle.putString("userId", user.userId);
        bundle.putString("userName", user.userName);
        bundle.putString("avatar", user.avatar);

        DraritraManager.getInstance().setFragment(
                4, bundle);
    }

    private void goToRoomPage(Room room) {
        String roomName = room.roomName;
        Bundle bundle = new Bundle();
        // Opens fragment id 2 as a non-owner, passing the room's name and id.
        bundle.putBoolean("is-room-owner", false);
        bundle.putString("room-name", room.roomName);
        bundle.putString("room-id", room.roomId);

        DraritraManager.getInstance().setFragment(
                2, bundle);
    }

    private void navigateCreateRoomPage() {
        List<CreateRoomOption> list =
                config().getUserProfile().getCreateRoomAvailableOptions();

        // A null or empty options list leads to fragment id 12; one or more options lead to
        // fragment id 10.
        if (list != null && list.size() > 0) {
            DraritraManager.getInstance().setFragment(
                    10, null);
        } else {
            DraritraManager.getInstance().setFragment(
                    12, null);
        }
    }

    /* util */
    private void refreshHeaderIconOnEdit() {
        setHeaderProfileIcon();
    }

    private void saveAvatarToFile(UploadAvatarResponse response) {
        // try-with-resources closes the network stream and the file stream even when decoding or
        // writing throws. An IOException only prints a stack trace; the profile already holds the
        // remote URL, so the header keeps working. The fixed file name means each upload
        // overwrites the previous copy.
        try (InputStream inputStream = new URL(response.data.avatar).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(
                    inputStream);
            File file = new File(mActivity.getFilesDir(), "client-avatar.png");
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // PNG is lossless, so Android ignores the quality argument for it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }

            DraritraSDK.ClientUserInfoInterface anInterface =
                    DraritraSDK.getInstance().getClientUserInfoInterface();
            if (anInterface != null) {
                // Runs on the background thread, so the host's onUserAvatarChanged receives the
                // bitmap off the main thread.
                anInterface.onUserAvatarChanged(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void displaySingleButtonDialog(String title, String message, String confirmButtonText) {
        // Shows a one-button dialog with no confirm callback; it must be called on the UI thread.
        new MessageDialogSingleButton(mActivity, title, message, confirmButtonText).show();
    }

    private void showCreateRoomWarningDialog() {
        // Unlike displaySingleButtonDialog, this dialog's button calls navigateCreateRoomPage, so
        // confirming the warning is what opens the create-room screen.
        new MessageDialogSingleButton(
                mActivity
                , getContext().getString(R.string.cr_dialog_create_room_warning_title)
                , getContext().getString(R.string.cr_dialog_create_room_warning_message)
                , getContext().getString(R.string.cr_dialog_button_ok)
                , this::navigateCreateRoomPage
        ).show();
    }

    /**
     * Example: refreshPage(null) sets mNextPageId to null; the response has next "p2", so
     * append(list, null) clears and refills the rows, then mNextPageId becomes "p2". A retry sent
     * with "p2" arrives with mNextPageId "p2", and append adds to the existing rows. An empty
     * result shows the no-data background instead of the list.
     */
    private void appendFeedResponse(List<FeedListResponse.Feed> feedList, FeedListResponse response) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        mAdapter.append(feedList, mNextPageId);
        mRecyclerView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        mNoDataBg.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mNetworkErrorBg.setVisibility(View.GONE);

        // Must come after append, which needs the page id the request was sent with rather than
        // the next one.
        mNextPageId = response.data.next;
    }

    /** Static entry point used by DispatchRunnable kind 1. */
    public static void handleNetworkError(RoomListFragment fragment, int requestCode) {
        // Must be called on the main thread, because handleErrorCode changes views.
        fragment.handleErrorCode(requestCode);
    }

    /** Static entry point used by TaskRunnable4 kind 1. */
    public static void handleRoomEntry(RoomListFragment fragment, String title, String message, String button) {
        // Must be called on the main thread, because it builds and shows a dialog.
        fragment.displaySingleButtonDialog(title, message, button);
    }

    private void handleErrorCode(int errorCode) {
        // Clearing the adapter makes a failed load show only the error background; the next
        // successful append hides that background again.
        switch (errorCode) {
            case 200:
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                mNoDataBg.setVisibility(View.GONE);
                mNetworkErrorBg.setVisibility(View.VISIBLE);
                // mNextPageId still holds the page id of the failed request, since only
                // appendFeedResponse replaces it, so this repeats the same request. Only the feed
                // request (code 200, as refreshPage sends it) gets this treatment; other codes leave
                // the screen as it is.
                refreshPage(mNextPageId);
                break;
            default:
                break;
        }
    }

    private void refreshHeaderIconOnUpload() {
        setHeaderProfileIcon();
    }

    /**
     * Three outcomes: offline stops the spinner and sends nothing; logged out or not attached
     * keeps the spinner on, so loading shows until the connection event or another call retries;
     * otherwise it records the page id and sends request code 200 with region, token and page id.
     * A null id asks for the first page.
     */
    private void refreshPage(String nextPageId) {
        if (!Global.isNetworkConnected) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (!Global.isLogin || !isAdded()) {
            mSwipeRefreshLayout.setRefreshing(true);
            return;
        }

        // Recorded before sending, so appendFeedResponse can tell whether the answer replaces or
        // extends the list.
        mNextPageId = nextPageId;
        FeedListRequest request = new FeedListRequest(
                config().getUserSettings().getRegion(),
                config().getUserProfile().getToken(),
                nextPageId
        );
        proxy().sendRequest(200, request);
    }

    /**
     * Example: after setAction("share", p) the flag is false but the name is not accepted, so this
     * returns false and the action stays stored without ever running.
     */
    public boolean shouldHandleAction() {
        boolean handledAction = "join".equals(mAction) || "profile".equals(mAction)
                || "create".equals(mAction);
        return !mIsActionHandled && handledAction;
    }

    /**
     * The card flips to the following style and the shown count rises by one before any response;
     * the feed model itself is not changed here, and setFollowerCount derives the shown number
     * from it.
     */
    private void followAndRefresh(FeedListResponse.Feed feed, FeedUserViewHolder holder) {
        requestUserFollow(feed.user.userId);
        setFollowButton(holder, feed, true);
        setFollowerCount(holder, feed, true);
    }

    private void unfollowAndRefresh(FeedListResponse.Feed feed, FeedUserViewHolder holder) {
        requestUserUnfollow(feed.user.userId);
        setFollowButton(holder, feed, false);
        setFollowerCount(holder, feed, false);
    }

    /**
     * Each call also swaps the click listener, so the button always does the opposite of its
     * current look: the following style unfollows on tap, the follow style follows.
     */
    private void setFollowButton(FeedUserViewHolder holder, FeedListResponse.Feed feed,
                                 boolean following) {
        if (following) {
            holder.followButton
                    .setBackgroundResource(R.drawable.cr_color_capsule_stroke_blue);
            holder.followButton
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.cr_blue));
            holder.followButton
                    .setText(getContext().getString(R.string.cr_button_following));
            holder.followButton
                    .setOnClickListener(v -> unfollowWithUsernameCheck(feed, holder, v));
        } else {
            holder.followButton
                    .setBackgroundResource(R.drawable.cr_color_capsule_blue);
            holder.followButton
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.cr_white));
            holder.followButton
                    .setText(getContext().getString(R.string.cr_button_follow));
            holder.followButton
                    .setOnClickListener(v -> followWithUsernameCheck(feed, holder, v));
        }
    }

    private void setFollowerCount(FeedUserViewHolder holder, FeedListResponse.Feed feed,
                                  boolean following) {
        User user = feed.user;
        int followerCount = user.followerCount;

        // Adjusts only when the requested state differs from the model. With followerCount 10 and
        // the model not following, following=true shows 11 and following=false shows 10; binding
        // with the model's own state shows the stored count.
        if (following != user.following) {
            if (following) {
                followerCount++;
            } else {
                followerCount--;
            }
        }

        // The formatted number fills the count format string, and the result goes into the
        // follower-count view that userIdTextView is bound to.
        String followerCountText = ViewUtils.getCountFormatString(followerCount);
        String followerCountTextFormat = getString(R.string.cr_feed_item_user_follower_count);
        String finalFollowerCountText = String.format(followerCountTextFormat, followerCountText);
        holder.userIdTextView.setText(finalFollowerCountText);
    }

    private void followWithUsernameCheck(FeedListResponse.Feed feed, FeedUserViewHolder holder, View v) {
        // Anonymous users must set a name first; the follow then runs only as the dialog's
        // callback. If mActivity is null for an anonymous user, the tap does nothing.
        Runnable permissionsCheckListener = () -> followAndRefresh(feed, holder);

        // 프로필 수정 안했을 경우
        if (config().getUserProfile().isAnonymousUser()) {
            if (mActivity != null) {
                new ModifyUsernameDialog(mActivity, permissionsCheckListener).show();
            }
        } else {
            permissionsCheckListener.run();
        }
    }

    private void unfollowWithUsernameCheck(FeedListResponse.Feed feed, FeedUserViewHolder holder, View v) {
        Runnable permissionsCheckListener = () -> unfollowAndRefresh(feed, holder);

        // 프로필 수정 안했을 경우
        if (config().getUserProfile().isAnonymousUser()) {
            if (mActivity != null) {
                new ModifyUsernameDialog(mActivity, permissionsCheckListener).show();
            }
        } else {
            permissionsCheckListener.run();
        }
    }

    private void requestUserFollow(String targetUserId) {
        // Logs the analytics event, then sends code 6; requestUserUnfollow below sends the same
        // request type with code 7.
        Map<String, Object> params = AnalyticUtils.getFollowParams(targetUserId);
        AnalyticUtils.log(mActivity, "followUser", params);
        String roomToken = config().getUserProfile().getToken();
        UserFollowRequest userFollowRequest = new UserFollowRequest(roomToken, targetUserId);
        proxy().sendRequest(6, userFollowRequest);
    }

    private void requestUserUnfollow(String targetUserId) {
        Map<String, Object> params = AnalyticUtils.getFollowParams(targetUserId);
        AnalyticUtils.log(mActivity, "unfollowUser", params);
        String roomToken = config().getUserProfile().getToken();
        UserFollowRequest userFollowRequest = new UserFollowRequest(roomToken, targetUserId);
        proxy().sendRequest(7, userFollowRequest);
    }

    /* timer */
    private void startRefreshTimer() {
        // Removing first keeps at most one pending refresh, so repeated resumes and responses
        // reset the 60-second wait instead of stacking posts.
        mHandler.removeCallbacks(mPageRefreshRunnable);
        mHandler.postDelayed(mPageRefreshRunnable, REFRESH_DELAY);
    }

    private void stopRefreshTimer() {
        mHandler.removeCallbacks(mPageRefreshRunnable);
    }

    private void logPageImpression() {
        Map<String, Object> params =
                AnalyticUtils.getPageImpressionParams(
                        "roomList", null, null);
        AnalyticUtils.log(mActivity, "pageImpression", params);
    }

    /**
     * Fires once per post and does not post itself again; the next wait starts when
     * onFeedListResponse calls startRefreshTimer. If it skips because the fragment is hidden or
     * detached, no request is sent and the cycle stops until onResume or another feed response.
     */
    public class PageRefreshRunnable implements Runnable {
        private PageRefreshRunnable() {}

        @Override
        public void run() {
            if (isAdded() && !isHidden() && !DraritraManager.getInstance().isMainFragmentHidden()) {
                refreshPage(null);
            }
        }
    }

    /**
     * Maps each feed entry's type string to one of four view types and binds cards from it; room
     * and user cards call back into the fragment for navigation, follow changes, the onboarding
     * dialog and the admin ban menu.
     */
    public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * getItemViewType turns type strings into these values; TYPE_UNDEFINED gets the empty
         * layout in onCreateViewHolder.
         */
        private static final int TYPE_UNDEFINED = -1;
        private static final int TYPE_ROOM = 1;
        private static final int TYPE_USER = 2;
        private static final int TYPE_DIVIDER = 0;
        private static final int TYPE_BANNER = 3;

        /**
         * Final list mutated in place by append, clear and updateFollowButton; every change is
         * followed by a notify call.
         */
        private final List<FeedListResponse.Feed> mFeedList = new ArrayList<>();

        private FeedAdapter() {}

        public void append(List<FeedListResponse.Feed> feeds, String nextPageId) {
            // 다음 페이지 요청이 안되었다면 새 페이지 로딩한 것으로 보고 리스트 초기화
            if (nextPageId == null || nextPageId.isEmpty()) {
                mFeedList.clear();
            }
            mFeedList.addAll(feeds);
            // notifyDataSetChanged redraws every row on both the replace and the extend path.
            notifyDataSetChanged();
        }

        public void clear() {
            mFeedList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            FeedListResponse.Feed item = mFeedList.get(position);
            switch (item.type) {
                case "divider":
                    return TYPE_DIVIDER;
                case "roomCard":
                    return TYPE_ROOM;
                case "userCard":
                    return TYPE_USER;
                case "banner":
                    return TYPE_BANNER;
            }
            return TYPE_UNDEFINED;
        }

        @Override
        public int getItemCount() {
            return mFeedList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A position past the list end leaves the holder as it was.
            if (mFeedList.size() <= position) {
                return;
            }

            FeedListResponse.Feed feed = mFeedList.get(position);
            switch (getItemViewType(position)) {
                case TYPE_DIVIDER:
                    FeedDividerViewHolder dividerViewHolder = (FeedDividerViewHolder) holder;
                    dividerViewHolder.titleTextView.setText(feed.title);
                    break;
                case TYPE_ROOM:
                    FeedRoomViewHolder roomViewHolder = (FeedRoomViewHolder) holder;
                    // Reset then fill because holders are recycled: each view that
                    // initHolderRoomFromFeed shows conditionally is hidden first, so a previous
                    // room's header, thumbnails, names or admin menu never carry over.
                    initHolderRoom(roomViewHolder, feed);
                    roomViewHolder.itemView.setOnClickListener(v -> goToRoomFromItem(feed, v));

                    // The admin menu was hidden by the reset and is shown again only for admins.
                    if (config().isAdmin()) {
                        roomViewHolder.actionMenu.setVisibility(View.VISIBLE);
                        roomViewHolder.actionMenu.setOnClickListener(
                                v -> showRoomActionMenu(feed, v));
                    }

                    // The dialog gets its own holder, inflated without a parent and filled from
                    // the same feed with the join label visible. It fires on the first room card
                    // bound while the flag is true; the flag is cleared in memory and in
                    // preferences, so the dialog appears once.
                    if (mShouldShowRecommendRoom) {
                        FeedRoomViewHolder recommendRoomViewHolder = new FeedRoomViewHolder(
                                LayoutInflater.from(getContext()).inflate(
                                        R.layout.cr_feed_item_room, null));
                        initHolderRoom(recommendRoomViewHolder, feed);
                        recommendRoomViewHolder.joinIcon.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        View titleView = inflater.inflate(R.layout.cr_onboarding_join_room_title, null);
                        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                                .setCustomTitle(titleView)
                                .setView(recommendRoomViewHolder.itemView)
                                .create();
                        alertDialog.show();
                        recommendRoomViewHolder.itemView.setOnClickListener(
                                v -> onRecommendedRoomClick(alertDialog, feed, v));
                        // Both this and the next call make the window background transparent, so
                        // only the card layout appears over the dimmed screen.
                        alertDialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Window window = alertDialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);

                        mShouldShowRecommendRoom = false;
                        DraritraManager.getInstance().preferences().edit()
                                .putBoolean("key-onboarding-join-room", false).apply();

                        Map<String, Object> params = AnalyticUtils.getOnboardingImpressionParams("recommendRoom");
                        AnalyticUtils.log(mActivity, "onboardingImpression", params);
                    }
                    break;
                case TYPE_USER:
                    FeedUserViewHolder userViewHolder = (FeedUserViewHolder) holder;
                    // userIdTextView is the follower-count view, so the userId text set below is
                    // replaced by setFollowerCount in the same bind.
                    userViewHolder.itemView.setOnClickListener(v -> goToUserFromItem(feed, v));

                    userViewHolder.userNameTextView.setText(feed.user.userName);
                    userViewHolder.userIdTextView.setText(feed.user.userId);
                    userViewHolder.verifiedImageView.setVisibility(
                            feed.user.verified ? View.VISIBLE : View.GONE);
                    ViewUtils.setUserIcon(
                            userViewHolder.iconTextView,
                            userViewHolder.iconImageView,
                            feed.user.userName,
                            feed.user.avatar
                    );
                    // Bound with the model's own state, so the button matches the model and the
                    // count is shown unchanged.
                    setFollowButton(userViewHolder, feed, feed.user.following);
                    setFollowerCount(userViewHolder, feed, feed.user.following);
                    break;
                case TYPE_BANNER:
                    FeedBannerViewHolder bannerViewHolder = (FeedBannerViewHolder) holder;

                    // aspectRatio is width over height: 0 is treated as unset and becomes 2.5, and
                    // values below 0.5 are raised to 0.5. On a 1080x2340 display, ratio 0 gives
                    // 1080/2.5 = 432 px height and ratio 0.2 is raised to 0.5, giving 2160 px. The
                    // shorter side keeps the height the same in both orientations.
                    double aspectRatioWidth = feed.aspectRatio;
                    if (aspectRatioWidth == 0.0) {
                        aspectRatioWidth = 2.5;
                    } else {
                        aspectRatioWidth = Math.max(aspectRatioWidth, 0.5);
                    }

                    ViewGroup.MarginLayoutParams bannerMarginLayoutParams =
                            (ViewGroup.MarginLayoutParams) bannerViewHolder.bannerImageView.getLayoutParams();
                    int smallWidth = Math.min(Global.displayWidth, Global.displayHeight);
                    bannerMarginLayoutParams.height = (int) (smallWidth / aspectRatioWidth);
                    bannerViewHolder.bannerImageView.setLayoutParams(bannerMarginLayoutParams);
                    bannerViewHolder.itemView.setOnClickListener(v -> handleSchemeFromItem(feed, v));
                    ViewUtils.setImage(bannerViewHolder.bannerImageView, feed.imageUrl);
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == TYPE_DIVIDER) {
                // Each layout is inflated with the parent but not attached, so RecyclerView
                // attaches it and the parent's layout parameters apply.
                View view = LayoutInflater.from(getContext()).inflate(
                        R.layout.cr_feed_item_divider, viewGroup, false);
                return new FeedDividerViewHolder(view);
            } else if (viewType == TYPE_ROOM) {
                View view = LayoutInflater.from(getContext()).inflate(
                        R.layout.cr_feed_item_room, viewGroup, false);
                return new FeedRoomViewHolder(view);
            } else if (viewType == TYPE_USER) {
                View view = LayoutInflater.from(getContext()).inflate(
                        R.layout.cr_feed_item_user, viewGroup, false);
                return new FeedUserViewHolder(view);
            } else if (viewType == TYPE_BANNER) {
                View view = LayoutInflater.from(getContext()).inflate(
                        R.layout.cr_feed_item_banner, viewGroup, false);
                return new FeedBannerViewHolder(view);
            }
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.cr_feed_item_empty, viewGroup, false);
            return new FeedEmptyViewHolder(view);
        }

        private void initHolderRoom(FeedRoomViewHolder holder, FeedListResponse.Feed feed) {
            resetHolderRoomVisibility(holder);
            initHolderRoomFromFeed(holder, feed);
        }

        private void initHolderRoomFromFeed(FeedRoomViewHolder holder, FeedListResponse.Feed feed) {
            // The header row appears only when its type is "private" and its text is non-empty;
            // otherwise it stays hidden from the reset.
            Room.RoomHeader header = feed.room.header;
            if (header != null) {
                String type = header.type;
                String text = header.text;
                if (type != null && type.equals("private") &&
                        text != null && !text.isEmpty()) {
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.headerTextView.setText(text);
                }
            }

            holder.roomName.setText(feed.room.roomName);
            // The shown speaker count is hostCount + 1; a room with 2 hosts shows 3.
            holder.speakerCount.setText(String.valueOf(feed.room.hostCount + 1));
            holder.userCount.setText(String.valueOf(feed.room.currentUsers));

            List<User> userArrayList = feed.room.displayList;
            if (userArrayList != null) {
                // Only the first two users get thumbnails; a list of one user shows just the first
                // thumbnail, an empty list shows none.
                User user1 = userArrayList.size() > 0 ?
                        userArrayList.get(0) : null;
                User user2 = userArrayList.size() > 1 ?
                        userArrayList.get(1) : null;

                if (user1 != null) {
                    holder.userThumbnails[0].layout.setVisibility(View.VISIBLE);
                    ViewUtils.setUserIcon(
                            holder.userThumbnails[0].textView,
                            holder.userThumbnails[0].imageView,
                            user1.userName,
                            user1.avatar
                    );
                }
                if (user2 != null) {
                    holder.userThumbnails[1].layout.setVisibility(View.VISIBLE);
                    ViewUtils.setUserIcon(
                            holder.userThumbnails[1].textView,
                            holder.userThumbnails[1].imageView,
                            user2.userName,
                            user2.avatar
                    );
                }

                if (userArrayList.size() > 0) {
                    holder.userNameList.setVisibility(View.VISIBLE);
                    // A new LayoutManager and RoomUserAdapter are created on every bind; the inner
                    // list shows at most four names because of RoomUserAdapter.setData.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.userNameList.setLayoutManager(layoutManager);

                    RoomUserAdapter adapter = new RoomUserAdapter();
                    adapter.setData(userArrayList);

                    holder.userNameList.setAdapter(adapter);
                }
            }
        }

        private void resetHolderRoomVisibility(FeedRoomViewHolder holder) {
            holder.headerView.setVisibility(View.GONE);
            holder.userThumbnails[0].layout.setVisibility(View.GONE);
            holder.userThumbnails[1].layout.setVisibility(View.GONE);
            holder.userNameList.setVisibility(View.GONE);
            holder.joinIcon.setVisibility(View.GONE);
            holder.actionMenu.setVisibility(View.GONE);
        }

        private void onRecommendedRoomClick(AlertDialog alertDialog, FeedListResponse.Feed feed, View view) {
            // The dialog is closed first, then the click is logged and the room opens the same way
            // as a normal card tap.
            alertDialog.dismiss();

            Map<String, Object> params = AnalyticUtils.getOnboardingClickParams("recommendRoom", "join");
            AnalyticUtils.log(mActivity, "onboardingClick", params);

            goToRoomPage(feed.room);
        }

        private void showRoomActionMenu(FeedListResponse.Feed feed, View view) {
            // 방에 대한 관리자 작업 (ban) - UI click 후 api 호출
            PopupMenu popup = new PopupMenu(getContext(), view);
            // Every menu item leads to the same ban confirmation, since onBanMenuItemClick does
            // not look at which item was chosen.
            popup.setOnMenuItemClickListener(item -> onBanMenuItemClick(feed, item));
            MenuInflater inflater = new SupportMenuInflater(getContext());
            inflater.inflate(R.menu.cr_live_room_list_action_menu, popup.getMenu());
            popup.show();
        }

        private boolean onBanMenuItemClick(FeedListResponse.Feed feed, MenuItem item) {
            showDialog(
                    R.string.cr_ban_room_title,
                    R.string.cr_ban_room_message,
                    () -> sendBanRoomRequest(feed)
            );
            // Returning true marks the menu click as consumed.
            return true;
        }

        /**
         * Scans every row, so a user who appears on several cards is updated on each. The model's
         * flag is changed in place and notifyItemChanged rebinds the row, where setFollowButton
         * and setFollowerCount read the new flag; rows already in the requested state are skipped.
         */
        public void updateFollowButton(String targetUserId, boolean following) {
            for (int i = 0; i < mFeedList.size(); i++) {
                if (getItemViewType(i) == TYPE_USER) {
                    FeedListResponse.Feed feed = mFeedList.get(i);
                    if (feed.user.userId.equals(targetUserId) &&
                            feed.user.following != following) {
                        feed.user.following = following;
                        notifyItemChanged(i);
                    }
                }
            }
        }

        private void goToRoomFromItem(FeedListResponse.Feed feed, View view) {
            goToRoomPage(feed.room);
        }

        private void goToUserFromItem(FeedListResponse.Feed feed, View view) {
            goToUserPage(feed.user);
        }

        private void handleSchemeFromItem(FeedListResponse.Feed feed, View view) {
            ActionHandler.handleScheme(mActivity, feed.scheme);
        }

        private void sendBanRoomRequest(FeedListResponse.Feed feed) {
            // Code 1002 carries the user token, the admin token and the room id; onBanRoomResponse
            // reloads the feed on success.
            proxy().sendRequest(1002,
                    new BanRoomRequest(
                            config().getUserProfile().getToken(),
                            config().getAdminProfile().getAdminToken(),
                            feed.room.roomId));
        }
    }

    /**
     * Holder for the empty layout used for TYPE_UNDEFINED; onBindViewHolder binds nothing into it.
     */
    public static class FeedEmptyViewHolder extends RecyclerView.ViewHolder {
        public FeedEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class FeedDividerViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;

        public FeedDividerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.cr_feed_item_divider_tv);
        }
    }

    public static class FeedUserViewHolder extends RecyclerView.ViewHolder {
        View iconLayout;
        TextView iconTextView;
        ImageView iconImageView;
        ImageView verifiedImageView;
        TextView userNameTextView;
        TextView userIdTextView;
        TextView followButton;

        public FeedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.cr_feed_item_user_icon_layout);
            iconTextView = itemView.findViewById(R.id.cr_feed_item_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_feed_item_user_icon_iv);
            verifiedImageView = itemView.findViewById(R.id.cr_feed_item_user_verified_iv);
            userNameTextView = itemView.findViewById(R.id.cr_feed_item_user_name_tv);
            // Despite its name, userIdTextView is found by the follower-count id, which is why
            // setFollowerCount writes into it.
            userIdTextView = itemView.findViewById(R.id.cr_feed_item_user_follower_count_tv);
            followButton = itemView.findViewById(R.id.cr_feed_item_user_follow_action_tv);
        }
    }

    public static class RoomUserViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        ImageView verifiedIcon;
        ImageView speakerIcon;

        public RoomUserViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.cr_name);
            verifiedIcon = itemView.findViewById(R.id.cr_verified);
            speakerIcon = itemView.findViewById(R.id.cr_mic);
        }
    }

    /**
     * Used both for list rows and for the onboarding dialog's card, which is inflated without a
     * RecyclerView parent.
     */
    public static class FeedRoomViewHolder extends RecyclerView.ViewHolder {
        public static class UserThumbnail {
            View layout;
            TextView textView;
            ImageView imageView;
        }
        View headerView;
        TextView headerTextView;
        TextView roomName;
        ImageView actionMenu;
        /**
         * Always two entries, both filled in the constructor; initHolderRoomFromFeed and
         * resetHolderRoomVisibility index them as 0 and 1.
         */
        UserThumbnail[] userThumbnails = new UserThumbnail[2];

        RecyclerView userNameList;

        TextView speakerCount;
        TextView userCount;
        ImageView userIcon;
        ImageView speakerIcon;
        TextView joinIcon;

        public FeedRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.cr_live_room_list_item_header_ll);
            headerTextView = itemView.findViewById(R.id.cr_live_room_list_item_header_tv);
            roomName = itemView.findViewById(R.id.cr_live_room_list_item_room_name);
            actionMenu = itemView.findViewById(R.id.cr_live_room_list_item_action_menu);

            userThumbnails[0] = new FeedRoomViewHolder.UserThumbnail();
            userThumbnails[0].layout = itemView.findViewById(R.id.cr_user1);
            userThumbnails[0].textView = itemView.findViewById(R.id.cr_user1_icon_tv);
            userThumbnails[0].imageView = itemView.findViewById(R.id.cr_user1_icon_iv);

            userThumbnails[1] = new FeedRoomViewHolder.UserThumbnail();
            userThumbnails[1].layout = itemView.findViewById(R.id.cr_user2);
            userThumbnails[1].textView = itemView.findViewById(R.id.cr_user2_icon_tv);
            userThumbnails[1].imageView = itemView.findViewById(R.id.cr_user2_icon_iv);

            userNameList = itemView.findViewById(R.id.cr_user_list);

            speakerCount = itemView.findViewById(R.id.cr_speaker_count_tv);
            userCount = itemView.findViewById(R.id.cr_user_count_tv);
            userIcon = itemView.findViewById(R.id.cr_user_icon);
            speakerIcon = itemView.findViewById(R.id.cr_speaker_icon);
            joinIcon = itemView.findViewById(R.id.cr_join_icon);
        }
    }

    public static class FeedBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImageView;

        public FeedBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImageView = itemView.findViewById(R.id.cr_feed_item_banner_iv);
        }
    }

    /**
     * Inner adapter for the short name list inside a room card; it reads no fragment state besides
     * the context used to inflate rows.
     */
    public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserViewHolder> {
        private List<User> mUserList = new ArrayList<>();

        private RoomUserAdapter() {}

        /**
         * Copies at most the first four users into a fresh list; six users show four names. The
         * caller's list is not kept, so later changes to it do not reach the rows.
         */
        public void setData(List<User> userList) {
            mUserList = new ArrayList<>();
            for (int i = 0; i < userList.size() && i < 4; i++) {
                mUserList.add(userList.get(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RoomUserViewHolder holder, int position) {
            // A position past the list end leaves the row unchanged.
            if (position >= mUserList.size()) {
                return;
            }

            User user = mUserList.get(position);

            holder.userName.setText(user.userName);
            holder.verifiedIcon.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            // Role 3 hides the mic icon; every other role shows it.
            holder.speakerIcon.setVisibility(user.role == 3 ? View.GONE : View.VISIBLE);
        }

        @NonNull
        @Override
        public RoomUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.cr_feed_item_room_user, parent, false);
            return new RoomUserViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }
    }
}
