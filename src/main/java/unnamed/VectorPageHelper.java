package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/** The coins page: an open vector page filled with the user's virtual-currency rows from the app's API. */
public final class VectorPageHelper {
    public static WeakReference<IndicatorListFragment> shown = new WeakReference<>(null);

    public static void show(MainPage page, IndicatorListFragment fragment) {
        shown = new WeakReference<>(fragment);
    }

    public static void update(MainPage page) {
        load(page, shown, ApiClient.buildApiUrl("getVirtualCurrencyInfo"));
    }

    /** Requests url and puts the rows of its "items" on the page that target holds, if it is still there. */
    public static void load(MainPage page, WeakReference<IndicatorListFragment> target, String url) {
        ApiClient.get(url, new ApiCallback(page, false) {
            @Override
            public void success(String body, Response response, Request request) {
                super.success(body, response, request);
                ArrayList rows = new ArrayList();
                try {
                    JSONArray items = PlaylistResponses.data(body).optJSONArray("items");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        MixerBoxUtils.addHomeItem(rows, items.getJSONObject(i), page, i, items.length() - i - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUIThread(() -> {
                    IndicatorListFragment fragment = target.get();
                    if (fragment != null) {
                        fragment.setItems(rows);
                    }
                });
            }
        });
    }
}
