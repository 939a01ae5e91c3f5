package com.synelix.mbid.loginsdk.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synelix.mbid.loginsdk.data.model.RefreshTokenResp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.AccountPrefs;
import unnamed.MbidApiClient;
import unnamed.MbidConfig;
import unnamed.MbidTokenStore;
import unnamed.PrefsReader;

/**
 * Renews the account-ID tokens shortly before the access token expires (MbidTokenStore schedules
 * it under the tag "refresh_token_work"): the refresh token is traded for a new token pair, which
 * is stored like the other token answers. A network failure retries later; a refused refresh
 * ends the work, and the tokens then run out.
 */
public final class RefreshTokenWorker extends Worker {
    public RefreshTokenWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String refreshToken = MbidTokenStore.getRefreshToken();
        if (refreshToken.isEmpty()) {
            return Result.success();
        }
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", refreshToken);
        Request request = new Request.Builder()
                .url(MbidApiClient.BASE_URL + "/api/token/refresh")
                .headers(MbidApiClient.buildHeaders())
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8")))
                .build();
        try (Response response = MbidApiClient.instance.getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return Result.failure();
            }
            RefreshTokenResp tokens = new Gson().fromJson(response.body().string(), RefreshTokenResp.class);
            MbidTokenStore.accessToken = tokens.getAccessToken();
            AccountPrefs.preferences.edit().putString("mbid.accessToken", tokens.getAccessToken()).apply();
            MbidTokenStore.setAccessTokenExpiry(tokens.getAccessTokenExpiresAt());
            MbidTokenStore.refreshToken = tokens.getRefreshToken();
            new PrefsReader(MbidConfig.getAppContext()).putString("PREF_REFRESH_TOKEN_KEY", tokens.getRefreshToken());
            MbidTokenStore.setRefreshTokenExpiry(tokens.getRefreshTokenExpiresAt());
            if (tokens.getUser() != null) {
                MbidTokenStore.setAccessTokenUuid(tokens.getUser().getUuid());
            }
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
