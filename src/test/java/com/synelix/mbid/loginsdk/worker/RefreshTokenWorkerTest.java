package com.synelix.mbid.loginsdk.worker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import java.util.concurrent.Executors;

import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountPrefs;
import unnamed.MbidTokenStore;
import unnamed.PrefsReader;

/** The login SDK's token refresh: the worker trades the stored refresh token for a new token pair. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTokenWorkerTest {
    @Test
    public void anExpiredRefreshTokenIsNotTradedOnALaterRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHost.start(true);
        // the refresh token an earlier sign-in stored, which ran out an hour ago
        new PrefsReader(app).preferences.edit().putString("PREF_REFRESH_TOKEN_KEY", "mbrt-old").commit();
        AccountPrefs.preferences.edit().putLong("mbid.refreshToken.expiresAt", System.currentTimeMillis() / 1000 - 3600).commit();

        TestWorkerBuilder.from(app, RefreshTokenWorker.class, Executors.newSingleThreadExecutor()).build().doWork();
        ListenableWorker.Result again = TestWorkerBuilder.from(app, RefreshTokenWorker.class, Executors.newSingleThreadExecutor()).build().doWork();

        assertEquals(ListenableWorker.Result.success(), again);
        assertEquals("", MbidTokenStore.getRefreshToken());
    }
}
