/*
 * Binds the main page layout once. bind takes the inflated root, which must be a ConstraintLayout,
 * and the private constructor looks up each view by id and keeps it in a final field. The tab bar
 * and the card row are bound through their own bindings from the same root. Callers read the
 * fields afterward and nothing is looked up again, so views added or replaced later are not
 * reflected here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.search.SearchDropDownView;

/**
 * Views of layout_mainpage that MainPage reads; bottomTab holds the tab bar cells.
 */
public final class LayoutMainpageBinding implements ViewBinding {
    /**
     * The root that every lookup starts from; getRoot hands back this same object.
     */
    public final ConstraintLayout rootView;
    /**
     * Both nested bindings are given rootView itself, not a child view.
     */
    public final BottomTabBinding bottomTab;
    public final CardRowBinding cardRow;
    /**
     * Each single view below comes from ViewBindings.findChildViewById, which searches the root's
     * children and returns null for an id it does not find. A field can therefore hold null when
     * the layout lacks that id.
     */
    public final Toolbar toolbar;
    public final LinearLayout topContent;
    public final TextView webButtonLabel;
    public final ImageView webButtonIcon;
    public final TextView title;
    public final TextView highlightedTitle;
    public final View logo;
    public final View newMessageBadge;
    public final View searchContainer;
    /**
     * bannerArea through promoBanner are typed as plain View, so a view of any class with those
     * ids binds. The banner parts after them need the exact widget types declared.
     */
    public final View bannerArea;
    public final View topBanner;
    public final View eventBanner;
    public final View promoBanner;
    public final ImageView bannerBackground;
    public final ImageView bannerIcon;
    public final TextView bannerTitle;
    public final TextView bannerMessage;
    public final TextView bannerContinueButton;
    public final TextView bannerOtherButton;
    public final View homeIndicator;
    public final View homeFooter;
    /**
     * The login banner group is an ImageView plus a content view and three text views, each found
     * by its own login_banner id.
     */
    public final ImageView loginBanner;
    public final View loginBannerContent;
    public final TextView loginBannerTitle;
    public final TextView loginBannerMessage;
    public final TextView loginBannerButton;
    /**
     * The connect banner repeats the login banner's shape under connect_banner ids, so changing
     * one group in the layout does not change the other.
     */
    public final ImageView connectBanner;
    public final View connectBannerContent;
    public final TextView connectBannerTitle;
    public final TextView connectBannerMessage;
    public final TextView connectBannerButton;
    /**
     * The ems banner has no image or content view of its own, only a container and three text
     * views.
     */
    public final View emsBanner;
    public final TextView emsBannerTitle;
    public final TextView emsBannerMessage;
    public final TextView emsBannerButton;
    /**
     * accountLoginBanner through loginButtonContainer use ids distinct from the login_banner group
     * above, so loginButton and loginBannerButton are different views.
     */
    public final View accountLoginBanner;
    public final TextView loginTitle;
    public final TextView loginSubtitle;
    public final TextView loginButton;
    public final View bannerLayout;
    public final TextView titleText;
    public final TextView accountName;
    public final TextView otherMethodText;
    public final View loginButtonContainer;
    /**
     * The auth_connect and ems_promotion banners each hold a container plus title, subtitle and
     * button text views.
     */
    public final View authConnectBanner;
    public final TextView authConnectTitle;
    public final TextView authConnectSubtitle;
    public final TextView authConnectButton;
    public final View emsPromotionBanner;
    public final TextView promoteTitle;
    public final TextView promoteSubtitle;
    public final TextView promoteButton;
    public final LinearLayout draritraBannerContainer;
    public final View mainContainer;
    public final RelativeLayout mainContent;
    public final FrameLayout fragmentContainer;
    public final FrameLayout contentFrame;
    public final RelativeLayout continuePlayContainer;
    public final View anchorView;
    public final RelativeLayout bannerContainer;
    public final RelativeLayout adBannerContainer;
    /**
     * commentField, miniPlayer, navigationView and loadingView are plain Views, while dragLayout
     * and bottomContainer keep their layout types.
     */
    public final View commentField;
    public final View miniPlayer;
    public final RelativeLayout dragLayout;
    public final LinearLayout bottomContainer;
    public final View navigationView;
    public final View loadingView;
    public final RelativeLayout interstitialLoading;
    /**
     * searchDropDown and popInfoView are app view classes. The layout must use these classes for
     * those ids, or binding throws ClassCastException.
     */
    public final SearchDropDownView searchDropDown;
    public final PopInfoView popInfoView;

    /**
     * Private, so bind is the only way in. Every field is assigned exactly once here and is final
     * afterward.
     */
    private LayoutMainpageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.bottomTab = BottomTabBinding.bind(rootView);
        this.cardRow = CardRowBinding.bind(rootView);
        // findChildViewById is generic, so assigning its result to a typed field inserts a cast.
        // For example, a layout whose toolbar id names a TextView makes this line throw
        // ClassCastException, while a missing id only leaves null.
        this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        this.topContent = ViewBindings.findChildViewById(rootView, R.id.top_content);
        this.webButtonLabel = ViewBindings.findChildViewById(rootView, R.id.web_button_label);
        this.webButtonIcon = ViewBindings.findChildViewById(rootView, R.id.web_button_icon);
        this.title = ViewBindings.findChildViewById(rootView, R.id.title);
        this.highlightedTitle = ViewBindings.findChildViewById(rootView, R.id.highlighted_title);
        this.logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        this.newMessageBadge = ViewBindings.findChildViewById(rootView, R.id.new_message_badge);
        this.searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
        this.bannerArea = ViewBindings.findChildViewById(rootView, R.id.banner_area);
        this.topBanner = ViewBindings.findChildViewById(rootView, R.id.top_banner);
        this.eventBanner = ViewBindings.findChildViewById(rootView, R.id.event_banner);
        this.promoBanner = ViewBindings.findChildViewById(rootView, R.id.promo_banner);
        this.bannerBackground = ViewBindings.findChildViewById(rootView, R.id.banner_background);
        this.bannerIcon = ViewBindings.findChildViewById(rootView, R.id.banner_icon);
        this.bannerTitle = ViewBindings.findChildViewById(rootView, R.id.banner_title);
        this.bannerMessage = ViewBindings.findChildViewById(rootView, R.id.banner_message);
        this.bannerContinueButton = ViewBindings.findChildViewById(rootView, R.id.banner_continue_button);
        this.bannerOtherButton = ViewBindings.findChildViewById(rootView, R.id.banner_other_button);
        this.homeIndicator = ViewBindings.findChildViewById(rootView, R.id.home_indicator);
        this.homeFooter = ViewBindings.findChildViewById(rootView, R.id.home_footer);
        this.loginBanner = ViewBindings.findChildViewById(rootView, R.id.login_banner);
        this.loginBannerContent = ViewBindings.findChildViewById(rootView, R.id.login_banner_content);
        this.loginBannerTitle = ViewBindings.findChildViewById(rootView, R.id.login_banner_title);
        this.loginBannerMessage = ViewBindings.findChildViewById(rootView, R.id.login_banner_message);
        this.loginBannerButton = ViewBindings.findChildViewById(rootView, R.id.login_banner_button);
        this.connectBanner = ViewBindings.findChildViewById(rootView, R.id.connect_banner);
        this.connectBannerContent = ViewBindings.findChildViewById(rootView, R.id.connect_banner_content);
        this.connectBannerTitle = ViewBindings.findChildViewById(rootView, R.id.connect_banner_title);
        this.connectBannerMessage = ViewBindings.findChildViewById(rootView, R.id.connect_banner_message);
        this.connectBannerButton = ViewBindings.findChildViewById(rootView, R.id.connect_banner_button);
        this.emsBanner = ViewBindings.findChildViewById(rootView, R.id.ems_banner);
        this.emsBannerTitle = ViewBindings.findChildViewById(rootView, R.id.ems_banner_title);
        this.emsBannerMessage = ViewBindings.findChildViewById(rootView, R.id.ems_banner_message);
        this.emsBannerButton = ViewBindings.findChildViewById(rootView, R.id.ems_banner_button);
        this.accountLoginBanner = ViewBindings.findChildViewById(rootView, R.id.account_login_banner);
        this.loginTitle = ViewBindings.findChildViewById(rootView, R.id.login_title);
        this.loginSubtitle = ViewBindings.findChildViewById(rootView, R.id.login_subtitle);
        this.loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
        // The field name and the id differ here: the view comes from cross_app_banner_layout.
        this.bannerLayout = ViewBindings.findChildViewById(rootView, R.id.cross_app_banner_layout);
        this.titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        this.accountName = ViewBindings.findChildViewById(rootView, R.id.account_name);
        this.otherMethodText = ViewBindings.findChildViewById(rootView, R.id.other_method_text);
        this.loginButtonContainer = ViewBindings.findChildViewById(rootView, R.id.login_button_container);
        this.authConnectBanner = ViewBindings.findChildViewById(rootView, R.id.auth_connect_banner);
        this.authConnectTitle = ViewBindings.findChildViewById(rootView, R.id.auth_connect_title);
        this.authConnectSubtitle = ViewBindings.findChildViewById(rootView, R.id.auth_connect_subtitle);
        this.authConnectButton = ViewBindings.findChildViewById(rootView, R.id.auth_connect_button);
        this.emsPromotionBanner = ViewBindings.findChildViewById(rootView, R.id.ems_promotion_banner);
        this.promoteTitle = ViewBindings.findChildViewById(rootView, R.id.promote_title);
        this.promoteSubtitle = ViewBindings.findChildViewById(rootView, R.id.promote_subtitle);
        this.promoteButton = ViewBindings.findChildViewById(rootView, R.id.promote_button);
        this.draritraBannerContainer = ViewBindings.findChildViewById(rootView, R.id.draritra_banner_container);
        this.mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
        this.mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
        // fragmentContainer reads R.id.fragment, a different id from the content_frame read on the
        // next line.
        this.fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment);
        this.contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
        this.continuePlayContainer = ViewBindings.findChildViewById(rootView, R.id.continue_play_container);
        this.anchorView = ViewBindings.findChildViewById(rootView, R.id.anchor_view);
        this.bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
        this.adBannerContainer = ViewBindings.findChildViewById(rootView, R.id.ad_banner_container);
        this.commentField = ViewBindings.findChildViewById(rootView, R.id.comment_field);
        this.miniPlayer = ViewBindings.findChildViewById(rootView, R.id.mini_player);
        this.dragLayout = ViewBindings.findChildViewById(rootView, R.id.drag_layout);
        this.bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
        this.navigationView = ViewBindings.findChildViewById(rootView, R.id.navigation_view);
        this.loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        this.interstitialLoading = ViewBindings.findChildViewById(rootView, R.id.interstitial_loading);
        this.searchDropDown = ViewBindings.findChildViewById(rootView, R.id.search_drop_down);
        // This is the last lookup. A new view in the layout needs its own field and line here,
        // since nothing is bound by scanning.
        this.popInfoView = ViewBindings.findChildViewById(rootView, R.id.pop_info_view);
    }

    /**
     * The cast to ConstraintLayout runs before any lookup, so a root of any other class throws
     * ClassCastException and no binding is created.
     */
    public static LayoutMainpageBinding bind(View rootView) {
        return new LayoutMainpageBinding((ConstraintLayout) rootView);
    }

    /**
     * Declared as ConstraintLayout rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
