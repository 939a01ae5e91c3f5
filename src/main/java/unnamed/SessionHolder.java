package unnamed;

import android.content.Context;

/**
 * The login SDK's current session. update stores data in the SDK's own preferences file.
 */
public final class SessionHolder {
    public SessionInfo data;

    public final void update() {
        MbidConfig.getAppContext().getSharedPreferences("mbidInternal", Context.MODE_PRIVATE).edit()
                .putString("mbid.session", new com.google.gson.Gson().toJson(data)).apply();
    }
}
