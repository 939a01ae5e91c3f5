/*
 * Turns one JSON spec into a list row: a centred TextView wrapped by ListRows.column. getViewType
 * reports the HINT_TEXT_ITEM ordinal, so the list can group rows of this kind.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/** A centered line of hint text; the JSON gives text, textSize (sp), textColor and paddingTop (dp). */
public final class HintTextItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public HintTextItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        // A missing text key gives an empty string, and a missing textSize gives 14 sp.
        // convertView is not used, so each call builds a new row.
        TextView tv = ListRows.text(context, json.optString("text"), (float) json.optDouble("textSize", 14));
        tv.setGravity(android.view.Gravity.CENTER);
        // The colour is applied only when the key is present, as an int ARGB value; otherwise the
        // TextView keeps its default colour.
        if (json.has("textColor")) tv.setTextColor(json.optInt("textColor"));
        // The dp padding, 12 by default, is converted to pixels with the screen density; for
        // example, 12 dp at density 2.0 gives 24 px.
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, json.optInt("paddingTop", 12), context.getResources().getDisplayMetrics());
        // Only the top padding changes; the left, right and bottom padding stay as they were.
        tv.setPadding(tv.getPaddingLeft(), top, tv.getPaddingRight(), tv.getPaddingBottom());
        return ListRows.column(context, tv);
    }

    @Override
    public int getViewType() {
        return ItemType.HINT_TEXT_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
