package unnamed;

/**
 * Groups integer string resource ids for the app name, dialog and notification buttons,
 * notification messages and cross-app login; the values must match the app's compiled resources.
 */
public abstract class StringIds {
    public static final int app_name = 2131951733;
    public static final int dialog_continue = 2131952261;
    public static final int notify_btn_cancel = 2131955292;
    public static final int notify_btn_ok = 2131955293;
    public static final int notify_msg = 2131955294;
    public static final int notify_msg_relogin = 2131955295;
    public static final int cross_app_username_header = 2131952192;
    public static final int cross_app_login_page_cancel_button = 2131952190;

    public static final int cross_app_login_page_title = 2131952191;
    public static final int mixerbox_account_type = 2131955096;
    public static final int notify_title = 2131955296;
}
