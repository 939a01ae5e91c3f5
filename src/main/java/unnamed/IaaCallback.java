package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The server's answer naming an in-app ad page (url): kind 0 (the in-app ad check, an ad asked for by id from a web
 * ad) stores it as the ad module's in-app ad and asks the main page for the loading dialog (IaaLoadEvent), which
 * then shows it; kind 1 (the ad a launch's campaign names) shows the page at once in the main page's web dialog.
 */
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
            if (!url.isEmpty() && this.kind == 0) {
                String title = data.optString("title", "");
                SharedPreferences prefs = IaaManager.getPreferences(this.activity);
                new InAppWebData(url, title, data.optString("headerTextColor", null), data.optString("headerBgColor", null),
                        data.optString("headerCloseBtnColor", null)).persist(this.activity, prefs);
                prefs.edit().putInt(this.activity.getString(IaaStrings.pref_key_setting_iaa_id), data.optInt("id", -1))
                        .putBoolean(this.activity.getString(IaaStrings.pref_key_IsImageIaa), false)
                        .putString(this.activity.getString(IaaStrings.pref_key_setting_iaa_url), url)
                        .putString(this.activity.getString(IaaStrings.pref_key_setting_iaa_title), title)
                        .commit();
                EventBus.getDefault().post(new IaaLoadEvent());
            } else if (!url.isEmpty() && this.activity instanceof MainPage) {
                runOnUIThread(() -> ((MainPage) this.activity).showWebDialog(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
