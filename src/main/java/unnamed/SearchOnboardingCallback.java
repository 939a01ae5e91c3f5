/*
 * Handles API responses for the search onboarding screen, with mode choosing the response shape.
 * Mode 0 reads getVector items into the activity's pending playlists and posts UI step 0 only if
 * parsing succeeds. Any other mode rebuilds the activity's suggestion list from
 * getPopularSearchedTerms and posts UI step 1 whether or not parsing succeeds. The base class
 * success runs first in both paths.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchOnboardingCallback extends ApiCallback {
    public final int mode;

    public final SearchOnboardingActivity activity;

    public SearchOnboardingCallback(SearchOnboardingActivity activity, Context context, int mode) {
        super(context, false);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        int mode = this.mode;
        SearchOnboardingActivity activity = this.activity;
        switch (mode) {
            case 0: {
                super.success(body, response, request);

                try {
                    JSONObject vector = (new JSONObject(body)).getJSONObject("getVector");
                    activity.pendingItems = MixerBoxUtils.parsePlaylists(vector.getJSONArray("items"));
                    this.runOnUIThread(new ActionRunnable5(this, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            default: {
                super.success(body, response, request);
                // The list is replaced before parsing, so a failed parse leaves it empty or partly
                // filled when step 1 runs.
                activity.suggestions = new ArrayList<>();

                try {
                    JSONObject terms = (new JSONObject(body)).getJSONObject("getPopularSearchedTerms");
                    JSONArray items = terms.getJSONArray("items");
                    int count = items.length();

                    // Keeps at most the first ten terms, fewer if the array is shorter.
                    for (int i = 0; i < count && i < 10; ++i) {
                        String raw = items.get(i).toString();

                        try {
                            // Entries may be objects or plain strings. With ["jazz",
                            // {"text":"lofi"}], "jazz" fails to parse as an object and is kept as
                            // typed, while the object gives text lofi with empty artist and
                            // thumbnail. An object lacking text also lands in the catch, so its
                            // whole JSON text becomes the suggestion.
                            JSONObject item = new JSONObject(raw);
                            String text = item.getString("text");
                            // isNull is true for a missing key as well as JSON null, and both
                            // become an empty string.
                            String artist = !item.isNull("artist") ? item.getString("artist") : "";
                            String thumbnail = !item.isNull("thumbnail") ? item.getString("thumbnail") : "";
                            activity.suggestions.add(new SearchItem(1, text, thumbnail, artist));
                        } catch (JSONException e) {
                            // entry is a plain search term rather than an object
                            activity.suggestions.add(new SearchItem(1, raw, "", ""));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                this.runOnUIThread(new ActionRunnable5(this, 1));
                return;
            }
        }
    }
}
