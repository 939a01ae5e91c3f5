/*
 * Holds named int constants as static finals, with no methods. Most take their value inline and
 * are compile-time constants, so the compiler copies them into any class that reads them, and
 * those classes must be rebuilt if a value changes. Nine are blank finals set in the static block,
 * so they are read from this class at run time and cannot be used as switch case labels. The
 * values rise in the same order as the names sorted as strings.
 */
package unnamed;

/**
 * Being abstract, the class cannot be instantiated directly and is used only through its static
 * fields.
 */
public abstract class ResourceIds2 {
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The 32 custom action constants, 0 through 31, take consecutive values from 2131361808 to
     * 2131361839 in the string order of their names, not in numeric order: 0, 1, 10 to 19, 2, 20
     * to 29, 3, 30, 31, then 4 to 9. The constant for action n therefore cannot be found by adding
     * n to the one for action 0.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Example: custom_action_2 is 2131361820, custom_action_0 plus 12, because the ten names 10 to
     * 19 sort before it; custom_action_4 is 2131361834, plus 26.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * Values are not contiguous across groups: they jump from 2131361839 to 2131361862 here, and
     * gaps recur throughout, so no constant can be assumed to equal its neighbour plus one.
     */
    public static final int action_container = 2131361862;
    public static final int action_divider = 2131361864;
    public static final int action_image = 2131361865;
    public static final int action_text = 2131361872;
    public static final int actions = 2131361873;
    public static final int adjust_height = 2131361905;
    public static final int adjust_width = 2131361906;
    public static final int async = 2131362012;
    public static final int auto = 2131362042;
    public static final int blocking = 2131362082;
    public static final int bottom = 2131362084;
    /**
     * This blank final has no initializer and takes its value in the static block below, where the
     * compiler requires exactly one assignment.
     */
    public static final int cancel_button;
    public static final int cancel_button_fl;
    public static final int chronometer = 2131362370;
    public static final int closeIaaDialogTextView;
    public static final int dark = 2131362811;
    public static final int dialog_button = 2131362832;
    public static final int end = 2131362922;
    public static final int forever = 2131363042;
    public static final int iaaDialogHeaderRelativeLayout;
    public static final int iaaDialogHeaderTextView;
    public static final int iaaWebView;
    public static final int icon = 2131363113;
    public static final int icon_group = 2131363116;
    public static final int icon_only = 2131363117;
    public static final int image;
    public static final int info = 2131363145;
    public static final int italic = 2131363195;
    public static final int left = 2131363359;
    public static final int light = 2131363369;
    public static final int line1 = 2131363372;
    public static final int line3 = 2131363373;
    public static final int ll;
    public static final int none = 2131363744;
    public static final int normal = 2131363745;
    public static final int notification_background = 2131363753;
    public static final int notification_main_column = 2131363761;
    public static final int notification_main_column_container = 2131363762;
    public static final int ok_button;
    public static final int right = 2131363953;
    public static final int right_icon = 2131363961;
    public static final int right_side = 2131363962;
    public static final int standard = 2131364165;
    public static final int start = 2131364166;
    public static final int tag_accessibility_actions = 2131364238;
    public static final int tag_accessibility_clickable_spans = 2131364239;
    public static final int tag_accessibility_heading = 2131364240;
    public static final int tag_accessibility_pane_title = 2131364241;
    public static final int tag_screen_reader_focusable = 2131364245;
    public static final int tag_transition_group = 2131364247;
    public static final int tag_unhandled_key_event_manager = 2131364248;
    public static final int tag_unhandled_key_listeners = 2131364249;
    public static final int text = 2131364251;
    public static final int text2 = 2131364253;
    public static final int time = 2131364287;
    public static final int title = 2131364292;
    public static final int top = 2131364311;
    public static final int wide = 2131364631;

    static {
        // These nine assignments keep the sorted order: cancel_button, 2131362301, falls between
        // bottom and chronometer, and ok_button, 2131363780, falls between
        // notification_main_column_container and right.
        cancel_button = 2131362301;
        cancel_button_fl = 2131362302;
        closeIaaDialogTextView = 2131362396;
        iaaDialogHeaderRelativeLayout = 2131363097;
        iaaDialogHeaderTextView = 2131363098;
        iaaWebView = 2131363099;
        image = 2131363123;
        ll = 2131363388;
        ok_button = 2131363780;
    }
}
