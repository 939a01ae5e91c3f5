// Part of the stand-in for the in-app ad module (not in the tree): an in-app ad shown as a web page
// in a dialog, with its header colours (null keeps the layout's colour).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class InAppWebData extends IaaItem {
    public final String url;
    public final String title;
    public final String titleColor;
    public final String headerColor;
    public final String closeColor;

    public InAppWebData(String url, String title, String titleColor, String headerColor, String closeColor) {
        this.url = url;
        this.title = title;
        this.titleColor = titleColor;
        this.headerColor = headerColor;
        this.closeColor = closeColor;
    }

    /** The header colours; the url and title are stored by the caller with the ad's id. */
    @Override
    public void persist(Context context, SharedPreferences prefs) {
        prefs.edit()
                .putString(context.getString(IaaStrings.pref_key_headerTextColor), this.titleColor)
                .putString(context.getString(IaaStrings.pref_key_headerBgColor), this.headerColor)
                .putString(context.getString(IaaStrings.pref_key_headerCloseBtnColor), this.closeColor)
                .apply();
    }
}
