package unnamed;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default branch of PageResponseCallback2.success (every mode other than 0), moved here
 * verbatim. Nothing in this version constructs PageResponseCallback2 with another mode (the only
 * caller, ListItemClickHandler2, passes 0), and the branch needs classes and members that exist
 * nowhere (PageLoadTask, RadioFragment.nextPage/appendItems/listener), so this file is left out of
 * the build.
 */
public final class PageResponseCallback2Unreached extends ApiCallback {
    public final int mode;
    public final RadioFragment fragment;

    public PageResponseCallback2Unreached(RadioFragment f, androidx.fragment.app.FragmentActivity activity, int i) {
        super(activity, false);
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public void success(String resp, Response response, Request request) {
        switch (mode) {
            default:
                super.success(resp, response, request);
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(resp);
                        if (json.has("getPage")) {
                            JSONObject pageJson = json.getJSONObject("getPage");
                            JSONArray itemsJson = pageJson.getJSONArray("items");
                            // optJSONObject leaves nextPage null when the page has no "next"
                            // object.
                            fragment.nextPage = pageJson.optJSONObject("next");
                            fragment.appendItems(itemsJson);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Runs only for a null response. The playlist update below runs in every case.
                    runOnUIThread(new PageLoadTask(this, 0));
                }
                // Runs after every response in this mode, including null ones and failed parses.
                runOnUIThread(new PlaylistUpdateTask(fragment, 16));
                if (fragment.listener != null) {
                    runOnUIThread(new PageLoadTask(this, 1));
                }
                break;
        }
    }
}
