/*
 * Holds int view identifiers as static final fields of an abstract class that cannot be created
 * with new and serves only as a namespace. Most fields are initialized with constant expressions,
 * so the compiler copies their values into any code that reads them. The five os_bgimage fields
 * are blank finals set in the static block, so reading them goes through the field and first
 * initializes this class. Values rise in declaration order, and the names follow ASCII order.
 */
package unnamed;

public abstract class ResourceIds3
{
    /**
     * The custom action ids run in name order, not in order of numeric suffix. _1 is followed by
     * _10 through _19 and then _2, and the values climb by one along that order, from 2131361807
     * to 2131361839.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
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
     * _2 comes after _19 because names compare character by character, and its value 2131361820
     * continues the run by one.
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
     * Here the values jump from 2131361839 to 2131361850. Neighbouring names do not always have
     * neighbouring ids, so one id cannot be derived from another by adding one.
     */
    public static final int action0 = 2131361850;
    /**
     * action_bar through action_bar_title hold consecutive values, 2131361854 to 2131361860.
     * action0 sorts before them because the digit 0 comes before the underscore in ASCII.
     */
    public static final int action_bar = 2131361854;
    public static final int action_bar_activity_content = 2131361855;
    public static final int action_bar_container = 2131361856;
    public static final int action_bar_root = 2131361857;
    public static final int action_bar_spinner = 2131361858;
    public static final int action_bar_subtitle = 2131361859;
    public static final int action_bar_title = 2131361860;
    public static final int action_container = 2131361862;
    public static final int action_context_bar = 2131361863;
    public static final int action_divider = 2131361864;
    public static final int action_image = 2131361865;
    public static final int action_menu_divider = 2131361866;
    public static final int action_menu_presenter = 2131361867;
    public static final int action_mode_bar = 2131361868;
    public static final int action_mode_bar_stub = 2131361869;
    public static final int action_mode_close_button = 2131361870;
    /**
     * action_text, actions and activity_chooser_view_content take three consecutive values,
     * 2131361872 to 2131361874.
     */
    public static final int action_text = 2131361872;
    public static final int actions = 2131361873;
    public static final int activity_chooser_view_content = 2131361874;
    public static final int add = 2131361899;
    public static final int adjust_height = 2131361905;
    public static final int adjust_width = 2131361906;
    public static final int alertTitle = 2131361962;
    public static final int async = 2131362012;
    public static final int auto = 2131362042;
    public static final int blocking = 2131362082;
    public static final int bottom = 2131362084;
    /**
     * The five browser_actions ids are consecutive, 2131362094 to 2131362098, in name order.
     */
    public static final int browser_actions_header_text = 2131362094;
    public static final int browser_actions_menu_item_icon = 2131362095;
    public static final int browser_actions_menu_item_text = 2131362096;
    public static final int browser_actions_menu_items = 2131362097;
    public static final int browser_actions_menu_view = 2131362098;
    public static final int buttonPanel = 2131362289;
    public static final int cancel_action = 2131362299;
    public static final int checkbox = 2131362362;
    public static final int checked = 2131362369;
    public static final int chronometer = 2131362370;
    /**
     * content and contentPanel are adjacent, 2131362455 and 2131362456. A name that extends
     * another sorts directly after it.
     */
    public static final int content = 2131362455;
    public static final int contentPanel = 2131362456;
    public static final int custom = 2131362801;
    public static final int customPanel = 2131362802;
    public static final int dark = 2131362811;
    public static final int decor_content_parent = 2131362817;
    public static final int default_activity_button = 2131362818;
    public static final int dialog_button = 2131362832;
    public static final int divider = 2131362852;
    public static final int edit_query = 2131362891;
    public static final int end = 2131362922;
    public static final int end_padder = 2131362925;
    public static final int expand_activities_button = 2131362993;
    public static final int expanded_menu = 2131362995;
    public static final int forever = 2131363042;
    public static final int fragment_container_view_tag = 2131363044;
    public static final int group_divider = 2131363060;
    public static final int home = 2131363091;
    public static final int icon = 2131363113;
    public static final int icon_group = 2131363116;
    public static final int icon_only = 2131363117;
    public static final int image = 2131363123;
    public static final int info = 2131363145;
    public static final int italic = 2131363195;
    public static final int left = 2131363359;
    public static final int light = 2131363369;
    public static final int line1 = 2131363372;
    public static final int line3 = 2131363373;
    /**
     * listMode comes before list_item because the capital M sorts before the underscore in ASCII,
     * and the values keep that order.
     */
    public static final int listMode = 2131363376;
    public static final int list_item = 2131363379;
    public static final int media_actions = 2131363572;
    public static final int message = 2131363586;
    public static final int multiply = 2131363684;
    public static final int none = 2131363744;
    public static final int normal = 2131363745;
    public static final int notification_background = 2131363753;
    public static final int notification_main_column = 2131363761;
    public static final int notification_main_column_container = 2131363762;
    public static final int off = 2131363779;
    public static final int on = 2131363782;
    /**
     * These five fields have no initializer, so Java requires the static block below to assign
     * each exactly once. Because they are not constant variables, no switch case label can use
     * them, and other classes read them at run time.
     */
    public static final int os_bgimage_notif_bgimage;
    public static final int os_bgimage_notif_bgimage_align_layout;
    public static final int os_bgimage_notif_bgimage_right_aligned;
    public static final int os_bgimage_notif_body;
    public static final int os_bgimage_notif_title;
    /**
     * parentPanel continues the ascending order. The os_bgimage values 2131363793 to 2131363797
     * set in the static block fall between on and parentPanel.
     */
    public static final int parentPanel = 2131363809;
    public static final int progress_circular = 2131363902;
    public static final int progress_horizontal = 2131363903;
    public static final int radio = 2131363913;
    public static final int right = 2131363953;
    public static final int right_icon = 2131363961;
    public static final int right_side = 2131363962;
    public static final int screen = 2131364029;
    public static final int scrollIndicatorDown = 2131364031;
    public static final int scrollIndicatorUp = 2131364032;
    public static final int scrollView = 2131364033;
    /**
     * The search ids keep ASCII name order, but their values leave gaps, for example 2131364039 to
     * 2131364042.
     */
    public static final int search_badge = 2131364038;
    public static final int search_bar = 2131364039;
    public static final int search_button = 2131364042;
    public static final int search_close_btn = 2131364044;
    public static final int search_edit_frame = 2131364046;
    public static final int search_go_btn = 2131364052;
    public static final int search_mag_icon = 2131364057;
    public static final int search_plate = 2131364059;
    public static final int search_src_text = 2131364065;
    public static final int search_voice_btn = 2131364080;
    public static final int select_dialog_listview = 2131364087;
    public static final int shortcut = 2131364107;
    public static final int spacer = 2131364151;
    public static final int special_effects_controller_view_tag = 2131364152;
    public static final int split_action_bar = 2131364157;
    public static final int src_atop = 2131364162;
    public static final int src_in = 2131364163;
    public static final int src_over = 2131364164;
    public static final int standard = 2131364165;
    public static final int start = 2131364166;
    public static final int status_bar_latest_event_content = 2131364179;
    public static final int submenuarrow = 2131364208;
    public static final int submit_area = 2131364210;
    public static final int tabMode = 2131364231;
    /**
     * tag_accessibility_actions through tag_window_insets_animation_callback run consecutively
     * from 2131364238 to 2131364250, and text follows at 2131364251.
     */
    public static final int tag_accessibility_actions = 2131364238;
    public static final int tag_accessibility_clickable_spans = 2131364239;
    public static final int tag_accessibility_heading = 2131364240;
    public static final int tag_accessibility_pane_title = 2131364241;
    public static final int tag_on_apply_window_listener = 2131364242;
    public static final int tag_on_receive_content_listener = 2131364243;
    public static final int tag_on_receive_content_mime_types = 2131364244;
    public static final int tag_screen_reader_focusable = 2131364245;
    public static final int tag_state_description = 2131364246;
    public static final int tag_transition_group = 2131364247;
    public static final int tag_unhandled_key_event_manager = 2131364248;
    public static final int tag_unhandled_key_listeners = 2131364249;
    public static final int tag_window_insets_animation_callback = 2131364250;
    public static final int text = 2131364251;
    /**
     * text2 skips 2131364252. It still sorts before textSpacerNoButtons because the digit 2
     * precedes the capital S.
     */
    public static final int text2 = 2131364253;
    public static final int textSpacerNoButtons = 2131364256;
    public static final int textSpacerNoTitle = 2131364257;
    public static final int time = 2131364287;
    public static final int title = 2131364292;
    /**
     * titleDividerNoCustom sorts before title_template because the capital D precedes the
     * underscore.
     */
    public static final int titleDividerNoCustom = 2131364293;
    public static final int title_template = 2131364299;
    public static final int top = 2131364311;
    public static final int topPanel = 2131364312;
    public static final int unchecked = 2131364582;
    public static final int uniform = 2131364584;
    public static final int up = 2131364588;
    /**
     * The three view_tree ids skip 2131364614 between the first and second entries, so they are
     * not a contiguous block.
     */
    public static final int view_tree_lifecycle_owner = 2131364613;
    public static final int view_tree_saved_state_registry_owner = 2131364615;
    public static final int view_tree_view_model_store_owner = 2131364616;
    public static final int visible_removing_fragment_view_tag = 2131364623;
    public static final int wide = 2131364631;
    public static final int wrap_content = 2131364636;

    static {
        // Runs once during class initialization and assigns the five blank finals consecutive
        // values from 2131363793 to 2131363797, in name order.
        os_bgimage_notif_bgimage = 2131363793;
        os_bgimage_notif_bgimage_align_layout = 2131363794;
        os_bgimage_notif_bgimage_right_aligned = 2131363795;
        os_bgimage_notif_body = 2131363796;
        os_bgimage_notif_title = 2131363797;
    }
}
