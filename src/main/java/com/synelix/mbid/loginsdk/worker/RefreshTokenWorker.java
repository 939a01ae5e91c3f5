package com.synelix.mbid.loginsdk.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.AccountRevoker;
import unnamed.MbidApiClient;
import unnamed.MbidTokenStore;
import unnamed.RefreshTokenCallback;

/**
 * Renews the account-ID tokens shortly before the access token expires (MbidTokenStore schedules
 * it under the tag "refresh_token_work"): the refresh token is traded for a new token pair, which
 * RefreshTokenCallback stores. A network failure retries later; a refused refresh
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
            new RefreshTokenCallback(new AccountRevoker(), 1).handleSuccess(response.body().string(), response, request);
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
