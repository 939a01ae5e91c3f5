package app.draritra.vlive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.draritra.vlive.events.ConnectionChangedEvent;
import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.ClientProxyListener;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.CreateRoomDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;
import app.draritra.vlive.utils.Global;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;

/**
 * Runs the module inside the host activity: the signed-in config, the server proxy, the module's
 * preferences, and the stack of module pages shown over the host (each page finishes by its tag).
 */
public class DraritraManager implements ClientProxyListener {
    private static final String TAG = "DraritraManager";
    private static final String MAIN_FRAGMENT_TAG = "draritra-main";
    private static DraritraManager sInstance;

    private final Config mConfig = new Config();
    private final ClientProxy mProxy = new ClientProxy();
    private final List<String> mFragmentTags = new ArrayList<>();
    private FragmentActivity mActivity;
    private SharedPreferences mPreferences;
    private ClientInfo mClient;
    private int mFragmentCount;

    public boolean inRoom;
    public String currentRoomName = "";
    public String currentRoomOwnerAvatar = "";

    public static synchronized DraritraManager getInstance() {
        if (sInstance == null) {
            sInstance = new DraritraManager();
        }
        return sInstance;
    }

    /** The host app that runs the module. */
    public static class ClientInfo {
        public String appId;
        public String appVersion;

        public ClientInfo(String appId, String appVersion) {
            this.appId = appId;
            this.appVersion = appVersion;
        }
    }

    /**
     * Binds the module to the activity and reloads the saved profile and region.
     */
    public void init(FragmentActivity activity, String appId, String appVersion) {
        mActivity = activity;
        mClient = new ClientInfo(appId, appVersion);
        mPreferences = activity.getSharedPreferences("draritra", Context.MODE_PRIVATE);
        mConfig.getUserProfile().setUserName(mPreferences.getString("key-user-name", ""));
        mConfig.getUserProfile().setUserFirstName(mPreferences.getString("key-user-first-name", ""));
        mConfig.getUserProfile().setUserLastName(mPreferences.getString("key-user-last-name", ""));
        mConfig.getUserProfile().setAvatar(mPreferences.getString("key-image-url", ""));
        mConfig.getUserSettings().setRegion(mPreferences.getString("key-region", null));
        Global.isNetworkConnected = ApiClient.isNetworkAvailable(activity);
        mProxy.registerProxyListener(this);
    }

    /** Logs in to the rooms server with the host's identity token (request 0). */
    public void login(String clientIdToken) {
        JSONObject request = new JSONObject();
        try {
            request.put("appId", mClient.appId);
            request.put("appVersion", mClient.appVersion);
            request.put("idToken", clientIdToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mProxy.sendRequest(0, request);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        LoginResponse.Data data = response.data;
        Config.UserProfile profile = mConfig.getUserProfile();
        profile.setToken(data.token);
        profile.setEnableCreateRoom(data.enableCreateRoom);
        profile.setIsPowerUser(data.powerUser);
        profile.setCreateRoomAvailableOptions(data.createRoomAvailableOptions);
        if (data.user != null) {
            profile.setUserId(data.user.userId);
            profile.setUserName(data.user.userName);
            profile.setAvatar(data.user.avatar);
            profile.setAnonymous(data.user.anonymous);
            profile.setAgoraUid(data.user.uid);
        }
        Global.isLogin = true;
        if (data.powerUser) {
            // The admin login answers this challenge.
            mProxy.sendRequest(3, new UserRequest(data.token));
        }
        if (data.user == null && mActivity != null) {
            // No user for this identity yet: the onboarding creates one.
            String tag = nextTag();
            mActivity.runOnUiThread(() -> setFragment(OnboardingFragment.newInstance(tag), tag));
        }
        EventBus.getDefault().post(new ConnectionChangedEvent(true));
    }

    @Override
    public void onCreateUserResponse(CreateUserResponse response) {
        mConfig.getUserProfile().setToken(response.data.token);
        if (response.data.user != null) {
            mConfig.getUserProfile().setUserId(response.data.user.userId);
        }
    }

    @Override
    public void onChallengeResponse(ChallengeResponse response) {
        mConfig.getUserSettings().setChallengeInfo(response.data);
    }

    @Override
    public void onAdminLoginResponse(AdminLoginResponse response) {
        mConfig.getAdminProfile().setAdminToken(response.data);
    }

    public Config config() {
        return mConfig;
    }

    public ClientProxy proxy() {
        return mProxy;
    }

    public SharedPreferences preferences() {
        return mPreferences;
    }

    public ClientInfo client() {
        return mClient;
    }

    /** True when the module runs in its own app rather than inside a host app. */
    public boolean clientIsDraritraApp() {
        return mClient != null && "app.draritra".equals(mClient.appId);
    }

    public Fragment mainFragment() {
        return mActivity == null ? null : mActivity.getSupportFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG);
    }

    public boolean isMainFragmentHidden() {
        Fragment fragment = mainFragment();
        return fragment == null || fragment.isHidden();
    }

    /**
     * Shows the room list (once) and hands it the action to run.
     */
    public void showMainFragment(String action, JSONObject params) {
        RoomListFragment fragment = (RoomListFragment) mainFragment();
        if (fragment == null) {
            fragment = RoomListFragment.newInstance(MAIN_FRAGMENT_TAG);
            fragment.setAction(action, params);
            setFragment(fragment, MAIN_FRAGMENT_TAG);
            // Run at once: the host keeps the list it finds by mainFragment() right after this.
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.getSupportFragmentManager().executePendingTransactions();
            }
        } else {
            fragment.setAction(action, params);
            mActivity.getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Opens a module page: 2 is a room, 3 the user search, 4 a user's profile, 12 the create-room
     * page. The create-with-options page (10) is not part of this module's source and is not opened.
     */
    public void setFragment(int type, Bundle bundle) {
        if (type == 2) {
            String tag = nextTag();
            RoomFragment fragment = RoomFragment.newInstance(tag);
            if (bundle != null) {
                fragment.getArguments().putAll(bundle);
            }
            setFragment(fragment, tag);
        } else if (type == 3) {
            String tag = nextTag();
            setFragment(SearchUserDialogFragment.newInstance(tag), tag);
        } else if (type == 4) {
            String tag = nextTag();
            setFragment(UserProfileDialogFragment.newInstance(tag, bundle), tag);
        } else if (type == 12) {
            CreateRoomDialogFragment fragment = CreateRoomDialogFragment.newInstance(nextTag());
            if (bundle != null) {
                fragment.getArguments().putAll(bundle);
            }
            setFragment(fragment, fragment.getArguments().getString("fragment-tag"));
        } else {
            Log.w(TAG, "page " + type + " is not available");
        }
    }

    private String nextTag() {
        return "draritra-" + (++mFragmentCount);
    }

    private void setFragment(Fragment fragment, String tag) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        mFragmentTags.add(tag);
        if (fragment instanceof DialogFragment) {
            // Pages are also opened while the host runs a transaction (the room list's pending action
            // on resume), so the dialog is committed, not executed at once.
            ((DialogFragment) fragment).show(manager, tag);
        } else {
            manager.beginTransaction().add(android.R.id.content, fragment, tag).commitAllowingStateLoss();
        }
    }

    /** Closes the page with this tag; a tag already closed is ignored. */
    public void popFragment(String tag) {
        if (!mFragmentTags.remove(tag) || mActivity == null) {
            return;
        }
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** The page on top, or null when no module page is open. */
    public Fragment topFragment() {
        if (mActivity == null || mFragmentTags.isEmpty()) {
            return null;
        }
        return mActivity.getSupportFragmentManager().findFragmentByTag(mFragmentTags.get(mFragmentTags.size() - 1));
    }

    public void goBack() {
        Fragment fragment = topFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackButtonPress();
        } else if (fragment instanceof BaseDialogFragment) {
            ((BaseDialogFragment) fragment).onBackButtonPress();
        } else if (!mFragmentTags.isEmpty()) {
            popFragment(mFragmentTags.get(mFragmentTags.size() - 1));
        }
    }
}
