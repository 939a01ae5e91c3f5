package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;

/**
 * Remote push token: the token Firebase hands the app is the one the app sends to fcm/updateToken (after a Facebook
 * user's login on the main page).
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    @Test
    public void theNewTokenReachesUpdateToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("keyisfacebooklogin", true).commit();
        List<Activity> created = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        Activity facebook = StartHost.start(true);
        assertEquals(FacebookActivity.class, facebook.getClass());
        MainPage page = (MainPage) created.stream().filter(a -> a instanceof MainPage).findFirst().orElseThrow(AssertionError::new);

        // Firebase hands the app its token
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onNewToken("fcm-token-1");

        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        ApiClient.httpClient = ApiClient.httpClient.newBuilder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            sent.add(response.code() + " " + chain.request().url());
            return response;
        }).build();

        // Facebook's login screen answers the main page: logged in
        Intent login = facebook.getIntent();
        LoginClient.Request request = login.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("fb-token-1", request.getApplicationId(), "fb-user-1", request.getPermissions(), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3_600_000), new Date(), null);
        Intent result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadowOf(page).receiveResult(login, Activity.RESULT_OK, result);
        for (int i = 0; i < 100 && sent.stream().noneMatch(s -> s.contains("fcm/updateToken")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(String.valueOf(sent), sent.stream().anyMatch(s -> s.startsWith("200 ") && s.contains("fcm/updateToken") && s.contains("fcmToken=fcm-token-1")));
    }
}
