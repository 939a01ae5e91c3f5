/*
 * Abstract holder of integer constants only, so it serves as a namespace and cannot be
 * instantiated directly. The values rise in the order listed but with gaps. Each field is a
 * compile-time constant, so any class reading it has the number inlined, and changing a value
 * needs those readers recompiled too.
 */
package unnamed;

public abstract class DrawableRes
{
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230779;
	public static final int abc_action_bar_item_background_material = 2131230780;
	public static final int abc_btn_borderless_material = 2131230781;
	public static final int abc_btn_check_material = 2131230782;
	public static final int abc_btn_check_material_anim = 2131230783;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230784;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230785;
	public static final int abc_btn_colored_material = 2131230786;
	public static final int abc_btn_default_mtrl_shape = 2131230787;
	public static final int abc_btn_radio_material = 2131230788;
	public static final int abc_btn_radio_material_anim = 2131230789;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230790;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230791;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230792;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230793;
	public static final int abc_cab_background_internal_bg = 2131230794;
	public static final int abc_cab_background_top_material = 2131230795;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230796;
	public static final int abc_control_background_material = 2131230797;
	public static final int abc_dialog_material_background = 2131230798;
	public static final int abc_edit_text_material = 2131230799;
	public static final int abc_ic_ab_back_material = 2131230800;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230801;
	public static final int abc_ic_clear_material = 2131230802;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230803;
	public static final int abc_ic_go_search_api_material = 2131230804;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230805;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230806;
	public static final int abc_ic_menu_overflow_material = 2131230807;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230808;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230809;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230810;
	public static final int abc_ic_search_api_material = 2131230811;
	public static final int abc_ic_voice_search_api_material = 2131230812;
	public static final int abc_item_background_holo_dark = 2131230813;
	public static final int abc_item_background_holo_light = 2131230814;
	public static final int abc_list_divider_material = 2131230815;
	public static final int abc_list_divider_mtrl_alpha = 2131230816;
	public static final int abc_list_focused_holo = 2131230817;
	public static final int abc_list_longpressed_holo = 2131230818;
	public static final int abc_list_pressed_holo_dark = 2131230819;
	public static final int abc_list_pressed_holo_light = 2131230820;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230821;
	public static final int abc_list_selector_background_transition_holo_light = 2131230822;
	public static final int abc_list_selector_disabled_holo_dark = 2131230823;
	public static final int abc_list_selector_disabled_holo_light = 2131230824;
	public static final int abc_list_selector_holo_dark = 2131230825;
	public static final int abc_list_selector_holo_light = 2131230826;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230827;
	public static final int abc_popup_background_mtrl_mult = 2131230828;
	public static final int abc_ratingbar_indicator_material = 2131230829;
	public static final int abc_ratingbar_material = 2131230830;
	public static final int abc_ratingbar_small_material = 2131230831;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230832;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230833;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230834;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230835;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230836;
	public static final int abc_seekbar_thumb_material = 2131230837;
	public static final int abc_seekbar_tick_mark_material = 2131230838;
	public static final int abc_seekbar_track_material = 2131230839;
	public static final int abc_spinner_mtrl_am_alpha = 2131230840;
	public static final int abc_spinner_textfield_background_material = 2131230841;
	/**
	 * The values skip 2131230842 and 2131230843 here, so no constant can be derived from its
	 * neighbour by adding an offset.
	 */
	public static final int abc_switch_thumb_material = 2131230844;
	public static final int abc_switch_track_mtrl_alpha = 2131230845;
	public static final int abc_tab_indicator_material = 2131230846;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
	public static final int abc_text_cursor_material = 2131230848;
	/**
	 * Another gap: 2131230849 to 2131230851 are absent between this and the previous constant.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131230852;
	public static final int abc_textfield_default_mtrl_alpha = 2131230853;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230854;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230855;
	public static final int abc_textfield_search_material = 2131230856;
	public static final int abc_vector_test = 2131230857;
	/**
	 * The values jump by several hundred here and again before the notification_ and tooltip_
	 * groups, so the list is not one contiguous range.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231147;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231148;
	public static final int btn_checkbox_unchecked_mtrl = 2131231149;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231150;
	public static final int btn_radio_off_mtrl = 2131231153;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231154;
	public static final int btn_radio_on_mtrl = 2131231155;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231156;
	public static final int notification_action_background = 2131232211;
	public static final int notification_bg = 2131232212;
	public static final int notification_bg_low = 2131232213;
	public static final int notification_bg_low_normal = 2131232214;
	public static final int notification_bg_low_pressed = 2131232215;
	public static final int notification_bg_normal = 2131232216;
	public static final int notification_bg_normal_pressed = 2131232217;
	public static final int notification_icon_background = 2131232219;
	public static final int notification_template_icon_bg = 2131232221;
	public static final int notification_template_icon_low_bg = 2131232222;
	public static final int notification_tile_bg = 2131232223;
	public static final int notify_panel_notification_icon_bg = 2131232225;
	public static final int tooltip_frame_dark = 2131232316;
	public static final int tooltip_frame_light = 2131232317;
	public static final int ucrop_crop = 2131232320;
	public static final int ucrop_ic_angle = 2131232321;
	public static final int ucrop_ic_crop = 2131232322;
	public static final int ucrop_ic_crop_unselected = 2131232323;
	public static final int ucrop_ic_cross = 2131232324;
	public static final int ucrop_ic_done = 2131232325;
	public static final int ucrop_ic_next = 2131232326;
	public static final int ucrop_ic_reset = 2131232327;
	public static final int ucrop_ic_rotate = 2131232328;
	public static final int ucrop_ic_rotate_unselected = 2131232329;
	public static final int ucrop_ic_scale = 2131232330;
	public static final int ucrop_ic_scale_unselected = 2131232331;
	public static final int ucrop_rotate = 2131232332;
	public static final int ucrop_scale = 2131232333;
	public static final int ucrop_shadow_upside = 2131232334;
	public static final int ucrop_vector_ic_crop = 2131232335;
	public static final int ucrop_vector_loader = 2131232336;
	public static final int ucrop_vector_loader_animated = 2131232337;
	public static final int ucrop_wrapper_controls_shape = 2131232338;
}
