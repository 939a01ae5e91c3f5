// Stand-in for the in-app ad module's string resources (the module is not in the tree): the
// preference keys of the stored in-app ad settings, as app string ids.
package unnamed;

import lanmevia.mb32.R;

/**
 * Gives each stored in-app ad setting its SharedPreferences key as an app string resource id, not
 * as text, so a caller needs context.getString(id) to turn it into the key before reading or
 * writing the preferences from IaaManager.getPreferences. The keys cover the accept and cancel
 * buttons' colours and text, the header colours and close button, the image and market URLs, the
 * setting's id, title and URL, the IsImageIaa flag, autoRedirect and minDisplayDuration. Changing
 * a string resource's text changes the stored key, so values saved under the old text are no
 * longer found.
 */
public abstract class IaaStrings {
    public static final int pref_key_IsImageIaa = R.string.pref_key_IsImageIaa;
    public static final int pref_key_acceptBtnBgColor = R.string.pref_key_acceptBtnBgColor;
    public static final int pref_key_acceptBtnText = R.string.pref_key_acceptBtnText;
    public static final int pref_key_acceptBtnTextColor = R.string.pref_key_acceptBtnTextColor;
    public static final int pref_key_acceptBtnTextSize = R.string.pref_key_acceptBtnTextSize;
    public static final int pref_key_acceptBtnTextStyle = R.string.pref_key_acceptBtnTextStyle;
    public static final int pref_key_cancelBtnBgColor = R.string.pref_key_cancelBtnBgColor;
    public static final int pref_key_cancelBtnTextColor = R.string.pref_key_cancelBtnTextColor;
    public static final int pref_key_headerBgColor = R.string.pref_key_headerBgColor;
    public static final int pref_key_headerCloseBtnColor = R.string.pref_key_headerCloseBtnColor;
    public static final int pref_key_headerTextColor = R.string.pref_key_headerTextColor;
    public static final int pref_key_iaa_autoRedirect = R.string.pref_key_iaa_autoRedirect;
    public static final int pref_key_iaa_minDisplayDuration = R.string.pref_key_iaa_minDisplayDuration;
    public static final int pref_key_imageUrl = R.string.pref_key_imageUrl;
    public static final int pref_key_marketUrl = R.string.pref_key_marketUrl;
    public static final int pref_key_setting_iaa_id = R.string.pref_key_setting_iaa_id;
    public static final int pref_key_setting_iaa_title = R.string.pref_key_setting_iaa_title;
    public static final int pref_key_setting_iaa_url = R.string.pref_key_setting_iaa_url;
}
