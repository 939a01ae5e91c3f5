/*
 * Handles the reply to an identity-token request. On success it calls the superclass first, then
 * reads the "auth/generateIdentityToken" object. It stores the token and an absolute expiry time
 * in static fields of DraritraManager2, which all instances share, and posts a DispatchRunnable7
 * to the UI thread when the token is non-empty. The two constructors set mode 0 or mode 1. The
 * modes differ only in the code handed to DispatchRunnable7, 24 or 25, and failures pass to the
 * superclass unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class IdentityTokenCallback extends ApiCallback {
    public final int mode;
    public final DraritraManager2 tokenStore;
    public final Context appContext;
    public final String url;
    public final JSONObject payload;
    public final MainPage activity;

    /**
     * Mode 0 constructor. It takes appContext before url, while the mode 1 constructor takes it
     * after payload, so the argument order selects the mode.
     */
    public IdentityTokenCallback(DraritraManager2 tokenStore, Context context, Context appContext, String url, JSONObject payload, MainPage activity) {
        super(context, false);
        this.mode = 0;
        this.tokenStore = tokenStore;
        this.appContext = appContext;
        this.url = url;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        switch (this.mode) {
            case 0:
                super.success(body, response, request);

                try {
                    // A body that is not JSON, or that lacks this key, throws here before either
                    // static field changes.
                    JSONObject json = (new JSONObject(body)).getJSONObject("auth/generateIdentityToken");
                    DraritraManager2.cachedId = json.optString("token");
                    long expiresIn = json.optLong("expiresIn");
                    long now = Calendar.getInstance().getTimeInMillis();
                    // expiresIn counts seconds. For example, 3600 at now = 1,000,000 ms gives
                    // 3,600,000 + 1,000,000 = 4,600,000 ms. A missing expiresIn reads as 0, so the
                    // expiry equals now.
                    long expiry = expiresIn * 1000L + now;

                    DraritraManager2.expiryTime = expiry;
                    // A missing token reads as empty, which skips the UI dispatch while the expiry
                    // is still stored.
                    if (!DraritraManager2.cachedId.isEmpty()) {
                        this.runOnUIThread(new DispatchRunnable7(this, 24));
                    }
                } catch (Exception e) {
                }
                break;
            default:
                super.success(body, response, request);

                try {
                    JSONObject json = (new JSONObject(body)).getJSONObject("auth/generateIdentityToken");
                    DraritraManager2.cachedId = json.optString("token");
                    long expiresIn = json.optLong("expiresIn");
                    long now = Calendar.getInstance().getTimeInMillis();
                    long expiry = expiresIn * 1000L + now;

                    DraritraManager2.expiryTime = expiry;
                    if (!DraritraManager2.cachedId.isEmpty()) {
                        this.runOnUIThread(new DispatchRunnable7(this, 25));
                    }
                } catch (Exception e) {
                }
        }
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        switch (this.mode) {
            case 0:
                super.failure(body, response, error);
                break;
            default:
                super.failure(body, response, error);
        }
    }

    /**
     * Mode 1 constructor. It differs from mode 0 only in argument order and in the dispatch code
     * used on success.
     */
    public IdentityTokenCallback(DraritraManager2 tokenStore, Context context, String url, JSONObject payload, Context appContext, MainPage activity) {
        super(context, false);
        this.mode = 1;
        this.tokenStore = tokenStore;
        this.url = url;
        this.payload = payload;

        this.appContext = appContext;
        this.activity = activity;
    }
}
