/*
 * Suspend lambda that sets up the SDK configuration from its initializer's context and never
 * suspends. It stores the context and the default locale's language and country in MbidConfig. It
 * then copies the API and secret keys from the application's manifest metadata into MbidConfig and
 * the internal shared preferences, but only for keys that are still empty. Finally it creates a
 * notification channel from API 26, installs activity and session trackers if absent, and loads
 * the sqlcipher native library, reporting the outcome to a LibraryLoader.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.synelix.mbid.loginsdk.MBIDAutoInitializer;

import java.util.Locale;

public final class InitMbidSdkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MBIDAutoInitializer initializer;

    @Override
    public final Object invoke(Object coroutineScope, Object seed) {
        // Builds a fresh instance through create and runs its body at once; Unit is returned
        // whatever the body returns.
        final InitMbidSdkCoroutine coroutine = (InitMbidSdkCoroutine) create((CoroutineScope) coroutineScope, (Continuation) seed);
        final Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object seed) {
        final Object param = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this resumption carries a failed Result.
        ResultKt.throwOnFailure(seed);
        Context appContext = this.initializer.getContext();
        // With no context the whole setup is skipped and Unit is still returned.
        if (appContext != null) {
            MbidConfig.appContext = appContext;
            MbidConfig.setLocale(Locale.getDefault().getLanguage());
            MbidConfig.setCountry(Locale.getDefault().getCountry());
            try {
                ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (ai.metaData != null) {
                    // TextUtils.isEmpty is true for both null and empty, so a key that is already
                    // set is never overwritten by the manifest value.
                    if (TextUtils.isEmpty(MbidConfig.getApiKey())) {
                        Object apiKeyVal = ai.metaData.getString("com.mixerbox.mbid.sdk.APIKey");
                        // A missing metadata entry becomes an empty string, so the field and the
                        // stored preference never hold null.
                        if (apiKeyVal == null) apiKeyVal = "";

                        MbidConfig.apiKey = (String) apiKeyVal;
                        // ensures the preference holder is initialized
                        SharedPreferences prefs = AccountPrefs.preferences;
                        // apply writes the preference in the background without reporting errors;
                        // mode 0 is MODE_PRIVATE.
                        MbidConfig.getAppContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.api.key", (String) apiKeyVal).apply();
                    }
                    if (TextUtils.isEmpty(MbidConfig.getSecretKey())) {
                        Object secretKeyVal = ai.metaData.getString("com.mixerbox.mbid.sdk.SecretKey");
                        if (secretKeyVal == null) secretKeyVal = "";

                        // Same steps as for the API key, under the secret key's preference name.
                        MbidConfig.secretKey = (String) secretKeyVal;
                        SharedPreferences prefs = AccountPrefs.preferences;
                        MbidConfig.getAppContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.secret.key", (String) secretKeyVal).apply();
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                // without application info the keys are left as they are
            }
            // The action is built on every version but invoked only from API 26, where
            // notification channels exist.
            CreateNotificationChannelAction channelAction = new CreateNotificationChannelAction(appContext);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelAction.invoke();
            }


            // The cast throws ClassCastException unless the context is the Application itself.
            Application application = ((Application) appContext);
            // The static field guards registration, so lifecycle callbacks are added at most once
            // while the instance is kept, even if this body runs again.
            if (MbidActivityTracker.instance == null) {
                MbidActivityTracker.instance = new MbidActivityTracker();
                application.registerActivityLifecycleCallbacks(MbidActivityTracker.instance);
            }
            // Checked separately, so a session tracker is created even when an activity tracker
            // already existed.
            if (MbidActivityTracker.sessionTracker == null) {
                MbidActivityTracker.sessionTracker = new MbidSessionTracker();
            }

            final String libraryName = "sqlcipher";
            final LibraryLoader success = new LibraryLoader(appContext, 1);
            try {
                // A direct load is tried first; when it succeeds, LibraryLoader gets true at once
                // and ReLinker is not used.
                System.loadLibrary(libraryName);
                success.invoke(true);
            } catch (UnsatisfiedLinkError e) {
                // the library could not be loaded directly, so ReLinker loads it on a background
                // thread and tells the loader whether that worked
                ReLinker.loadLibrary(appContext, libraryName, new ReLinker.LoadListener() {
                    @Override
                    public void success() {
                        success.invoke(true);
                    }

                    @Override
                    public void failure(Throwable t) {
                        success.invoke(false);
                    }
                });
            }
        }

        return Unit.INSTANCE;
    }

    public InitMbidSdkCoroutine(MBIDAutoInitializer initializer, Continuation completion) {
        // Arity 2 matches the two arguments of Function2.
        super(2, completion);
        this.initializer = initializer;
    }

    @Override
    public final Continuation create(Object seed1, Continuation seed2) {
        // The first argument is ignored; only the continuation and the shared initializer carry
        // into the new instance.
        Continuation cont = seed2;
        return new InitMbidSdkCoroutine(this.initializer, cont);
    }
}
