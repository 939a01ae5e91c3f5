/*
 * Banner settings parsed from a JSON object: the HTML text, a display duration and margin flags
 * read from an optional styles object.
 */
package unnamed;

import org.json.JSONObject;

public final class HtmlBanner {
    public int priority;
    public String html;
    public AdPlacement style;
    public final Double displayDuration;
    public boolean showHeightMargin;
    public boolean showWidthMargin;
    public final boolean removeHeightMargin;

    public HtmlBanner(JSONObject jsonObject) {
        showHeightMargin = true;
        showWidthMargin = true;
        html = jsonObject.optString("html");
        // optDouble yields NaN, not null, when display_duration is absent or not numeric.
        displayDuration =  jsonObject.optDouble("display_duration");
        JSONObject inJsonObject = jsonObject.optJSONObject("styles");
        // With no styles object both removal flags default to false, so both margins are shown.
        boolean removeHeightMarginValue  = inJsonObject == null ? false : inJsonObject.optBoolean("remove_height_margin", false);
        boolean removeWidthMarginValue  = inJsonObject != null ? inJsonObject.optBoolean("remove_width_margin", false) : false;
        showHeightMargin = !removeHeightMarginValue;
        // removeHeightMargin holds the inverse of showHeightMargin as set here; later changes to
        // showHeightMargin do not update it.
        removeHeightMargin = !showHeightMargin;
        showWidthMargin = !removeWidthMarginValue;

    }
}
