/*
 * Configures a social wall fragment that queries wall feeds. It builds the request JSON and keeps
 * a new-post presenter in the item list.
 */
package unnamed;

import android.util.SparseArray;

import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONException;
import org.json.JSONObject;

public class WallFeedPage extends AbstractSocialWallFragment {
    public WallFeedPage() {
        new SparseArray<>();
    }

    @Override
    public final void setupAdapter() {
        super.setupAdapter();

    }

    @Override
    public final void reload() {
        super.reload();
    }

    @Override
    public final JSONObject createRequestParams() {
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("api", "socialFeed");
            JSONObject argsObj = new JSONObject();
            argsObj.put("action", "queryWallFeeds");
            argsObj.put("includeMyReactionMode", true);
            requestParam.put("args", argsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestParam;
    }

    @Override
    public final void clearItems() {
        // The presenter is added after the superclass step, so every clear adds it again.
        super.clearItems();
        items.add(new FeedNewPostPresenter(activity, (ObservableListView) binding.insertAdapter));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
