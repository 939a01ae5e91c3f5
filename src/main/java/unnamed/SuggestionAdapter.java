package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.LinkedHashSet;

import lanmevia.mb32.MainPage;

/**
 * Drop-down suggestions for the song-information fields: the song names and artists the user has
 * already given (MainPage.cacheMap, loaded from tableAlias), filtered by prefix as the user types.
 */
public final class SuggestionAdapter extends ArrayAdapter<String> {
    public SuggestionAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        if (context instanceof MainPage && ((MainPage) context).cacheMap != null) {
            LinkedHashSet<String> values = new LinkedHashSet<>();
            for (Object aliases : ((MainPage) context).cacheMap.values()) {
                for (Object value : ((HashMap) aliases).values()) {
                    if (value != null && !((String) value).isEmpty()) {
                        values.add((String) value);
                    }
                }
            }
            addAll(values);
        }
    }
}
