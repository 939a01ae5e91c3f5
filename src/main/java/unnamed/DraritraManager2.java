package unnamed;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.ui.dialogs.WebViewDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The app's side of the live-rooms module: registers the app's listeners with the module, opens
 * it for an action with an identity token from the app's server, and supplies the user's name and
 * avatar.
 */
public final class DraritraManager2 implements DraritraSDK.ClientUserInfoInterface {
    private static DraritraManager2 sInstance;

    /** Identity token for the module and its expiry time in ms. */
    public static String cachedId = "";
    public static long expiryTime;
    public static String userName = "";
    public static boolean isDefaultName;
    /** Path of the avatar file handed to the module; written from cachedBitmap when needed. */
    public static String avatar;
    public static Bitmap cachedBitmap;

    private MainPage page;
    private boolean initialized;
    /** The module's room list in the app's activity. */
    public Fragment fragment;
    public boolean joined;
    public String roomId = "";
    public String roomName = "";

    public static synchronized DraritraManager2 getInstance() {
        if (sInstance == null) {
            sInstance = new DraritraManager2();
        }
        return sInstance;
    }

    public void register(MainPage page) {
        this.page = page;
        DraritraSDK sdk = DraritraSDK.getInstance();
        sdk.setClientUserInfoInterface(this);
        sdk.setNotificationListener(new DraritraNotifier(this, page));
        sdk.setAnalysisListener(new DraritraAnalysisListener());
        sdk.setPodcasterInterface(new PodcasterViewProvider(this, page));
    }

    /** On logout: the token and the room state are dropped and the module's pages closed. */
    public void reset() {
        cachedId = "";
        expiryTime = 0;
        joined = false;
        roomId = "";
        roomName = "";
        if (fragment != null) {
            DraritraManager.getInstance().popFragment(fragment.getTag());
            fragment = null;
        }
    }

    /**
     * Opens the module for the action (join, create, profile; null only opens it). A missing or
     * expired token is first fetched from the app's server; its callback then starts the module.
     */
    public void handleAction2(MainPage page, String action, JSONObject params) {
        if (!cachedId.isEmpty() && expiryTime > Calendar.getInstance().getTimeInMillis()) {
            DraritraSDK sdk = DraritraSDK.getInstance();
            if (!initialized) {
                sdk.init(page, "lanmevia.mb32", "20.03", cachedId);
                initialized = true;
            }
            sdk.handleAction(page, action, params);
            fragment = DraritraManager.getInstance().mainFragment();
            return;
        }
        String url = ApiClient.buildUrl("auth/generateIdentityToken", null);
        if (initialized) {
            ApiClient.enqueueGetWithListener(url, new IdentityTokenCallback(this, page, action, params, page, page));
        } else {
            initialized = true;
            ApiClient.enqueueGetWithListener(url, new IdentityTokenCallback(this, page, page, action, params, page));
        }
    }

    /** The room banner's close button: the room is left and the module's pages closed. */
    public void dismiss() {
        if (page != null) {
            page.draritraBannerContainer.removeAllViews();
        }
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        joined = false;
        roomId = "";
        roomName = "";
        DraritraManager.getInstance().popFragment(fragment.getTag());
        fragment = null;
    }

    /** A tap on the room banner: the banner goes and the room list shows again. */
    public void show(MainPage page) {
        page.draritraBannerContainer.removeAllViews();
        page.draritraBannerContainer.setVisibility(android.view.View.GONE);
        if (fragment != null && fragment.isAdded()) {
            page.getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /** A podcast row's follow button, as elsewhere in the app. */
    public static void bindFollowButton(TextView followButton, String mbId, String id, String imageUrl, String title,
                                        String publisher, MainPage page, DraritraManager2 manager) {
        MixerBoxUtils.setupFollowButton(page, followButton, id, mbId, title, imageUrl, "podcast", "");
    }

    /** Opens the podcast's membership page. */
    public static void showSponsorDialog(MainPage page, String membershipUrl, String podcastId, String title,
                                         String source, MainPage host) {
        JSONObject event = new JSONObject();
        try {
            event.put("podcastId", podcastId);
            event.put("source", source);
        } catch (Exception ignored) {
        }
        MixerBoxUtils.sendTraceEvent(page, "clickSponsorPodcast", event);
        page.runOnUiThread(() -> new WebViewDialog(host, title, membershipUrl).show());
    }

    @Override
    public String getAvatar() {
        if (avatar == null && cachedBitmap != null && page != null) {
            File file = new File(page.getFilesDir(), "cr-client-avatar.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                avatar = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return avatar;
    }

    /** The app keeps one name; the part before its last space is the first name. */
    @Override
    public String getFirstName() {
        if (isDefaultName || userName == null) {
            return "";
        }
        int space = userName.trim().lastIndexOf(' ');
        return space < 0 ? userName.trim() : userName.trim().substring(0, space);
    }

    @Override
    public String getLastName() {
        if (isDefaultName || userName == null) {
            return "";
        }
        int space = userName.trim().lastIndexOf(' ');
        return space < 0 ? "" : userName.trim().substring(space + 1);
    }

    @Override
    public void onUserAvatarChanged(Bitmap bitmap) {
        cachedBitmap = bitmap;
        avatar = null;
    }

    @Override
    public void onUserNameChanged(String name) {
        userName = name;
        isDefaultName = false;
    }
}
