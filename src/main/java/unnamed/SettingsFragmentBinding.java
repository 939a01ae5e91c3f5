/*
 * Binds the settings screen layout to its views. A static table of include slots and view ids
 * feeds ViewDataBinding.mapBindings, which returns a 165-slot array. The constructors cast that
 * array into the superclass views, the tab bar and thirty-five divider include bindings. The
 * constructor clears the lookup tags, registers each include it finds as a contained binding, tags
 * the root with this binding, and ends with invalidateAll(). The class's own state is the
 * dirtyFlags word, guarded by synchronizing on this: invalidateAll() sets it, hasPendingBindings()
 * reads it, and executeBindings() takes and clears it, sets the tab bar height from bigTabBar,
 * then runs each include's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

/**
 * The clickable rows and containers used in the constructor are superclass fields, filled by the
 * private constructor's super call; this class adds the tab bar, the divider includes and the flag
 * handling.
 */
public final class SettingsFragmentBinding extends SettingsFragmentBindingBase {
    /**
     * Holds, for each of the parent views at slots 1 to 35, the one include it contains; 165 is
     * the length of the bindings array and is the same count passed to mapBindings in the public
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(165);
    /**
     * Maps layout view ids to binding slots for views that need a slot but are not among the
     * tagged parents; filled once in the static block with slots 72 to 164.
     */
    public static final SparseIntArray viewIds;

    /**
     * The view in slot 36, and the only view whose property executeBindings() writes: its layout
     * height.
     */
    public final View tabBar;

    /**
     * The literal is an int, so it widens to a long with every bit set. The constructor ends by
     * calling invalidateAll(), which overwrites it with 0x2 before any pass of executeBindings().
     */
    public long dirtyFlags = 0xFFFFFFFF;

    static {
        // Each call reads as parent slot, include layout name, target slot, layout resource: the
        // include inside the view at slot 1 lands in slot 37. In every call below the target slot
        // is the parent slot plus 36, so the include inside parent k always ends up in field
        // divider k.
        includedLayouts.setIncludes(1, new String[]{"listitem_simple_divider"}, new int[]{37},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(2, new String[]{"listitem_simple_divider"}, new int[]{38},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(3, new String[]{"listitem_simple_divider"}, new int[]{39},
                new int[]{R.layout.listitem_simple_divider});
        // From parent 4 on, some parents use the thin layout; the layout named here decides the
        // binding type that slot is cast to in the constructor, e.g. slot 40 is cast to
        // ListitemSimpleDividerThinBinding for divider4.
        includedLayouts.setIncludes(4, new String[]{"listitem_simple_divider_thin"}, new int[]{40},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(5, new String[]{"listitem_simple_divider_thin"}, new int[]{41},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(6, new String[]{"listitem_simple_divider_thin"}, new int[]{42},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(7, new String[]{"listitem_simple_divider_thin"}, new int[]{43},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(8, new String[]{"listitem_simple_divider"}, new int[]{44},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(9, new String[]{"listitem_simple_divider"}, new int[]{45},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(10, new String[]{"listitem_simple_divider"}, new int[]{46},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(11, new String[]{"listitem_simple_divider"}, new int[]{47},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(12, new String[]{"listitem_simple_divider_thin"}, new int[]{48},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(13, new String[]{"listitem_simple_divider_thin"}, new int[]{49},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(14, new String[]{"listitem_simple_divider_thin"}, new int[]{50},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(15, new String[]{"listitem_simple_divider_thin"}, new int[]{51},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(16, new String[]{"listitem_simple_divider_thin"}, new int[]{52},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(17, new String[]{"listitem_simple_divider_thin"}, new int[]{53},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(18, new String[]{"listitem_simple_divider_thin"}, new int[]{54},
                new int[]{R.layout.listitem_simple_divider_thin});
        // Parent 19 uses the regular divider, so slot 55 is cast to ListitemSimpleDividerBinding
        // for divider19, between two runs of thin ones.
        includedLayouts.setIncludes(19, new String[]{"listitem_simple_divider"}, new int[]{55},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(20, new String[]{"listitem_simple_divider_thin"}, new int[]{56},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(21, new String[]{"listitem_simple_divider"}, new int[]{57},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(22, new String[]{"listitem_simple_divider_thin"}, new int[]{58},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(23, new String[]{"listitem_simple_divider_thin"}, new int[]{59},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(24, new String[]{"listitem_simple_divider_thin"}, new int[]{60},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(25, new String[]{"listitem_simple_divider_thin"}, new int[]{61},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(26, new String[]{"listitem_simple_divider_thin"}, new int[]{62},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(27, new String[]{"listitem_simple_divider_thin"}, new int[]{63},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(28, new String[]{"listitem_simple_divider"}, new int[]{64},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(29, new String[]{"listitem_simple_divider"}, new int[]{65},
                new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(30, new String[]{"listitem_simple_divider_thin"}, new int[]{66},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(31, new String[]{"listitem_simple_divider_thin"}, new int[]{67},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(32, new String[]{"listitem_simple_divider_thin"}, new int[]{68},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(33, new String[]{"listitem_simple_divider_thin"}, new int[]{69},
                new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(34, new String[]{"listitem_simple_divider_thin"}, new int[]{70},
                new int[]{R.layout.listitem_simple_divider_thin});
        // Last include: parent 35, target slot 71, the highest slot held by any include, so the id
        // table below starts at 72.
        includedLayouts.setIncludes(35, new String[]{"listitem_simple_divider"}, new int[]{71},
                new int[]{R.layout.listitem_simple_divider});

        // Keys are resource ids and values are binding slots; mapBindings looks a view's id up
        // here to know where in the array to place that view.
        viewIds = new SparseIntArray();
        // The slot numbers run upward by one with no gaps, so the last entry, 164, is the final
        // index of a 165-slot array.
        viewIds.put(R.id.btn_notification_iv, 72);
        viewIds.put(R.id.btn_notification_tv, 73);
        viewIds.put(R.id.btn_recognition_iv, 74);
        viewIds.put(R.id.btn_recognition_tv, 75);
        viewIds.put(R.id.btn_settings_five_stars_iv, 76);
        viewIds.put(R.id.btn_settings_five_stars_tv, 77);
        viewIds.put(R.id.btn_overlay_settings_iv, 78);
        viewIds.put(R.id.btn_overlay_settings_tv, 79);
        viewIds.put(R.id.btn_settings_report_iv, 80);
        viewIds.put(R.id.btn_settings_report_tv, 81);
        viewIds.put(R.id.btn_settings_missing_songs_iv, 82);
        viewIds.put(R.id.btn_settings_missing_songs_tv, 83);
        // Rows such as this one get a slot for the container as well as for its icon and text; the
        // container slot is only filled in the array and is not read by the constructor.
        viewIds.put(R.id.btn_settings_cannot_login, 84);
        viewIds.put(R.id.btn_settings_cannot_login_iv, 85);
        viewIds.put(R.id.btn_settings_cannot_login_tv, 86);
        viewIds.put(R.id.btn_settings_login_divider_tv, 87);
        viewIds.put(R.id.btn_settings_login, 88);
        viewIds.put(R.id.ic_settings_login_imgv, 89);
        viewIds.put(R.id.btn_settings_login_tv, 90);
        viewIds.put(R.id.btn_settings_recover_divider_tv, 91);
        viewIds.put(R.id.btn_settings_find_playlist, 92);
        viewIds.put(R.id.btn_settings_find_playlist_iv, 93);
        viewIds.put(R.id.btn_settings_find_playlist_tv, 94);
        viewIds.put(R.id.btn_settings_personalized_divider_tv, 95);
        viewIds.put(R.id.btn_settings_subscribe_email_iv, 96);
        viewIds.put(R.id.btn_settings_subscribe_email_tv, 97);
        viewIds.put(R.id.btn_settings_switch_layout_iv, 98);
        viewIds.put(R.id.btn_settings_switch_layout_tv, 99);
        viewIds.put(R.id.sw_switch_layout, 100);
        viewIds.put(R.id.btn_settings_youtube_iv, 101);
        viewIds.put(R.id.btn_settings_youtube_tv, 102);
        viewIds.put(R.id.btn_youtube_revoke_iv, 103);
        viewIds.put(R.id.btn_youtube_revoke_tv, 104);
        viewIds.put(R.id.btn_settings_personalized_iv, 105);
        viewIds.put(R.id.btn_settings_personalized_tv, 106);
        viewIds.put(R.id.btn_settings_themes_iv, 107);
        viewIds.put(R.id.btn_settings_themes_tv, 108);
        viewIds.put(R.id.btn_settings_export_iv, 109);
        viewIds.put(R.id.btn_settings_export_tv, 110);
        viewIds.put(R.id.btn_settings_import, 111);
        viewIds.put(R.id.btn_settings_import_iv, 112);
        viewIds.put(R.id.btn_settings_import_tv, 113);
        viewIds.put(R.id.setting_sleeptimer_divider_tv, 114);
        viewIds.put(R.id.btn_settings_music_alarm_iv, 115);
        viewIds.put(R.id.btn_settings_music_alarm_tv, 116);
        viewIds.put(R.id.btn_settings_sleeptimer, 117);
        viewIds.put(R.id.btn_settings_sleeptimer_iv, 118);
        viewIds.put(R.id.btn_settings_sleeptimer_tv, 119);
        viewIds.put(R.id.container_settings_earn_coins_tv, 120);
        viewIds.put(R.id.iv_coin, 121);
        viewIds.put(R.id.text_settings_coin, 122);
        viewIds.put(R.id.text_settings_vc_warning, 123);
        viewIds.put(R.id.btn_settings_removeads_description_iv, 124);
        viewIds.put(R.id.btn_settings_removeads_title_tv, 125);
        viewIds.put(R.id.btn_settings_removeads_subtitle_tv, 126);
        viewIds.put(R.id.btn_settings_removeads_cost_tv, 127);
        viewIds.put(R.id.btn_settings_referral_code_iv, 128);
        viewIds.put(R.id.btn_settings_referral_code_tv, 129);
        viewIds.put(R.id.btn_settings_promote_tv, 130);
        viewIds.put(R.id.btn_settings_redeem_tv, 131);
        viewIds.put(R.id.btn_settings_mixerbox_champion_iv, 132);
        viewIds.put(R.id.btn_settings_mixerbox_champion_tv, 133);
        viewIds.put(R.id.btn_settings_achievement, 134);
        viewIds.put(R.id.btn_settings_achievement_iv, 135);
        viewIds.put(R.id.btn_settings_achievement_tv, 136);
        viewIds.put(R.id.ll_promotion, 137);
        viewIds.put(R.id.tv_header_promotion, 138);
        viewIds.put(R.id.rv_promotion, 139);
        viewIds.put(R.id.ll_event, 140);
        viewIds.put(R.id.ll_ads, 141);
        viewIds.put(R.id.tv_header_app_ad, 142);
        viewIds.put(R.id.rv_ads, 143);
        viewIds.put(R.id.help_and_more_divider_tv, 144);
        viewIds.put(R.id.btn_settings_like_iv, 145);
        viewIds.put(R.id.btn_settings_like_tv, 146);
        viewIds.put(R.id.btn_announce_iv, 147);
        viewIds.put(R.id.btn_announce_tv, 148);
        viewIds.put(R.id.btn_settings_creator_website_iv, 149);
        viewIds.put(R.id.btn_settings_creator_website_tv, 150);
        viewIds.put(R.id.btn_settings_termsofuse_iv, 151);
        viewIds.put(R.id.btn_settings_termsofuse_tv, 152);
        viewIds.put(R.id.btn_settings_copyright_iv, 153);
        viewIds.put(R.id.btn_settings_copyright_tv, 154);
        viewIds.put(R.id.btn_settings_privacy, 155);
        viewIds.put(R.id.btn_settings_privacy_iv, 156);
        viewIds.put(R.id.btn_settings_privacy_tv, 157);
        viewIds.put(R.id.tv_backup, 158);
        viewIds.put(R.id.btn_settings_data_transfer, 159);
        viewIds.put(R.id.btn_settings_data_transfer_iv, 160);
        viewIds.put(R.id.btn_settings_data_transfer_tv, 161);
        viewIds.put(R.id.btn_settings_login_type_tv, 162);
        viewIds.put(R.id.btn_settings_version_tv, 163);
        // Slot 164 is cast to FrameLayout and passed to the superclass, so the view with this id
        // has to be a FrameLayout or the cast in the constructor throws a ClassCastException.
        viewIds.put(R.id.debug_panel, 164);
    }

    /**
     * Maps the view tree once and passes the resulting array to the private constructor; the null
     * checks on include slots there cover slots mapBindings did not fill.
     */
    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 165, includedLayouts, viewIds));
    }

    // The views have to be mapped before the superclass constructor can receive them.
    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so this argument order has to follow the superclass
        // constructor's parameter order. Of slots 1 to 35, slots 9, 11, 19 and 29 are not passed
        // here; they only get their tag cleared below. Slot 164 is the one FrameLayout.
        super(bindingComponent, root, (LinearLayout) bindings[31], (LinearLayout) bindings[1],
                (LinearLayout) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[22],
                (LinearLayout) bindings[34], (LinearLayout) bindings[32], (LinearLayout) bindings[18],
                (LinearLayout) bindings[4], (LinearLayout) bindings[30], (LinearLayout) bindings[3],
                (LinearLayout) bindings[7], (LinearLayout) bindings[27], (LinearLayout) bindings[20],
                (LinearLayout) bindings[16], (LinearLayout) bindings[25], (LinearLayout) bindings[26],
                (LinearLayout) bindings[24], (LinearLayout) bindings[23], (LinearLayout) bindings[6],
                (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[33],
                (LinearLayout) bindings[17], (LinearLayout) bindings[8], (LinearLayout) bindings[14],
                (LinearLayout) bindings[15], (LinearLayout) bindings[35], (LinearLayout) bindings[28],
                (LinearLayout) bindings[21], (FrameLayout) bindings[164], (LinearLayout) bindings[10]);
        // Each located view has its tag cleared once the lookup is done, which leaves the tag free
        // for other code to use.
        this.btnAnnounce.setTag(null);
        this.btnNotification.setTag(null);
        this.btnOverlaySettings.setTag(null);
        this.btnRecognition.setTag(null);
        this.btnSettingsCoins.setTag(null);
        this.btnSettingsCopyright.setTag(null);
        this.btnSettingsCreatorWebsite.setTag(null);
        this.btnSettingsExport.setTag(null);
        this.btnSettingsFiveStars.setTag(null);
        this.btnSettingsLike.setTag(null);
        this.btnSettingsMenu.setTag(null);
        this.btnSettingsMissingSongs.setTag(null);
        this.btnSettingsChampion.setTag(null);
        this.btnSettingsMusicAlarm.setTag(null);
        this.btnSettingsPersonalized.setTag(null);
        this.btnSettingsPromote.setTag(null);
        this.btnSettingsRedeem.setTag(null);
        this.btnSettingsReferralCode.setTag(null);
        this.btnSettingsRemoveads.setTag(null);
        this.btnSettingsReport.setTag(null);
        this.btnSettingsSubscribeEmail.setTag(null);
        this.btnSettingsSwitchLayout.setTag(null);
        this.btnSettingsTermsofuse.setTag(null);
        this.btnSettingsThemes.setTag(null);
        this.btnSettingsAccount.setTag(null);
        this.btnSettingsYoutube.setTag(null);
        this.btnYoutubeRevoke.setTag(null);
        this.containerSettingsBackup.setTag(null);
        this.containerSettingsCampaigns.setTag(null);
        this.containerSettingsEarnCoins.setTag(null);
        ((ObservableScrollView) bindings[0]).setTag(null);
        // Each include binding found is given this binding as its containing binding. The null
        // check covers an include that mapBindings did not find.
        divider1 = (ListitemSimpleDividerBinding) bindings[37];
        // divider1 comes from slot 37 because its parent is slot 1; setContainedBinding makes this
        // binding its container, so the include's rebinds are handled through this binding.
        if (divider1 != null) {
            setContainedBinding(divider1);
        }
        // Assignments follow the text order of the names (1, 10, 11, ... 19, 2, 20, ...) rather
        // than numeric order; the order has no effect because each field is written once and is
        // first read by invalidateAll() at the end.
        divider10 = (ListitemSimpleDividerBinding) bindings[46];
        if (divider10 != null) {
            setContainedBinding(divider10);
        }
        divider11 = (ListitemSimpleDividerBinding) bindings[47];
        if (divider11 != null) {
            setContainedBinding(divider11);
        }
        ((LinearLayout) bindings[11]).setTag(null);
        // divider12 to divider18 hold the thin type, matching the listitem_simple_divider_thin
        // entries for parents 12 to 18.
        divider12 = (ListitemSimpleDividerThinBinding) bindings[48];
        if (divider12 != null) {
            setContainedBinding(divider12);
        }
        divider13 = (ListitemSimpleDividerThinBinding) bindings[49];
        if (divider13 != null) {
            setContainedBinding(divider13);
        }
        divider14 = (ListitemSimpleDividerThinBinding) bindings[50];
        if (divider14 != null) {
            setContainedBinding(divider14);
        }
        divider15 = (ListitemSimpleDividerThinBinding) bindings[51];
        if (divider15 != null) {
            setContainedBinding(divider15);
        }
        divider16 = (ListitemSimpleDividerThinBinding) bindings[52];
        if (divider16 != null) {
            setContainedBinding(divider16);
        }
        divider17 = (ListitemSimpleDividerThinBinding) bindings[53];
        if (divider17 != null) {
            setContainedBinding(divider17);
        }
        divider18 = (ListitemSimpleDividerThinBinding) bindings[54];
        if (divider18 != null) {
            setContainedBinding(divider18);
        }
        ((LinearLayout) bindings[19]).setTag(null);
        // Its parent, slot 19, is one of the four LinearLayouts cleared here rather than passed to
        // the superclass; the same holds for divider9, divider11 and divider29.
        divider19 = (ListitemSimpleDividerBinding) bindings[55];
        if (divider19 != null) {
            setContainedBinding(divider19);
        }
        divider2 = (ListitemSimpleDividerBinding) bindings[38];
        if (divider2 != null) {
            setContainedBinding(divider2);
        }
        divider20 = (ListitemSimpleDividerThinBinding) bindings[56];
        if (divider20 != null) {
            setContainedBinding(divider20);
        }
        divider21 = (ListitemSimpleDividerBinding) bindings[57];
        if (divider21 != null) {
            setContainedBinding(divider21);
        }
        divider22 = (ListitemSimpleDividerThinBinding) bindings[58];
        if (divider22 != null) {
            setContainedBinding(divider22);
        }
        divider23 = (ListitemSimpleDividerThinBinding) bindings[59];
        if (divider23 != null) {
            setContainedBinding(divider23);
        }
        divider24 = (ListitemSimpleDividerThinBinding) bindings[60];
        if (divider24 != null) {
            setContainedBinding(divider24);
        }
        divider25 = (ListitemSimpleDividerThinBinding) bindings[61];
        if (divider25 != null) {
            setContainedBinding(divider25);
        }
        divider26 = (ListitemSimpleDividerThinBinding) bindings[62];
        if (divider26 != null) {
            setContainedBinding(divider26);
        }
        divider27 = (ListitemSimpleDividerThinBinding) bindings[63];
        if (divider27 != null) {
            setContainedBinding(divider27);
        }
        divider28 = (ListitemSimpleDividerBinding) bindings[64];
        if (divider28 != null) {
            setContainedBinding(divider28);
        }
        ((LinearLayout) bindings[29]).setTag(null);
        // Same pattern as divider19: its parent, slot 29, has its tag cleared on the line above.
        divider29 = (ListitemSimpleDividerBinding) bindings[65];
        if (divider29 != null) {
            setContainedBinding(divider29);
        }
        divider3 = (ListitemSimpleDividerBinding) bindings[39];
        if (divider3 != null) {
            setContainedBinding(divider3);
        }
        divider30 = (ListitemSimpleDividerThinBinding) bindings[66];
        if (divider30 != null) {
            setContainedBinding(divider30);
        }
        divider31 = (ListitemSimpleDividerThinBinding) bindings[67];
        if (divider31 != null) {
            setContainedBinding(divider31);
        }
        divider32 = (ListitemSimpleDividerThinBinding) bindings[68];
        if (divider32 != null) {
            setContainedBinding(divider32);
        }
        divider33 = (ListitemSimpleDividerThinBinding) bindings[69];
        if (divider33 != null) {
            setContainedBinding(divider33);
        }
        divider34 = (ListitemSimpleDividerThinBinding) bindings[70];
        if (divider34 != null) {
            setContainedBinding(divider34);
        }
        divider35 = (ListitemSimpleDividerBinding) bindings[71];
        if (divider35 != null) {
            setContainedBinding(divider35);
        }
        // As a final field, tabBar is assigned exactly once, here, before invalidateAll() can
        // request any pass that uses it.
        this.tabBar = (View) bindings[36];
        this.tabBar.setTag(null);
        divider4 = (ListitemSimpleDividerThinBinding) bindings[40];
        if (divider4 != null) {
            setContainedBinding(divider4);
        }
        divider5 = (ListitemSimpleDividerThinBinding) bindings[41];
        if (divider5 != null) {
            setContainedBinding(divider5);
        }
        divider6 = (ListitemSimpleDividerThinBinding) bindings[42];
        if (divider6 != null) {
            setContainedBinding(divider6);
        }
        divider7 = (ListitemSimpleDividerThinBinding) bindings[43];
        if (divider7 != null) {
            setContainedBinding(divider7);
        }
        divider8 = (ListitemSimpleDividerBinding) bindings[44];
        if (divider8 != null) {
            setContainedBinding(divider8);
        }
        ((LinearLayout) bindings[9]).setTag(null);
        divider9 = (ListitemSimpleDividerBinding) bindings[45];
        if (divider9 != null) {
            setContainedBinding(divider9);
        }
        // settingsAccountSection is a superclass view and has its tag cleared like the other rows.
        this.settingsAccountSection.setTag(null);
        // Storing this binding on the root under the library's dataBinding id lets the library map
        // the root view back to this binding instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This call comes last because invalidateAll() dereferences every divider field, and all of them are
        // assigned only above.
        invalidateAll();
    }

    /**
     * Marks this binding and every include stale and then asks for a rebind; since the constructor
     * calls it, the first pass always writes the tab bar height.
     */
    @Override
    public final void invalidateAll() {
        // The lock on this is the one executeBindings() and hasPendingBindings() take to read
        // dirtyFlags, so this write cannot interleave with their read-and-clear.
        synchronized (this) {
            // This assigns rather than ORs, so any bits pending before invalidateAll() are replaced
            // by 0x2 alone.
            this.dirtyFlags = 0x2L;
        }
        // Every include receives invalidateAll() before this binding's own requestRebind() call.
        divider1.invalidateAll();
        // The includes are invalidated outside the lock taken above, in numeric order from
        // divider1 to divider35.
        divider2.invalidateAll();
        divider3.invalidateAll();
        divider4.invalidateAll();
        divider5.invalidateAll();
        divider6.invalidateAll();
        divider7.invalidateAll();
        divider8.invalidateAll();
        divider9.invalidateAll();
        divider10.invalidateAll();
        divider11.invalidateAll();
        divider12.invalidateAll();
        divider13.invalidateAll();
        divider14.invalidateAll();
        divider15.invalidateAll();
        divider16.invalidateAll();
        divider17.invalidateAll();
        divider18.invalidateAll();
        divider19.invalidateAll();
        divider20.invalidateAll();
        divider21.invalidateAll();
        divider22.invalidateAll();
        divider23.invalidateAll();
        divider24.invalidateAll();
        divider25.invalidateAll();
        divider26.invalidateAll();
        divider27.invalidateAll();
        divider28.invalidateAll();
        divider29.invalidateAll();
        divider30.invalidateAll();
        divider31.invalidateAll();
        divider32.invalidateAll();
        divider33.invalidateAll();
        divider34.invalidateAll();
        divider35.invalidateAll();
        // Comes after all includes are marked, so the pass it schedules finds both this binding's
        // 0x2 bit and every include's pending work; the pass runs through the library later, not
        // inside this call.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any flag set or any include reports pending work,
     * checking divider1 through divider35 in order; it returns false only when all thirty-six
     * checks come up clear.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Only the read of dirtyFlags is under the lock; the includes are asked after it is
        // released, so the answer is a snapshot that a concurrent invalidateAll() can change.
        synchronized (this) {
            // After invalidateAll() the word is 0x2, so this returns true before any include is
            // asked.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own word is 0; from here the answer depends on the
        // includes alone.
        if (divider1.hasPendingBindings()) {
            return true;
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        if (divider4.hasPendingBindings()) {
            return true;
        }
        if (divider5.hasPendingBindings()) {
            return true;
        }
        if (divider6.hasPendingBindings()) {
            return true;
        }
        if (divider7.hasPendingBindings()) {
            return true;
        }
        if (divider8.hasPendingBindings()) {
            return true;
        }
        if (divider9.hasPendingBindings()) {
            return true;
        }
        if (divider10.hasPendingBindings()) {
            return true;
        }
        if (divider11.hasPendingBindings()) {
            return true;
        }
        if (divider12.hasPendingBindings()) {
            return true;
        }
        if (divider13.hasPendingBindings()) {
            return true;
        }
        if (divider14.hasPendingBindings()) {
            return true;
        }
        if (divider15.hasPendingBindings()) {
            return true;
        }
        if (divider16.hasPendingBindings()) {
            return true;
        }
        if (divider17.hasPendingBindings()) {
            return true;
        }
        if (divider18.hasPendingBindings()) {
            return true;
        }
        if (divider19.hasPendingBindings()) {
            return true;
        }
        if (divider20.hasPendingBindings()) {
            return true;
        }
        if (divider21.hasPendingBindings()) {
            return true;
        }
        if (divider22.hasPendingBindings()) {
            return true;
        }
        if (divider23.hasPendingBindings()) {
            return true;
        }
        if (divider24.hasPendingBindings()) {
            return true;
        }
        if (divider25.hasPendingBindings()) {
            return true;
        }
        if (divider26.hasPendingBindings()) {
            return true;
        }
        if (divider27.hasPendingBindings()) {
            return true;
        }
        if (divider28.hasPendingBindings()) {
            return true;
        }
        if (divider29.hasPendingBindings()) {
            return true;
        }
        if (divider30.hasPendingBindings()) {
            return true;
        }
        if (divider31.hasPendingBindings()) {
            return true;
        }
        if (divider32.hasPendingBindings()) {
            return true;
        }
        if (divider33.hasPendingBindings()) {
            return true;
        }
        if (divider34.hasPendingBindings()) {
            return true;
        }
        if (divider35.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own word is 0 and each include answered false.
        return false;
    }

    /**
     * Takes the pending bits, writes the tab bar height if bit 0x1 or 0x2 was among them, and then
     * runs each include's pending bindings.
     */
    @Override
    public final void executeBindings() {
        // This local shadows the field; every test below uses the snapshot, so bits set by another
        // thread after the swap wait for the next pass instead of being lost.
        long dirtyFlags = 0;
        // Reading and clearing inside one lock means a bit written by invalidateAll() lands either
        // before the read, and is handled now, or after the clear, and stays pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 only when neither low bit is set, and then the setter below is skipped, so 0 is
        // never applied as a height.
        float androidxUtilTabbarHeight = 0f;
        // bigTabBar is read once, so the choice of dimension uses one value for the whole pass
        // even if the field changes meanwhile.
        boolean mBigTabBar = bigTabBar;
        // The mask 0x3 covers bits 0x1 and 0x2; either one alone is enough to recompute the
        // height.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if (mBigTabBar) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the flag selects the smaller tab bar height
            androidxUtilTabbarHeight = mBigTabBar ? this.tabBar.getResources().getDimension(R.dimen.mainpage_tab_height_small) : this.tabBar.getResources().getDimension(R.dimen.mainpage_tab_height);
        }
        // The tab bar height is written only when bit 0x1 or 0x2 is set. Right after
        // invalidateAll(), 0x2 & 0x3 = 0x2, so the first pass of executeBindings() always applies
        // it. A pass with neither bit set leaves the height as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the tab bar and a pixel value from Resources.getDimension; e.g. with
            // bigTabBar false it gets mainpage_tab_height in pixels, with true
            // mainpage_tab_height_small.
            AccountUtils.setLayoutHeight(this.tabBar, androidxUtilTabbarHeight);
        }
        // Each include runs its pending work inside this pass, after the tab bar, in numeric order
        // from divider1 to divider35.
        executeBindingsOn(divider1);
        executeBindingsOn(divider2);
        executeBindingsOn(divider3);
        executeBindingsOn(divider4);
        executeBindingsOn(divider5);
        executeBindingsOn(divider6);
        executeBindingsOn(divider7);
        executeBindingsOn(divider8);
        executeBindingsOn(divider9);
        executeBindingsOn(divider10);
        executeBindingsOn(divider11);
        executeBindingsOn(divider12);
        executeBindingsOn(divider13);
        executeBindingsOn(divider14);
        executeBindingsOn(divider15);
        executeBindingsOn(divider16);
        executeBindingsOn(divider17);
        executeBindingsOn(divider18);
        executeBindingsOn(divider19);
        executeBindingsOn(divider20);
        executeBindingsOn(divider21);
        executeBindingsOn(divider22);
        executeBindingsOn(divider23);
        executeBindingsOn(divider24);
        executeBindingsOn(divider25);
        executeBindingsOn(divider26);
        executeBindingsOn(divider27);
        executeBindingsOn(divider28);
        executeBindingsOn(divider29);
        executeBindingsOn(divider30);
        executeBindingsOn(divider31);
        executeBindingsOn(divider32);
        executeBindingsOn(divider33);
        executeBindingsOn(divider34);
        // divider35 is the last include. invalidateAll(), hasPendingBindings() and this method
        // each name every divider, so an include added to the layout needs a line in all three, or
        // it is left out of that path.
        executeBindingsOn(divider35);
    }

    /**
     * Assigned once in the constructor from slot 37; its type follows the layout named for parent
     * slot 1 in includedLayouts.
     */
    public final ListitemSimpleDividerBinding divider1;
    public final ListitemSimpleDividerBinding divider10;
    public final ListitemSimpleDividerBinding divider11;
    /**
     * Thin type, slot 48, from parent 12, the first of a run of seven thin dividers.
     */
    public final ListitemSimpleDividerThinBinding divider12;
    public final ListitemSimpleDividerThinBinding divider13;
    public final ListitemSimpleDividerThinBinding divider14;
    public final ListitemSimpleDividerThinBinding divider15;
    public final ListitemSimpleDividerThinBinding divider16;
    public final ListitemSimpleDividerThinBinding divider17;
    public final ListitemSimpleDividerThinBinding divider18;
    public final ListitemSimpleDividerBinding divider19;
    /**
     * Slot 38, from parent 2; fields are declared in the text order of their names, as in the
     * constructor.
     */
    public final ListitemSimpleDividerBinding divider2;
    public final ListitemSimpleDividerThinBinding divider20;
    public final ListitemSimpleDividerBinding divider21;
    public final ListitemSimpleDividerThinBinding divider22;
    public final ListitemSimpleDividerThinBinding divider23;
    public final ListitemSimpleDividerThinBinding divider24;
    public final ListitemSimpleDividerThinBinding divider25;
    public final ListitemSimpleDividerThinBinding divider26;
    public final ListitemSimpleDividerThinBinding divider27;
    /**
     * Slot 64, from parent 28, which uses the regular divider layout.
     */
    public final ListitemSimpleDividerBinding divider28;
    public final ListitemSimpleDividerBinding divider29;
    public final ListitemSimpleDividerBinding divider3;
    public final ListitemSimpleDividerThinBinding divider30;
    public final ListitemSimpleDividerThinBinding divider31;
    public final ListitemSimpleDividerThinBinding divider32;
    public final ListitemSimpleDividerThinBinding divider33;
    public final ListitemSimpleDividerThinBinding divider34;
    /**
     * Slot 71, the highest include slot, inside the last parent, slot 35.
     */
    public final ListitemSimpleDividerBinding divider35;
    public final ListitemSimpleDividerThinBinding divider4;
    public final ListitemSimpleDividerThinBinding divider5;
    public final ListitemSimpleDividerThinBinding divider6;
    public final ListitemSimpleDividerThinBinding divider7;
    public final ListitemSimpleDividerBinding divider8;
    /**
     * Slot 45, inside the LinearLayout at slot 9, which the constructor only clears and does not
     * pass to the superclass.
     */
    public final ListitemSimpleDividerBinding divider9;
}
