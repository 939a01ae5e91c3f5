/*
 * Process-wide singleton that decides whether an incoming push is shown, posts it through
 * NotificationManager, plays sound and vibration on older Android versions, and records the
 * display time or the player reload flags in PreferenceCache. shownPushIds starts null; while it
 * stays null, no duplicate check is made and each push's own shouldShow decides. Pushes tagged
 * "OneSignal" are posted whenever they are shown. Others also need their type enabled and more
 * than ten minutes since the last display, unless debug is set. After showing, a PushSendLambda
 * task runs on the IO scope.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows incoming pushes as notifications. Background work runs on scope, built from a new job
 * combined with the IO dispatcher.
 */
public final class PushNotifier implements CoroutineScope {
    /**
     * Created once under the class lock in getInstance, always with the application context, so
     * the stored context is never the caller's Activity.
     */
    public static PushNotifier instance;
    public final Context context;
    public final CoroutineContext coroutineContext;
    /**
     * Stays null until something assigns it; handlePush, shouldShow and prepare all treat null as
     * "no ids known".
     */
    public ArrayList<String> shownPushIds;
    public final CoroutineScope scope;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public static synchronized PushNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new PushNotifier(context.getApplicationContext());
        }
        return instance;
    }

    public PushNotifier(Context context) {
        this.context = context;
        // IO dispatcher plus a fresh Job; every launch in this class runs on a scope built from
        // this context.
        this.coroutineContext = Dispatchers.getIO().plus(JobKt.Job(null));
        this.scope = CoroutineScopeKt.CoroutineScope(getCoroutineContext());
        if (this.shownPushIds == null) {
            // Launched on each construction, and the constructor returns without waiting for it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstalledPackagesSuspendLambda(this, null));
        }
    }

    // Shows a push that was not shown before; otherwise only stores the player reload flags.
    public final void handlePush(PushPayload push, String type) {
        if (Preconditions2.areEqual(type, "OneSignal")) {
            ArrayList<String> shownIds = this.shownPushIds;
            // Nested ternary. With no id list, push.shouldShow decides. With a list, an id already
            // in it gives false without consulting push.shouldShow; otherwise push.shouldShow
            // decides.
            boolean shouldShow = shownIds != null ? !shownIds.contains(push.id) ? push.shouldShow() : false : push.shouldShow();
            if (shouldShow) {
                vibrate(this.context, push);
                playSound(this.context, push);
                Notification notification = push.buildNotification();
                int notificationId = push.getNotificationId();
                NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    try {
                        // The tag is the id plus "_onesignal". A later notify with the same tag
                        // and id replaces this notification instead of adding a second one.
                        notificationManager.notify(notificationId + "_onesignal", notificationId, notification);
                    } catch (Exception e) {
                        // A failure to post is reported and swallowed; the display time is still
                        // written and the follow-up task still launched.
                        ErrorReporter.getInstance().report(e);
                    }
                }
                // This time is what the ten-minute window for non-OneSignal pushes is measured
                // from.
                PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasttimedisplaypush", this.context);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushSendLambda(this.context, push, null));
            } else {
                // A push that is not shown still sets both reload flags from its payload.
                PreferenceCache.putBoolean(this.context, "shouldreloadplayer", push.reloadPlayer);
                PreferenceCache.putBoolean(this.context, "shouldforecereloadplayer", push.forceReload);
            }
        } else {
            ArrayList<String> shownIds = this.shownPushIds;
            boolean shouldShow = shownIds != null ? !shownIds.contains(push.id) ? push.shouldShow() : false : push.shouldShow();
            if (shouldShow) {
                vibrate(this.context, push);
                playSound(this.context, push);
                Notification notification = push.buildNotification();
                Context applicationContext = this.context.getApplicationContext();
                // "dailyPush" follows enabledailypush and "editorPick" follows enableeditorpush,
                // both defaulting to true. Any other type counts as enabled without reading
                // preferences, so type "news" gives true.
                boolean typeEnabled = Preconditions2.areEqual(push.type, "dailyPush") ? PreferenceCache.getBoolean(applicationContext, "enabledailypush", true) : !Preconditions2.areEqual(push.type, "editorPick") || PreferenceCache.getBoolean(applicationContext, "enableeditorpush", true);
                // With a last display at 1,000,000 ms and now at 1,300,000 ms, the gap is 300,000,
                // not above 600,000, so the push is not posted. debug bypasses both this window
                // and typeEnabled.
                if ((typeEnabled && Calendar.getInstance().getTimeInMillis() - PreferenceCache.getLong(0L, "lasttimedisplaypush", applicationContext) > TimeUnit.MINUTES.toMillis(10)) || push.debug) {
                    int notificationId = push.getNotificationId();
                    NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        try {
                            notificationManager.notify(notificationId + "_firebase", notificationId, notification);
                        } catch (Exception e) {
                            ErrorReporter.getInstance().report(e);
                        }
                    }
                    // Written only when the push was actually posted, so a blocked push does not
                    // restart the window.
                    PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasttimedisplaypush", this.context);
                }
                // Runs even when the preference or the window blocked posting, and vibration and
                // sound have already run by then.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushSendLambda(this.context, push, null));
            } else {
                PreferenceCache.putBoolean(this.context, "shouldreloadplayer", push.reloadPlayer);
                PreferenceCache.putBoolean(this.context, "shouldforecereloadplayer", push.forceReload);
            }
        }
    }

    // The OneSignal service's steps of the OneSignal case of handlePush, where the SDK posts the
    // notification: the same check, then sound and vibration, then the follow-up task.
    public final boolean shouldShow(PushPayload push) {
        ArrayList<String> shownIds = this.shownPushIds;
        return shownIds != null ? !shownIds.contains(push.id) ? push.shouldShow() : false : push.shouldShow();
    }

    /**
     * Same vibration and sound as handlePush; both do nothing from Android O on.
     */
    public final void beforeShow(Context context, PushPayload push) {
        vibrate(context, push);
        playSound(context, push);
    }

    // Remembers the id, so the same push is not shown again while the ids are loaded.
    public final void prepare(Context context, PushPayload push) {
        // With a null list the id is not kept, so nothing here prevents the same push from showing
        // again.
        if (this.shownPushIds != null) {
            this.shownPushIds.add(push.id);
        }
    }

    public final void afterShow(Context context, PushPayload push) {
        // Uses the context passed in, not the stored one.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushSendLambda(context, push, null));
    }

    public static void vibrate(Context context, PushPayload push) {
        // Only below API 26 and only when the push asks for it; the vibration lasts 150 ms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && push.vibrateEnabled) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(150L);
            }
        }
    }

    public static void playSound(Context context, PushPayload push) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && push.soundEnabled) {
            String soundName = push.soundName;
            // Only the three listed names map to a raw resource.
            int soundResId = 0;
            // An unknown sound name leaves soundResId at 0, so nothing plays.
            if (TextUtil.textMatches(soundName, "chime", false)) {
                soundResId = R.raw.chime;
            } else if (TextUtil.textMatches(soundName, "piano", false)) {
                soundResId = R.raw.piano;
            } else if (TextUtil.textMatches(soundName, "success", false)) {
                soundResId = R.raw.success;
            }
            if (soundResId != 0) {
                try {
                    // The sound is addressed as an android.resource URI built from the package
                    // name and resource id. Any exception, including a null ringtone, is printed
                    // and ignored.
                    RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId)).play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Runs the "onReceiveResponse" actions of the push payload, if any.
    public static void handleReceiveResponse(PushPayload push) {
        String payload = push.payload;
        // An empty payload skips parsing entirely.
        if (payload.length() > 0) {
            try {
                JSONObject object = new JSONObject(payload);
                // A missing or JSON-null key does nothing. A value that is not an array throws
                // JSONException, which is printed and ignored.
                if (!object.isNull("onReceiveResponse")) {
                    JSONArray responses = object.getJSONArray("onReceiveResponse");
                    boolean debug = push.debug;
                    // True when either the title or the body nickname list is non-empty.
                    boolean nicknamePush = !push.titleNicknames.isEmpty() || !push.bodyNicknames.isEmpty();
                    String username = PreferenceCache.getStringOrDefault(MyApplication.appContext, "username", "");
                    // hasNickname is the negation of TextUtil.textMatches against "Acme"; the
                    // username defaults to an empty string when none is stored.
                    boolean hasNickname = !TextUtil.textMatches(username, "Acme", false);
                    ArrayList list = new ArrayList<>();
                    // The flags are sent as the strings "true" or "false". These four pairs and
                    // the response array all go to MixerBoxUtils.sendTrace.
                    list.add(new Pair("debug", "" + debug));
                    list.add(new Pair("nicknamePush", "" + nicknamePush));
                    list.add(new Pair("hasNickname", "" + hasNickname));
                    list.add(new Pair("notificationId", push.id));
                    MixerBoxUtils.sendTrace(MyApplication.appContext, responses, list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
