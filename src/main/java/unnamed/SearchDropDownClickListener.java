/*
 * Handles a tap in one of two lists, chosen by constructor. Kind 0 looks up the tapped item in a
 * RadioStationFragment's list and opens its JSON through Navigator2.openItem on the MainPage. Kind
 * 1 takes a search suggestion from a SearchSuggestionAdapter, sends a SearchDropDownClick trace
 * event naming its type and text, and then runs the search through the SearchEditText. Null items,
 * and suggestions of type 6, do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchDropDownClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 for the radio station list and 1 for search suggestions; any other value would take the
     * search branch.
     */
    public final int kind;

    public final Context context;
    public final Object payload;

    public SearchDropDownClickListener(Context context, SearchEditText searchEditText) {
        this.kind = 1;
        this.context = context;
        this.payload = searchEditText;
    }

    public SearchDropDownClickListener(RadioStationFragment fragment, MainPage mainPage) {
        this.kind = 0;
        this.payload = fragment;
        this.context = mainPage;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String traceType;
        switch (this.kind) {
            case 0:
                // The item is read from the fragment's own listView, not from the adapterView
                // passed in.
                ListItem listItem = (ListItem) ((RadioStationFragment) this.payload).listView.getItemAtPosition(position);
                if (listItem != null) {
                    // Only the JSON is passed on; the other three arguments are null.
                    Navigator2.openItem((MainPage) this.context, listItem.getJson(), null, null, null);
                    return;
                }
                return;
            default:
                SearchEditText searchEditText = (SearchEditText) this.payload;
                // The adapter must be a SearchSuggestionAdapter or this cast throws.
                SearchItem item = ((SearchSuggestionAdapter) adapterView.getAdapter()).getItem(position);
                if (item != null) {
                    int itemType = item.type;
                    if (itemType != 6) {
                        JSONObject traceData = new JSONObject();
                        try {
                            // For example, type 4 is traced as AutoComplete; a type outside 1 to 6
                            // is traced as InvalidType but is still submitted below.
                            if (itemType == 1) {
                                traceType = "TopSearch";
                            } else if (itemType == 2) {
                                traceType = "SearchHistory";
                            } else if (itemType == 3) {
                                traceType = "SearchMusic";
                            } else if (itemType == 4) {
                                traceType = "AutoComplete";
                            } else {
                                traceType = itemType != 5 ? "InvalidType" : "SearchArtist";
                            }
                            traceData.put("type", traceType);
                            // The traced text comes from item.toString(), while the field later
                            // receives item.text.
                            traceData.put("text", item.toString());
                            MixerBoxUtils.sendTraceEvent(context, "SearchDropDownClick", traceData);
                        } catch (JSONException e) {
                            // A JSON failure only drops the trace event; the search still goes
                            // ahead.
                            e.printStackTrace();
                        }
                        // A SearchMusic suggestion, type 3, leaves the typed text in the field;
                        // every other type replaces it with item.text before the search is
                        // submitted.
                        if (itemType != 3) {
                            searchEditText.setText(item.text);
                        }
                        // The tag carries the chosen item to the search handler, and the search is
                        // submitted as if from the keyboard.
                        searchEditText.setTag(item);
                        searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
