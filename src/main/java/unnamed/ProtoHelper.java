/*
 * Reacts to the outcome of a Facebook login, with kind deciding how delegate is read. Cancel and
 * error both send a ReLoginFbAfter401 trace event with a status. They then drop the SDK's current
 * access token, blank the stored token, clear the Facebook-login flag and reopen login. On
 * success, kind 6 treats delegate as a CountDownLatch and releases a waiting thread. Any other
 * kind treats delegate as an Activity: it stores the new token and, when that Activity is
 * MainPage, follows up with a GET request.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.google.gson.JsonIOException;
import com.synelix.mbid.loginsdk.receiver.TimeChangeReceiver;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.TransformImageView;

import io.sentry.ILogger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtoHelper implements FacebookCallback {
    /**
     * Only onSuccess reads this. A value of 6 means delegate must be a CountDownLatch. Any other
     * value, and both onCancel and onError whatever kind is, need delegate to be an Activity, or
     * the cast throws ClassCastException.
     */
    public int kind;
    public Object delegate;

    @Override
    public final void onCancel() {
        // The toast text comes from this activity's resources, so a wrong delegate type fails
        // here, before any login state is cleared.
        Activity activity = (Activity) this.delegate;
        MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.facebook_relogin_cancel), Toast.LENGTH_LONG);
        JSONObject traceData = new JSONObject();
        try {
            traceData.put("status", "cancel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The trace is sent even if put failed; in that case the JSON object goes out empty.
        MixerBoxUtils.sendTraceEvent((Activity) this.delegate, "ReLoginFbAfter401", traceData);
        // All three pieces of login state are cleared before startLoginWithExtras. This means the
        // login screen opens with no Facebook token in the SDK or in preferences and the
        // Facebook-login flag false.
        AccessToken.setCurrentAccessToken(null);
        PreferenceCache.putString((Activity) this.delegate, "facebooktoken", "");
        PreferenceCache.putBoolean((Activity) this.delegate, "keyisfacebooklogin", false);
        MixerBoxUtils.startLoginWithExtras((Activity) this.delegate, null);
    }

    @Override
    public final void onError(FacebookException error) {
        Activity activity = (Activity) this.delegate;
        MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.facebook_relogin_error), Toast.LENGTH_LONG);
        JSONObject traceData = new JSONObject();
        try {
            traceData.put("status", "fail");
        } catch (JSONException ignored) {
        }
        // This uses the same event name and status key as onCancel, but with the value fail, so
        // the two outcomes can be told apart.
        MixerBoxUtils.sendTraceEvent((Activity) this.delegate, "ReLoginFbAfter401", traceData);
        AccessToken.setCurrentAccessToken(null);
        PreferenceCache.putString((Activity) this.delegate, "facebooktoken", "");
        PreferenceCache.putBoolean((Activity) this.delegate, "keyisfacebooklogin", false);
        MixerBoxUtils.startLoginWithExtras((Activity) this.delegate, null);
    }

    public ProtoHelper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 6:
                ((CountDownLatch) this.delegate).countDown();
                return;
            default:
                // Replaces any token that onCancel or onError blanked with the fresh one from the
                // login result.
                PreferenceCache.putString((Activity) this.delegate, "facebooktoken", ((LoginResult) result).getAccessToken().getToken());
                Activity activity = (Activity) this.delegate;
                // Only MainPage triggers the follow-up request to the URL from buildFcmTokenUrl,
                // handled by ApiCallback. Other activities just keep the stored token.
                if (activity instanceof MainPage) {
                    ApiClient.enqueueGetWithListener(ApiClient.buildFcmTokenUrl(activity), new ApiCallback(activity, false));
                    return;
                }
                return;
        }
    }

}
