package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;

/**
 * Views of the main page's bottom tab bar: one cell per tab with its icon, label and badges.
 */
public final class BottomTabBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout tabBar;
    public final RelativeLayout bottomLayout;
    public final ImageView homeTabIcon;
    public final TextView homeTabLabel;
    public final RelativeLayout contentLayout;
    public final ImageView musicAndShowTabIcon;
    public final TextView musicAndShowTabText;
    public final CardView musicTabBadge;
    public final RelativeLayout bannerLayout;
    public final ImageView libraryTabIcon;
    public final TextView libraryTabLabel;
    public final TextView firstTabLabel;
    public final TextView secondTabLabel;
    public final TextView thirdTabLabel;
    public final RelativeLayout bottomLayout2;
    public final RelativeLayout contentLayout7;
    public final RelativeLayout contentLayout5;
    public final ImageView podcastTabIcon;
    public final TextView podcastTabLabel;
    public final ImageView discoverIcon;
    public final TextView discoverText;
    public final View discoverBadge;
    public final RelativeLayout bottomBannerLayout;
    public final ImageView socialFeedTabIcon;
    public final TextView socialFeedTabLabel;
    public final RelativeLayout contentLayout11;
    public final RelativeLayout contentLayout3;
    public final RelativeLayout contentLayout13;
    public final ImageView sponsorIconOn;
    public final ImageView sponsorIconOff;
    public final TextView sponsorTextOn;
    public final TextView sponsorTextOff;
    public final View sponsorBadge;
    public final View sponsorDot;
    public final ImageView tvIcon;
    public final TextView tvText;
    public final RelativeLayout webTabLayout;
    public final ImageView webTabIcon;
    public final TextView webTabName;
    public final CardView addSuccessCard;

    private BottomTabBinding(View rootView) {
        this.rootView = rootView;
        this.tabBar = ViewBindings.findChildViewById(rootView, R.id.tab_bar);
        this.bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
        this.homeTabIcon = ViewBindings.findChildViewById(rootView, R.id.home_tab_icon);
        this.homeTabLabel = ViewBindings.findChildViewById(rootView, R.id.home_tab_label);
        this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        this.musicAndShowTabIcon = ViewBindings.findChildViewById(rootView, R.id.music_and_show_tab_icon);
        this.musicAndShowTabText = ViewBindings.findChildViewById(rootView, R.id.music_and_show_tab_text);
        this.musicTabBadge = ViewBindings.findChildViewById(rootView, R.id.music_tab_badge);
        this.bannerLayout = ViewBindings.findChildViewById(rootView, R.id.banner_layout);
        this.libraryTabIcon = ViewBindings.findChildViewById(rootView, R.id.library_tab_icon);
        this.libraryTabLabel = ViewBindings.findChildViewById(rootView, R.id.library_tab_label);
        this.firstTabLabel = ViewBindings.findChildViewById(rootView, R.id.first_tab_label);
        this.secondTabLabel = ViewBindings.findChildViewById(rootView, R.id.second_tab_label);
        this.thirdTabLabel = ViewBindings.findChildViewById(rootView, R.id.third_tab_label);
        this.bottomLayout2 = ViewBindings.findChildViewById(rootView, R.id.bottom_layout2);
        this.contentLayout7 = ViewBindings.findChildViewById(rootView, R.id.content_layout7);
        this.contentLayout5 = ViewBindings.findChildViewById(rootView, R.id.content_layout5);
        this.podcastTabIcon = ViewBindings.findChildViewById(rootView, R.id.podcast_tab_icon);
        this.podcastTabLabel = ViewBindings.findChildViewById(rootView, R.id.podcast_tab_label);
        this.discoverIcon = ViewBindings.findChildViewById(rootView, R.id.discover_icon);
        this.discoverText = ViewBindings.findChildViewById(rootView, R.id.discover_text);
        this.discoverBadge = ViewBindings.findChildViewById(rootView, R.id.discover_badge);
        this.bottomBannerLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_layout);
        this.socialFeedTabIcon = ViewBindings.findChildViewById(rootView, R.id.social_feed_tab_icon);
        this.socialFeedTabLabel = ViewBindings.findChildViewById(rootView, R.id.social_feed_tab_label);
        this.contentLayout11 = ViewBindings.findChildViewById(rootView, R.id.content_layout11);
        this.contentLayout3 = ViewBindings.findChildViewById(rootView, R.id.content_layout3);
        this.contentLayout13 = ViewBindings.findChildViewById(rootView, R.id.content_layout13);
        this.sponsorIconOn = ViewBindings.findChildViewById(rootView, R.id.sponsor_icon_on);
        this.sponsorIconOff = ViewBindings.findChildViewById(rootView, R.id.sponsor_icon_off);
        this.sponsorTextOn = ViewBindings.findChildViewById(rootView, R.id.sponsor_text_on);
        this.sponsorTextOff = ViewBindings.findChildViewById(rootView, R.id.sponsor_text_off);
        this.sponsorBadge = ViewBindings.findChildViewById(rootView, R.id.sponsor_badge);
        this.sponsorDot = ViewBindings.findChildViewById(rootView, R.id.sponsor_dot);
        this.tvIcon = ViewBindings.findChildViewById(rootView, R.id.tv_icon);
        this.tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        this.webTabLayout = ViewBindings.findChildViewById(rootView, R.id.web_tab_layout);
        this.webTabIcon = ViewBindings.findChildViewById(rootView, R.id.web_tab_icon);
        this.webTabName = ViewBindings.findChildViewById(rootView, R.id.web_tab_name);
        this.addSuccessCard = ViewBindings.findChildViewById(rootView, R.id.add_success_card);
    }

    public static BottomTabBinding bind(View rootView) {
        return new BottomTabBinding((View) rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
