/*
 * Routes in-app links and named events either to SDK screens or to outside apps. handleScheme
 * parses a URI and branches on its scheme. Web links open in a WebViewDialog, and store links open
 * a store listing with a web fallback. The app's own scheme turns the host into an event name and
 * the query into a JSONObject for handle. Any other scheme launches a generic view intent. handle
 * sends "join", "profile" and "create" to methods that build a Bundle for
 * DraritraManager.setFragment; the create path first runs on the UI thread and can ask anonymous
 * users for a username.
 */
package app.draritra.vlive.classes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.ui.dialogs.WebViewDialog;

import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable4;
import unnamed.LayoutUtils;

public class ActionHandler {

    public static void handleJoin(Activity activity, JSONObject data) {
        // optString returns "" for an absent key, so a join without roomId still opens the screen
        // with an empty id. The user always joins as a non-owner, and endWhenLeave defaults to
        // false.
        String roomId = data.optString("roomId");
        boolean endWhenLeave = data.optBoolean("endWhenLeave", false);
        String enterRoomBy = data.optString("by");
        Bundle bundle = new Bundle();
        bundle.putBoolean("is-room-owner", false);
        bundle.putString("room-id", roomId);
        bundle.putBoolean("end-when-leave", endWhenLeave);
        bundle.putString("enter-room-by", enterRoomBy);
        DraritraManager.getInstance().setFragment(2, bundle);
    }

    public static void handleOpenProfile(Activity activity, JSONObject data) {
        String userId = data.optString("userId");
        // An absent or empty userId does nothing, so no profile screen opens.
        if (!userId.isEmpty()) {
            Bundle bundle = LayoutUtils.createStringBundle("userId", userId);
            DraritraManager.getInstance().setFragment(4, bundle);
        }
    }

    public static void handleCreateRoom(Activity activity, JSONObject data) {
            try {
            // runOnUiThread runs the runnable at once when already on the UI thread. In that case
            // a BadTokenException thrown while it shows a window is caught here; a queued
            // runnable's exception is not.
            activity.runOnUiThread(new ActionRunnable4(data, activity));
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
        }
    }

    public static void handle(Activity activity, String event, JSONObject data) {
        Objects.toString(data);
        // Only one of these comparisons can match a given event, so at most one handler runs.
        // Unknown events are ignored.
        if (event != null && !event.isEmpty()) {
            if (event.equals("join")) {
                handleJoin(activity, data);
            }
            if (event.equals("profile")) {
                handleOpenProfile(activity, data);
            }
            if (event.equals("create")) {
                handleCreateRoom(activity, data);
            }
        }
    }

    public static boolean handleScheme(Context context, String href) {
        Uri uri = Uri.parse(href);
        String scheme = uri.getScheme();
        // A relative href with no scheme, or a null context, returns false. true means the link
        // was handled.
        if (scheme == null || context == null) return false;
        if (scheme.equals("http") || scheme.equals("https")) {
            String urlStr = uri.toString();
            new WebViewDialog(context, "", urlStr).show();
        } else if (scheme.equals("market")) {
            String appPackageName = uri.getQueryParameter("id");
            if (appPackageName == null || appPackageName.isEmpty()) return false;
            try {
                safedkStartActivity(context, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                // The web fallback is not wrapped, so a second ActivityNotFoundException
                // propagates to the caller.
                safedkStartActivity(context, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (scheme.equals("draritra")) {
            String host = uri.getHost();
            if (host == null) return false;
            // get parameters
            JSONObject object = new JSONObject();
            Set<String> set = uri.getQueryParameterNames();
            for (String key : set) {
                if (key != null) {
                    // For a repeated key, getQueryParameter returns only the first value.
                    String value = uri.getQueryParameter(key);
                    if (value != null) {
                        try {
                            object.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // trigger appropriate function
            if (!(context instanceof Activity)) return false;
            ActionHandler.handle((Activity) context, host, object);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safedkStartActivity(context, intent);
                // After handing the link to another app, the SDK steps back one page if it can.
                // Any exception, including no app for the URI, returns false.
                if (DraritraSDK.getInstance().canGoBack()) {
                    DraritraSDK.getInstance().goBack();
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /////////////////////////////////////////////////////////////

    private static void openCreateRoomFragment(JSONObject data) {
        String from = data.optString("from");
        String name = data.optString("roomName");
        boolean unlimited = data.optBoolean("unlimited", false);
        boolean assignedTopic = data.optBoolean("assignedTopic", false);
        boolean endWhenLeave = data.optBoolean("endWhenLeave", false);
        Bundle bundle = new Bundle();
        // Empty strings are left out, so the fragment sees the key as absent rather than "".
        if (!from.isEmpty()) bundle.putString("create-room-from", from);
        if (!name.isEmpty()) bundle.putString("create-room-with-name", name);
        bundle.putBoolean("create-room-with-unlimited", unlimited);
        bundle.putBoolean("create-room-with-assigned-topic", assignedTopic);
        bundle.putBoolean("create-room-end-when-leave", endWhenLeave);
        List<CreateRoomOption> options = DraritraManager.getInstance().config().getUserProfile().getCreateRoomAvailableOptions();
        // A null or empty option list picks fragment 12, and one or more options pick fragment 10.
        if (options != null && options.size() > 0) {
            DraritraManager.getInstance().setFragment(10, bundle);
        } else {
            DraritraManager.getInstance().setFragment(12, bundle);
        }
    }

    private static void confirmUsernameThenRun(JSONObject data, Activity activity) {
        Runnable runnable = () -> startCreateRoomFragment(data);
        boolean isAnonymousUser = DraritraManager.getInstance().config().getUserProfile().isAnonymousUser();
        // Anonymous users get a ModifyUsernameDialog holding the runnable, so the dialog decides
        // when creation starts. Other users open the create screen at once.
        if (isAnonymousUser) {
            new ModifyUsernameDialog(activity, runnable).show();
        } else {
            runnable.run();
        }
    }

    public static void confirmUsernameThenCreateRoom(Activity activity, JSONObject data) {
        confirmUsernameThenRun(data, activity);
    }

    public static void startCreateRoomFragment(JSONObject data) {
        openCreateRoomFragment(data);
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log line comes before the null check, so it is written on every call, even for a
        // null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
