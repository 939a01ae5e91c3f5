/*
 * Static cache of the MBID login tokens, backed by preferences. Each getter loads its value from
 * preferences while the in-memory copy is empty or 0, and each setter updates memory and
 * preferences. The refresh token itself is stored through PrefsReader under
 * PREF_REFRESH_TOKEN_KEY, while the expiries and the uuid are stored in AccountPrefs.
 * getRefreshToken also checks the refresh expiry, in epoch seconds, and once it has passed it
 * clears the token and may show a re-login notice. setAccessTokenExpiry stores the access expiry
 * and, when auto refresh is on, schedules a RefreshTokenWorker ten minutes before that expiry.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.synelix.mbid.loginsdk.ReLoginNotifyActivity;
import com.synelix.mbid.loginsdk.worker.RefreshTokenWorker;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

public abstract class MbidTokenStore {

    /**
     * Empty means not loaded, so getAccessToken reads preferences again on every call while no
     * token is stored.
     */
    public static String accessToken = "";
    public static String refreshToken = "";
    /**
     * In epoch seconds; 0 means not loaded or cleared, and a negative value skips the expiry check
     * entirely.
     */
    public static long refreshTokenExpiresAt = 0L;
    public static String accessTokenUuid = "";

    public static String getAccessToken() {
        String token;
        if (TextUtils.isEmpty(MbidTokenStore.accessToken)) {
            token = AccountPrefs.preferences.getString("mbid.accessToken", "");
            // The value is normalized to "" so the field is never null.
            if (token == null) {
                token = "";
            }
            MbidTokenStore.accessToken = token;
        }
        return MbidTokenStore.accessToken;
    }

    public static String getRefreshToken() {
        String existingToken;
        if (TextUtils.isEmpty(refreshToken)) {
            PrefsReader prefsReader = new PrefsReader(MbidConfig.getAppContext());
            existingToken = prefsReader.getString("PREF_REFRESH_TOKEN_KEY");
            if (existingToken == null) existingToken = "";
            refreshToken = existingToken;
        }

        // Preferences are read only while the cached value is 0, so a value already set through
        // setRefreshTokenExpiry is kept.
        if (refreshTokenExpiresAt == 0L) {
            refreshTokenExpiresAt = AccountPrefs.preferences.getLong("mbid.refreshToken.expiresAt", 0L);
        }

        if (refreshTokenExpiresAt > 0L) {
            if (refreshTokenExpiresAt == 0L) {
                refreshTokenExpiresAt = AccountPrefs.preferences.getLong("mbid.refreshToken.expiresAt", 0L);
            }

            // Expiry is compared in seconds; for example, with expiresAt 1000, a time of 1,000,500
            // ms (1000 s) is not yet expired, while 1,001,000 ms (1001 s) is.
            long currentTime = System.currentTimeMillis() / 1000;
            if (refreshTokenExpiresAt < currentTime) {
                // Clears the expired token and resets the expiry to 0 in memory and prefs, so later
                // calls skip this branch and return empty.
                refreshToken = "";
                new PrefsReader(MbidConfig.getAppContext()).putString("PREF_REFRESH_TOKEN_KEY", "");
                setRefreshTokenExpiry(0L);
                String mbidRedirectClass = MbidConfig.getConfig().getMBID_REDIRECT_CLASS();
                // The notice needs both the built-in logout dialog and the notify flag. The flag
                // is then turned off and saved through setConfig, so later expiries do not show
                // the notice again unless something sets the flag back.
                if (MbidConfig.getConfig().getMBID_ENABLE_BUILT_IN_LOGOUT_DIALOG()) {
                    if (MbidConfig.getConfig().getMBID_NOTIFY_RELOGIN_DIALOG()) {
                        MbidConfig.getConfig().setMBID_NOTIFY_RELOGIN_DIALOG(false);
                        MbidConfig.setConfig(MbidConfig.getConfig());
                        Intent intent = new Intent(MbidConfig.getAppContext(), ReLoginNotifyActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With a redirect class name, a PendingIntent to that class is put in the
                        // "pendingIntent" extra; an unknown class name is printed and the notice
                        // opens without the extra.
                        if (mbidRedirectClass != null) {
                            try {
                                Class<?> clazz = Class.forName(mbidRedirectClass);
                                Intent targetIntent = new Intent(MbidConfig.getAppContext(), clazz);
                                PendingIntent pendingIntent;
                                // FLAG_IMMUTABLE exists from API 23 (M), so older devices get
                                // FLAG_UPDATE_CURRENT alone.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    pendingIntent = PendingIntent.getActivity(MbidConfig.getAppContext(), 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent = PendingIntent.getActivity(MbidConfig.getAppContext(), 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                intent.putExtra("pendingIntent", pendingIntent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        startActivitySafely(MbidConfig.getAppContext(), intent);
                    }
                }
                // The stored token was just cleared, so the caller gets "" here and on later calls
                // until a new token is saved.
                return "";
            }
        }

        return MbidTokenStore.refreshToken;
    }

    /**
     * Logs the call through the SafeDK logger first; a null intent is logged but not started.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Context context2 = context;
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context2.startActivity(intent);
        }
    }

    /**
     * The field changes at once, while apply writes the preference in the background.
     */
    public static void setRefreshTokenExpiry(long newExpiry) {
        refreshTokenExpiresAt = newExpiry;
        long value = refreshTokenExpiresAt;
        AccountPrefs.preferences.edit().putLong("mbid.refreshToken.expiresAt", value).apply();
    }

    public static void setAccessTokenUuid(String value) {
        Preconditions2.checkNotNullParameter(value, "value");
        accessTokenUuid = value;
        AccountPrefs.preferences.edit().putString("mbid.accessToken.uuid", accessTokenUuid).apply();
    }

    /**
     * currentExpiry is in seconds, as the SECONDS.toMillis conversion shows, and it is stored
     * whether or not auto refresh is enabled.
     */
    public static void setAccessTokenExpiry(long currentExpiry) {
        AccountPrefs.preferences.edit().putLong("mbid.accessToken.expiresAt", currentExpiry).apply();
        if (MbidConfig.getConfig().getMBID_ENABLE_AUTO_REFRESH_TOKEN()) {
            long currentTimeMillis = System.currentTimeMillis();
            long expiryTimestamp = TimeUnit.SECONDS.toMillis(currentExpiry);
            long refreshWindow = TimeUnit.MINUTES.toMillis(10);
            // The worker runs ten minutes before expiry; for example, with an expiry of 10,000 s
            // and the current time at 9,000,000 ms, the delay is 10,000,000 − 600,000 − 9,000,000
            // = 400,000 ms.
            long timeUntilRefresh = (expiryTimestamp - refreshWindow) - currentTimeMillis;
            long delay = 0L;
            if (timeUntilRefresh > 0L) {
                delay = timeUntilRefresh;
            }

            // When the expiry is less than ten minutes away or already past, the delay stays 0,
            // nothing is cancelled or queued, and any earlier request is left in place.
            if (delay != 0L) {
                Context context = MbidConfig.getAppContext();
                WorkManager wm = WorkManager.getInstance(context);

                // Work tagged "refresh_token_work" is cancelled before a new request with that tag
                // is queued.
                wm.cancelAllWorkByTag("refresh_token_work");

                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RefreshTokenWorker.class)
                        .addTag("refresh_token_work")
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .build();
                wm.enqueue(workRequest);
            }
        }
    }

}
