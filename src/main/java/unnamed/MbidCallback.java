package unnamed;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback of the account-ID API (the request-callback role of CommonHelpers, apart so that the
 * SDK's requests do not pull in that class's other roles). Each answer first updates the stored
 * offset between the server's clock and the device's; a 2xx answer with a body goes to
 * handleSuccess, anything else (and a failed call, with its error) to handleResult.
 */
public abstract class MbidCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        handleResult(null, null, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int status = response.code();
        // OkHttp lets a body be read only once, so it is read here and the text is passed on.
        ResponseBody responseBody = response.body();
        String body = responseBody != null ? responseBody.string() : null;
        // A failure while storing the clock offset is swallowed, so the result is still
        // dispatched below.
        try {
            String date = response.header("date");
            long serverTime = 0L;
            if (date != null) {
                try {
                    serverTime = Date.parse(date);
                } catch (Exception e) {
                    serverTime = 0L;
                }
            }
            // Offset in seconds between the server's "date" header and the local clock.
            if (serverTime != 0L) {
                MbidConfig.getConfig().setMBID_LAST_TIMESTAMP_OFFSET(serverTime / 1000 - System.currentTimeMillis() / 1000);
            }
        } catch (Exception ignored) {
        }
        if (status >= 200 && status <= 299 && body != null && !body.isEmpty()) {
            handleSuccess(body, response, call.request());
        } else {
            handleResult(body, response, null);
        }
    }

    public void handleResult(String result, Response response, Throwable error) {
    }

    public void handleSuccess(String body, Response response, Request request) {
    }
}
