/*
 * Parses an API response for a radio fragment and updates the fragment's item list from it. Only
 * mode 0 does work. success first runs the base handling. Then, if a response object exists, it
 * reads the radio page block and either removes the load-more row or appends the page and a fresh
 * load-more row, refreshing the list on the UI thread.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles page responses for fragment. Mode 0 reads a "radio/getRadioPage" result. (The "getPage"
 * handling of the other modes, constructed nowhere, stands in PageResponseCallback2Unreached.)
 */
public final class PageResponseCallback2 extends ApiCallback {
    public final int mode;
    public final RadioFragment fragment;

    public PageResponseCallback2(RadioFragment f, FragmentActivity activity, int i) {
        super(activity, false);
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public void success(String resp, Response response, Request request) {
        switch (mode) {
            case 0:
                super.success(resp, response, request);
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(resp);
                        if (json.has("radio/getRadioPage")) {
                            JSONObject radioJson = json.getJSONObject("radio/getRadioPage");
                            // Grid pages drop the divider and bottom padding before they become a
                            // home item; optString yields an empty string when type is absent, so
                            // a missing type counts as not grid.
                            if(radioJson.optString("type").equals("grid")) {
                                radioJson.put("showDivider", false);
                                radioJson.put("showBottomPadding", false);
                            }
                            JSONArray itemsJson = radioJson.getJSONArray("items");
                            // An empty items array ends paging: the trailing load-more placeholder
                            // is removed. An empty fragment.items is skipped, because get(size
                            // - 1) would throw IndexOutOfBoundsException, which the JSONException
                            // catch does not handle.
                            if (itemsJson.length() == 0) {
                                //block loading more item
                                if (!fragment.items.isEmpty() && fragment.items.get(fragment.items.size() - 1) instanceof LoadMoreItem) {
                                    fragment.items.remove(fragment.items.size() - 1);
                                    runOnUIThread(fragment::refreshItems);
                                }

                            } else {
                                // The fetched items are only checked for emptiness. The array is
                                // rebuilt to hold the whole page object, so the loop runs once
                                // with x = 0 and a remaining count of 1 - 0 - 1 = 0.
                                itemsJson = new JSONArray();
                                itemsJson.put(radioJson);
                                for (int x = 0; x < itemsJson.length(); x++) {
                                    JSONObject entryJson = itemsJson.getJSONObject(x);
                                    MixerBoxUtils.addHomeItem(fragment.items, entryJson, fragment.getActivity(), x, itemsJson.length() - x - 1);
                                }

                                JSONObject loadMoreJson = new JSONObject();
                                loadMoreJson.put("title","more radios");
                                LoadMoreItem more = new LoadMoreItem(fragment.getActivity(),loadMoreJson,false);
                                more.showArrow = false;
                                // The new placeholder goes last, which is where the empty-page
                                // branch looks for it on a later response.
                                fragment.items.add(more);

                                runOnUIThread(fragment::refreshItems);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body is logged and dropped; the list keeps any changes made
                        // before the failing step.
                        e.printStackTrace();
                    }

                }
                break;
        }


    }
}
