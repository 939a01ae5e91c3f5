/*
 * Handles the answer to a feed page request for a VectorListFragment: success parses the object
 * under apiName, then on the fragment's UI thread replaces the list with its items and keeps its
 * "next" object as the next request body. A parse error or a failed request only ends the refresh.
 * Each path calls finishRefresh(true), unless the fragment has no activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer to a feed page request (mode 1 fetched with GET, mode 0 posted): the result sits under the
 * API's name; its items replace the fragment's list and its "next" becomes the next request.
 */
public final class NewFeedPageApiResponseCallback extends ApiCallback {
    public final String apiName;
    public final VectorListFragment fragment;
    public final Context context;
    public final int mode;

    public NewFeedPageApiResponseCallback(Context context, String apiName, VectorListFragment fragment, Context uiContext, int mode) {
        super(context, false);
        this.apiName = apiName;
        this.fragment = fragment;
        this.context = uiContext;
        this.mode = mode;
    }

    @Override
    public void success(String str, Response response, Request request) {
        super.success(str, response, request);
        final JSONArray items;
        final JSONObject next;
        try {
            // Throws, and so only ends the refresh, when the body is not JSON or lacks the apiName
            // object or its items array; a missing next just gives null.
            JSONObject result = new JSONObject(str).getJSONObject(apiName);
            items = result.getJSONArray("items");
            next = result.optJSONObject("next");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            try {
                // Cleared first so the page replaces the list; an exception here is logged and the
                // refresh still finishes.
                fragment.items.clear();
                fragment.appendItems(items);
                fragment.requestBody = next;
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.finishRefresh(true);
        });
    }

    @Override
    public void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        finish();
    }

    private void finish() {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(() -> fragment.finishRefresh(true));
    }
}
