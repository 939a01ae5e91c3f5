package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

/** Builds the plain views of the simple list rows: a line of text, a thin divider line. */
public final class ListRows {
    public static TextView text(Context context, String text, float sp) {
        TextView tv = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(ThemeManager.getTextColor(context));
        tv.setText(text);
        return tv;
    }

    public static View line(Context context) {
        View line = new View(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(0x33888888);
        return line;
    }

    /** A vertical row holding the given views, sized for a ListView. */
    public static LinearLayout column(Context context, View... views) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View v : views) {
            if (v != null) row.addView(v);
        }
        return row;
    }

    /** The title a server row carries: "title", else "text", else "name". */
    public static String title(JSONObject json) {
        return json.optString("title", json.optString("text", json.optString("name", "")));
    }

    /** Opens the row's link (a JSON action) when it is clicked; rows without a link do nothing. */
    public static void linkOnClick(View view, Context context, JSONObject json) {
        JSONObject link = json.optJSONObject("link");
        if (link != null) {
            view.setOnClickListener(new MultiActionClickListener2(context, link, json, null));
        }
    }
}
