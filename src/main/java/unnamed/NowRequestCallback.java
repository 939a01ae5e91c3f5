/*
 * An ApiCallback whose kind selects how a request's result is handled. Kinds 2 to 7 ignore
 * failures and close responses without handing them to the base class. Other kinds use the base
 * handling, and kind 0 also reads the returned body as an MBNowResp and posts its URL as a search
 * load on the default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import java.io.IOException;

import lanmevia.mb32.model.MBNowResp;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class NowRequestCallback extends ApiCallback {
    public final int kind;

    public NowRequestCallback(Context context, int i) {
        super(context, false);
        this.kind = i;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // For kinds 2 to 7 a failed request is dropped silently; other kinds get the base failure
        // handling.
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            default:
                super.onFailure(call, iOException);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Closing the response releases its body and connection, since these kinds never
                // read it.
                response.close();
                break;
            default:
                super.onResponse(call, response);
                return;
        }
    }

    @Override
    public final void success(String str, Response response, Request request) {
        switch (this.kind) {
            case 0:
                super.success(str, response, request);
                // Gson returns null for an empty body, so a non-empty JSON body carrying a URL is
                // expected here. The URL goes through Preconditions2.checkNotNull before it
                // becomes the query, and the event is posted as a LOAD_SEARCH.
                MBNowResp nowResp = (MBNowResp) new com.google.gson.Gson().fromJson(str, MBNowResp.class);
                NowState nowState = new NowState();
                String url = nowResp.getUrl();
                Preconditions2.checkNotNull(url, "<set-?>");
                nowState.query = url;
                nowState.setLoadType(WebNavigationType.LOAD_SEARCH);
                EventBus.getDefault().post(nowState);
                return;
            case 1:
                super.success(str, response, request);
                return;
            default:
                super.success(str, response, request);
                return;
        }
    }
}
