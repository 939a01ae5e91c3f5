package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * The main page's continue-play card: the last played song ("sItem") and the playlist it came from
 * ("pId", "pName"). It shows only when there is a last song and the page has not hidden it.
 */
public final class ContinuePlayHelper {
    public JSONObject data;
    public final MainPage page;
    public View view;
    public boolean attached;
    public boolean hidden;
    public boolean showsBanner;

    public ContinuePlayHelper(JSONObject data, MainPage page) {
        this.data = data;
        this.page = page;
    }

    public final void bind() {
        this.showsBanner = this.data.optJSONObject("sItem") != null;
    }

    public final void refresh() {
        bind();
    }

    /** Builds the card, or refills convertView when it is a card built here before. */
    public final View createView(LayoutInflater inflater, View convertView, int position) {
        JSONObject song = this.data.optJSONObject("sItem");
        String title = song != null ? song.optString("name") : "";
        String subtitle = this.data.optString("pName");
        if (convertView != null && convertView == this.view) {
            ((TextView) convertView.getTag()).setText(title);
            ((TextView) convertView.findViewWithTag("subtitle")).setText(subtitle);
        } else {
            TextView titleView = ListRows.text(this.page, title, 16);
            TextView subtitleView = ListRows.text(this.page, subtitle, 13);
            subtitleView.setTag("subtitle");
            this.view = ListRows.column(this.page, titleView, subtitleView);
            this.view.setTag(titleView);
            this.attached = true;
        }
        this.view.setVisibility(this.showsBanner && !this.hidden ? View.VISIBLE : View.GONE);
        return this.view;
    }
}
