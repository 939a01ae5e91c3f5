package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 0 (radio playlist) of PageResponseCallback, moved here verbatim from
 * PageResponseCallback.success. It is built only by MainPage.loadRadioPlaylist, which only
 * ViewClickDispatcherInternals (library internals, not in the build) calls, and it posts a
 * runnable class that exists nowhere, so this file is left out of the build.
 */
public final class PageResponseCallbackUnreached extends ApiCallback {
    public final int kind;
    public final MainPage activity;

    public PageResponseCallbackUnreached(MainPage paramMainPage, android.content.Context paramContext, int kind) {
        super(paramContext, false);
        this.kind = kind;
        this.activity = paramMainPage;
    }

    @Override
    public void success(String content, Response response, Request request) {
        switch (this.kind) {
            case 0:
                super.success(content, response, request);

                // Kind 0: radio playlist items. order records each item's position in the
                // response.
                ArrayList<SongItem> items = new ArrayList<>();
                try
                {
                    JSONArray items1 = (new JSONObject(content)).getJSONObject("getRadioPlaylist").getJSONArray("items");
                    for (int k = 0; k < items1.length(); k++)
                    {
                        JSONObject jobj1 = items1.getJSONObject(k);
                        SongItem rsong1 = new SongItem(jobj1);
                        rsong1.order = k;
                        items.add(rsong1);
                    }
                }
                catch (Exception throwable)
                {
                    throwable.printStackTrace();
                }
                // The UI runnable is posted only if at least one item parsed. Items parsed before
                // an error are kept.
                if (items.size()!= 0){
                    this.activity.runOnUiThread(new com.facebook.internal.c(this, 26));
                }
                return;
        }
    }
}
