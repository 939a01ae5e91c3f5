package app.draritra.vlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Entry point of the live-rooms module for the host app. The host sets its listeners, starts the
 * module with init and opens pages with handleAction; the pages then run on the host's activity.
 */
public class DraritraSDK {
    private static DraritraSDK sInstance;

    private boolean mInitialized;

    private ClientUserInfoInterface mClientUserInfoInterface;
    private ClientConfigInterface mClientConfigInterface;
    private PodcasterInterface mPodcasterInterface;
    private NotificationListener mNotificationListener;
    private AnalysisListener mAnalysisListener;
    // The host sets none of these; the pages check them for null.
    private LifecycleListener mLifecycleListener;
    private EventListener mEventListener;
    private LoginManagerListener mFacebookLoginManagerListener;
    private LoginManagerListener mInstagramLoginManagerListener;
    private LoginManagerListener mTwitterLoginManagerListener;

    public static synchronized DraritraSDK getInstance() {
        if (sInstance == null) {
            sInstance = new DraritraSDK();
        }
        return sInstance;
    }

    /**
     * Binds the module to the host activity and logs in to the rooms server with the host's
     * identity token.
     */
    public void init(Activity activity, String appId, String appVersion, String clientIdToken) {
        DraritraManager.getInstance().init((FragmentActivity) activity, appId, appVersion);
        DraritraManager.getInstance().login(clientIdToken);
        mInitialized = true;
    }

    /**
     * A new identity token logs in again, once the module has been started.
     */
    public void updateClientIdToken(String clientIdToken) {
        if (mInitialized) {
            DraritraManager.getInstance().login(clientIdToken);
        }
    }

    /**
     * Opens the room list and hands it the action (join, profile or create) to run once logged in.
     */
    public void handleAction(Activity activity, String action, JSONObject params) {
        DraritraManager.getInstance().showMainFragment(action, params != null ? params : new JSONObject());
    }

    public boolean canGoBack() {
        return DraritraManager.getInstance().topFragment() != null;
    }

    public void goBack() {
        DraritraManager.getInstance().goBack();
    }

    public void postOnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        Fragment fragment = DraritraManager.getInstance().topFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void postRequestPermissionsResultEvent(int requestCode, boolean granted) {
        Fragment fragment = DraritraManager.getInstance().topFragment();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, new String[0], new int[]{granted ? 0 : -1});
        }
    }

    public String getCurrentRoomName() {
        return DraritraManager.getInstance().currentRoomName;
    }

    public String getCurrentRoomOwnerAvatar() {
        return DraritraManager.getInstance().currentRoomOwnerAvatar;
    }

    public ClientUserInfoInterface getClientUserInfoInterface() {
        return mClientUserInfoInterface;
    }

    public void setClientUserInfoInterface(ClientUserInfoInterface clientUserInfoInterface) {
        mClientUserInfoInterface = clientUserInfoInterface;
    }

    public ClientConfigInterface getClientConfigInterface() {
        return mClientConfigInterface;
    }

    public PodcasterInterface getPodcasterInterface() {
        return mPodcasterInterface;
    }

    public void setPodcasterInterface(PodcasterInterface podcasterInterface) {
        mPodcasterInterface = podcasterInterface;
    }

    public NotificationListener getNotificationListener() {
        return mNotificationListener;
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        mNotificationListener = notificationListener;
    }

    public AnalysisListener getAnalysisListener() {
        return mAnalysisListener;
    }

    public void setAnalysisListener(AnalysisListener analysisListener) {
        mAnalysisListener = analysisListener;
    }

    public LifecycleListener getLifecycleListener() {
        return mLifecycleListener;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public LoginManagerListener getFacebookLoginManagerListener() {
        return mFacebookLoginManagerListener;
    }

    public LoginManagerListener getInstagramLoginManagerListener() {
        return mInstagramLoginManagerListener;
    }

    public LoginManagerListener getTwitterLoginManagerListener() {
        return mTwitterLoginManagerListener;
    }

    /** The host's user: names and avatar for onboarding, and changes made in the module. */
    public interface ClientUserInfoInterface {
        String getAvatar();

        String getFirstName();

        String getLastName();

        void onUserAvatarChanged(Bitmap avatar);

        void onUserNameChanged(String userName);
    }

    /** Remote settings of the host, answered through the callback. */
    public interface ClientConfigInterface {
        void getConfig(String type, String key, ClientConfigCallback callback);

        String getContactEmail();
    }

    public interface ClientConfigCallback {
        void onGetConfig(Object config);
    }

    /** Podcast rows and sponsor pages of the host, shown on user profiles. */
    public interface PodcasterInterface {
        View getPodcastsView(String podcasterName, List podcastIds);

        void onSponsorButtonImpression(String podcastId, String membershipUrl, String title);

        void openSponsorPage(String podcastId, String source);
    }

    public interface NotificationListener {
        void sendNotification(Context context, String title, String body, String type, Map customData);
    }

    public interface AnalysisListener {
        void sendLog(Context context, String key, Map params);

        void sendExceptionLog(Context context, Throwable throwable);
    }

    public interface LifecycleListener {
        void create(Context context);

        void start(Context context);

        void resume(Context context);

        void pause(Context context);

        void stop(Context context);

        void destroy(Context context);
    }

    public interface EventListener {
        void onSdkFinished();
    }

    public interface LoginManagerListener {
        void requestLogin(Context context);
    }
}
