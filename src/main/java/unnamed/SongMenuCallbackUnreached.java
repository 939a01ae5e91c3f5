/*
 * Handles a Facebook login's outcome for the Activity held in first. On success it records the
 * login in preferences, stops MainPage playback, stores the current access token, sends a trace
 * event and shows a toast. It then clears a player flag and shows a success dialog. If showing
 * that dialog throws, it hands the Activity and the String in second to
 * Preconditions2.runOnActivity instead. Cancel and error return without acting.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Matrix;

import androidx.viewbinding.ViewBinding;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonIOException;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryStackTraceFactory;
import io.sentry.internal.debugmeta.IDebugMetaLoader;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.protocol.SentryThread;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;
/**
 * The Facebook-login kind of SongMenuCallback (first is the Activity, second the login source),
 * which nothing in this version constructs: AppUtils.startFacebookLogin registers
 * FacebookLoginResultCallback, the app part that was split out of it. It sets a player flag
 * (binder.player.alertDialog2) and calls Preconditions2.runOnActivity, which the tree does not
 * have. Moved here verbatim; only the class and constructor names follow the new class name.
 * This class is not part of the build.
 */
public final class SongMenuCallbackUnreached implements FacebookCallback {
    public int kind;
    public Object first;
    public Object second;

    /**
     * Swaps the order: arg2 becomes first, which onSuccess casts to Activity, and arg1 becomes
     * second. For example, (0, "src", act) gives first = act and second = "src".
     */
    public SongMenuCallbackUnreached(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.first = arg2;
        this.second = arg1;
    }

    /**
     * Keeps the arguments in order, so the Activity must come first here.
     */
    public SongMenuCallbackUnreached(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        LoginResult result = (LoginResult) obj;
        // first must be an Activity, or this cast throws ClassCastException before any preference
        // is written.
        PreferenceCache.putBoolean((Activity) this.first, "islogin", true);
        Activity activity = (Activity) this.first;
        // The onboarding flag is set only when login happens from OnBoardingActivity.
        if (activity instanceof OnBoardingActivity) {
            PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
        }
        Activity activity3 = (Activity) this.first;
        if (activity3 instanceof MainPage) {
            ((MainPage) activity3).stopPlayback();
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // With no current token, an empty string is stored under facebooktoken, while
        // keyisfacebooklogin is still set to true.
        if (accessToken == null) {
            str = "";
        } else {
            str = accessToken.getToken();
        }
        MixerBoxUtils.sendTraceEvent((Activity) this.first, "ConnectFB", null);
        PreferenceCache.putString((Activity) this.first, "facebooktoken", str);
        PreferenceCache.putBoolean((Activity) this.first, "keyisfacebooklogin", true);
        MixerBoxUtils.showToastMessage((Activity) this.first, ((Activity) this.first).getResources().getString(R.string.dialog_loading), 1);
        Activity activity4 = (Activity) this.first;
        if (activity4 instanceof MainPage) {
            // playerController and service.binder are null-checked, but service is dereferenced
            // without a check.
            MusicServiceBinder serviceBinder = ((MainPage) activity4).playerController;
            if (serviceBinder != null) {
                PlayerBinder binder = serviceBinder.service.binder;
                if (binder != null) {
                    // Only a MainPage with a live binder gets alertDialog2 reset; any other
                    // Activity skips this.
                    binder.player.alertDialog2 = false;
                }
            }
        }
        // Passing null as the last argument supplies no second button, so the dialog has only its
        // OK button.
        Dialog dialog = DialogUtils.createMessageDialog((Activity) this.first, ((Activity) this.first).getResources().getString(R.string.login_success_title), ((Activity) this.first).getResources().getString(R.string.successfully_login_content), ((Activity) this.first).getResources().getString(R.string.dialog_ok), null);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DismissListener(this, 1));
        try {
            // The dialog is not shown on a finishing Activity, and then no fallback runs either.
            if (!((Activity) this.first).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            Activity activity5 = (Activity) this.first;
            // Reached only when show() throws. second is cast to String here, so it must be a
            // String or null.
            Preconditions2.runOnActivity(activity5, new ActivityRunnable2(activity5, (String) this.second, 1), null, true);
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException facebookException) {
        // The message is read and discarded, so an error leaves all state unchanged.
        facebookException.getMessage();
    }
}
