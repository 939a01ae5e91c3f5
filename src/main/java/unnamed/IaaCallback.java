package unnamed;

import android.app.Activity;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** Answer to the in-app-ad check: when the server names an ad page (url), it is shown in the page's web dialog. */
public final class IaaCallback extends ApiCallback {
    public final Activity activity;
    public final int kind;

    public IaaCallback(int kind, Activity activity) {
        super(activity, false);
        this.kind = kind;
        this.activity = activity;
    }

    public IaaCallback(Activity activity, int kind) {
        this(kind, activity);
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        try {
            JSONObject data = PlaylistResponses.data(body);
            String url = data.optString("url", "");
            if (!url.isEmpty() && this.activity instanceof MainPage) {
                runOnUIThread(() -> ((MainPage) this.activity).showWebDialog(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
