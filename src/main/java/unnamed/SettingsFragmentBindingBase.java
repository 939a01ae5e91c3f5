/*
 * Holds the settings screen's views and its one binding variable for the generated subclass. The
 * constructor stores each view it is given, and the data-binding runtime then drives rebinding.
 * Nothing here reacts to bigTabBar on its own: a caller sets the field and then asks for a rebind,
 * and the subclass's binding code reads the field when that rebind runs.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_more (the settings screen): the tagged row containers, the
 * debug panel, and the one variable, bigTabBar, which picks the height of the tab bar spacer. The
 * constructor takes the views in field-name order, as SettingsFragmentBinding passes them.
 */
public abstract class SettingsFragmentBindingBase extends ViewDataBinding {
    /**
     * Each row field is final and set only in the constructor, so rebinding never swaps a view;
     * click handlers can be attached to these directly.
     */
    public final LinearLayout btnAnnounce;
    public final LinearLayout btnNotification;
    public final LinearLayout btnOverlaySettings;
    public final LinearLayout btnRecognition;
    public final LinearLayout btnSettingsCoins;
    public final LinearLayout btnSettingsCopyright;
    public final LinearLayout btnSettingsCreatorWebsite;
    public final LinearLayout btnSettingsExport;
    public final LinearLayout btnSettingsFiveStars;
    public final LinearLayout btnSettingsLike;
    public final LinearLayout btnSettingsMenu;
    public final LinearLayout btnSettingsMissingSongs;
    public final LinearLayout btnSettingsChampion;
    public final LinearLayout btnSettingsMusicAlarm;
    public final LinearLayout btnSettingsPersonalized;
    public final LinearLayout btnSettingsPromote;
    public final LinearLayout btnSettingsRedeem;
    public final LinearLayout btnSettingsReferralCode;
    public final LinearLayout btnSettingsRemoveads;
    public final LinearLayout btnSettingsReport;
    public final LinearLayout btnSettingsSubscribeEmail;
    public final LinearLayout btnSettingsSwitchLayout;
    public final LinearLayout btnSettingsTermsofuse;
    public final LinearLayout btnSettingsThemes;
    public final LinearLayout btnSettingsAccount;
    public final LinearLayout btnSettingsYoutube;
    public final LinearLayout btnYoutubeRevoke;
    public final LinearLayout containerSettingsBackup;
    public final LinearLayout containerSettingsCampaigns;
    public final LinearLayout containerSettingsEarnCoins;
    /**
     * debugPanel is the only FrameLayout; every other view passed in is a LinearLayout.
     */
    public final FrameLayout debugPanel;
    public final LinearLayout settingsAccountSection;
    /**
     * A plain field with no observable wrapper: writing it changes nothing on screen until
     * requestRebind is called.
     */
    public boolean bigTabBar;

    /**
     * Every argument except debugPanel has the same type, so the compiler cannot catch two rows
     * passed in swapped positions; the order here must stay identical to the caller's.
     */
    public SettingsFragmentBindingBase(DataBindingComponent bindingComponent, View root,
            LinearLayout btnAnnounce,
            LinearLayout btnNotification,
            LinearLayout btnOverlaySettings,
            LinearLayout btnRecognition,
            LinearLayout btnSettingsCoins,
            LinearLayout btnSettingsCopyright,
            LinearLayout btnSettingsCreatorWebsite,
            LinearLayout btnSettingsExport,
            LinearLayout btnSettingsFiveStars,
            LinearLayout btnSettingsLike,
            LinearLayout btnSettingsMenu,
            LinearLayout btnSettingsMissingSongs,
            LinearLayout btnSettingsChampion,
            LinearLayout btnSettingsMusicAlarm,
            LinearLayout btnSettingsPersonalized,
            LinearLayout btnSettingsPromote,
            LinearLayout btnSettingsRedeem,
            LinearLayout btnSettingsReferralCode,
            LinearLayout btnSettingsRemoveads,
            LinearLayout btnSettingsReport,
            LinearLayout btnSettingsSubscribeEmail,
            LinearLayout btnSettingsSwitchLayout,
            LinearLayout btnSettingsTermsofuse,
            LinearLayout btnSettingsThemes,
            LinearLayout btnSettingsAccount,
            LinearLayout btnSettingsYoutube,
            LinearLayout btnYoutubeRevoke,
            LinearLayout containerSettingsBackup,
            LinearLayout containerSettingsCampaigns,
            LinearLayout containerSettingsEarnCoins,
            FrameLayout debugPanel,
            LinearLayout settingsAccountSection) {
        // The 0 is the count of observable fields this binding tracks; with none registered,
        // onFieldChange is never given a real field to handle.
        super(bindingComponent, root, 0);
        this.btnAnnounce = btnAnnounce;
        this.btnNotification = btnNotification;
        this.btnOverlaySettings = btnOverlaySettings;
        this.btnRecognition = btnRecognition;
        this.btnSettingsCoins = btnSettingsCoins;
        this.btnSettingsCopyright = btnSettingsCopyright;
        this.btnSettingsCreatorWebsite = btnSettingsCreatorWebsite;
        this.btnSettingsExport = btnSettingsExport;
        this.btnSettingsFiveStars = btnSettingsFiveStars;
        this.btnSettingsLike = btnSettingsLike;
        this.btnSettingsMenu = btnSettingsMenu;
        this.btnSettingsMissingSongs = btnSettingsMissingSongs;
        this.btnSettingsChampion = btnSettingsChampion;
        this.btnSettingsMusicAlarm = btnSettingsMusicAlarm;
        this.btnSettingsPersonalized = btnSettingsPersonalized;
        this.btnSettingsPromote = btnSettingsPromote;
        this.btnSettingsRedeem = btnSettingsRedeem;
        this.btnSettingsReferralCode = btnSettingsReferralCode;
        this.btnSettingsRemoveads = btnSettingsRemoveads;
        this.btnSettingsReport = btnSettingsReport;
        this.btnSettingsSubscribeEmail = btnSettingsSubscribeEmail;
        this.btnSettingsSwitchLayout = btnSettingsSwitchLayout;
        this.btnSettingsTermsofuse = btnSettingsTermsofuse;
        this.btnSettingsThemes = btnSettingsThemes;
        this.btnSettingsAccount = btnSettingsAccount;
        this.btnSettingsYoutube = btnSettingsYoutube;
        this.btnYoutubeRevoke = btnYoutubeRevoke;
        this.containerSettingsBackup = containerSettingsBackup;
        this.containerSettingsCampaigns = containerSettingsCampaigns;
        this.containerSettingsEarnCoins = containerSettingsEarnCoins;
        this.debugPanel = debugPanel;
        this.settingsAccountSection = settingsAccountSection;
    }

    /**
     * requestRebind is protected in ViewDataBinding; SettingsFragment calls it after setting
     * bigTabBar, so it is public here.
     */
    @Override
    public void requestRebind() {
        // The body only widens visibility; the scheduling of the pending bindings stays with
        // ViewDataBinding.
        super.requestRebind();
    }

    /**
     * Every variable id is reported as unhandled, so bigTabBar cannot be set through setVariable;
     * callers must write the field.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observable fields registered, there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime nothing became invalid, so no rebind is scheduled from
        // here.
        return false;
    }
}
