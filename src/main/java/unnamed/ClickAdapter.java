package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One click listener for several rows and screens; item is the row (or screen) that set it and
 * kind says which button it sits on:
 * 6 the add-to-now-playing row (HomeListItem), 7 the brand icon (CarouselItem2), 10 the daily
 * recommendation's centre thumbnail (HomeListItem), 12 the own profile row and 15 the radio login
 * button (ListItemFactory), 13 batch edit (PageAccessoryItem), 14 follow (PodcastEpisodeHeaderItem),
 * 17 add song (VideoListItem), 18 like (SocialCommentItem), 22 the image dialog (CacheEditor),
 * 24 close (WidgetTutorialDialog), 25 a top question (FaqSubmenuFragment).
 * Made with the settings screen alone (kind -1), it handles that screen's rows: each opens the
 * page, dialog or flow the app has for it.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final Object item;
    public final int kind;

    public ClickAdapter(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    public ClickAdapter(SettingsFragment fragment) {
        this(fragment, -1);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case -1:
                onSettingsClick((SettingsFragment) item, view);
                return;
            case 6: {
                // Appends the row's song to the queue now playing and closes the add sheet.
                HomeListItem row = (HomeListItem) item;
                Context context = row.context;
                SongItem song = (SongItem) row.title;
                if (context instanceof MainPage && ((MainPage) context).playerController != null) {
                    MixerBoxMusicPlayerService service = ((MainPage) context).playerController.service;
                    service.songList.add(song);
                    if (service.shuffledOrder != null) {
                        service.shuffledOrder.add(service.songList.size() - 1);
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.music_add_success), Toast.LENGTH_SHORT).show();
                }
                if (row.extra instanceof AddToPlaylistDialog && ((AddToPlaylistDialog) row.extra).dialog != null) {
                    ((AddToPlaylistDialog) row.extra).dialog.dismiss();
                }
                return;
            }
            case 7: {
                CarouselItem2 carousel = (CarouselItem2) item;
                try {
                    carousel.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(carousel.brandUrl)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                // The centre thumbnail opens the recommendation like the row itself.
                HomeListItem row = (HomeListItem) item;
                new MultiActionClickListener2(row.context, (JSONObject) row.data, null, null).onClick(view);
                return;
            }
            case 12: {
                MainPage page = (MainPage) ((ListItemFactory) item).context;
                page.openDjPage(page.userId);
                return;
            }
            case 13: {
                // Batch edit of the song list the accessory row belongs to.
                Context context = ((PageAccessoryItem) item).context;
                if (context instanceof MainPage) {
                    for (Fragment fragment : ((MainPage) context).getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof SongFragment && fragment.isVisible()) {
                            ((SongFragment) fragment).enterMultiSelect();
                            return;
                        }
                    }
                }
                return;
            }
            case 14: {
                // PodcastFollowClickListener does the follow or unfollow on the label; the button
                // then gets the header's own look for the new state.
                PodcastEpisodeHeaderItem header = (PodcastEpisodeHeaderItem) item;
                PodcastViewHolder holder = header.viewHolder;
                Context context = header.context;
                String mbId = header.podcastId.isEmpty() ? header.showId : header.podcastId;
                holder.followLabel.setTag(holder.followButton.getTag());
                new PodcastFollowClickListener(holder.followLabel, false, context, header.title, mbId,
                        header.title, header.redirectFrom, header.showId, header.imageUrl, header.publisher).onClick(view);
                boolean followed = (Boolean) holder.followLabel.getTag();
                holder.followButton.setTag(followed);
                holder.followLabel.setBackground(null);
                holder.followLabel.setTextColor(context.getResources().getColor(followed ? R.color.blue : R.color.white));
                holder.followIcon.setVisibility(followed ? View.GONE : View.VISIBLE);
                holder.followButton.setBackground(context.getResources().getDrawable(
                        followed ? R.drawable.bg_rounded_blue_outline_button : R.drawable.bg_rounded_blue_button));
                return;
            }
            case 15:
                MixerBoxUtils.showAskLoginDialog(((ListItemFactory) item).context);
                return;
            case 17: {
                VideoListItem video = (VideoListItem) item;
                SongItem song = new SongItem(0, "", video.subText, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), video.badgeText,
                        video.json.optString("f"), video.mainText);
                MixerBoxUtils.showAddMenu(video.context, song);
                return;
            }
            case 18: {
                // The tag holds the like state shown; the label and count change at once, then the
                // reaction is sent.
                SocialCommentItem comment = (SocialCommentItem) item;
                boolean like = !((Boolean) view.getTag());
                SocialCommentItem.updateLikeUi(comment, like);
                comment.liked = like;
                comment.page.getDatabaseHelper().setCommentLiked(comment.commentId, like);
                String url = String.format("%s&action=%s&objectId=%s&mode=%s&type=%s", ApiClient.buildUrl("SocialFeed", null),
                        like ? "react" : "undoReact", comment.commentId, "like", "comment");
                ApiClient.enqueueGetWithListener(url, new ApiCallback(comment.page, false));
                SocialCommentItem.sendLikeRequest(comment, like);
                return;
            }
            case 22:
                ((Dialog) ((CacheEditor) item).entry).dismiss();
                return;
            case 24:
                ((WidgetTutorialDialog) item).dialog.dismiss();
                return;
            case 25: {
                FaqSubmenuFragment fragment = (FaqSubmenuFragment) item;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isTopQuestion", false);
                bundle.putInt("category", fragment.category);
                bundle.putInt("index", (Integer) view.getTag());
                ((MainPage) fragment.getActivity()).showFaqPage(bundle);
                return;
            }
            default:
                return;
        }
    }

    /** The settings buttons whose work the app has a place for. */
    static void onSettingsClick(SettingsFragment fragment, View view) {
        MainPage page = (MainPage) fragment.getActivity();
        if (page == null) {
            return;
        }
        if (view == fragment.fiveStarsButton) {
            DialogUtils.createRatingDialog(page).show();
        } else if (view == fragment.sleepTimerButton) {
            DialogUtils.showSleepTimerDialog(page);
        } else if (view == fragment.overlaySettingsButton) {
            new ActionRunnable3(page, 6).run();
        } else if (view == fragment.personalizedButton) {
            page.showPersonalizedFragment();
        } else if (view == fragment.recognitionButton) {
            page.openRecognition();
        } else if (view == fragment.loginButton) {
            if (MixerBoxUtils.needsLogin(page)) {
                page.showLoginDialog(true);
            } else {
                page.openEditInfo();
            }
        } else if (view == fragment.announceButton) {
            page.showMailFragment();
        } else if (view == fragment.championButton) {
            page.showLeaderboard(LeaderboardPage.LEADERBOARD_PAGE_HOT);
        } else if (view == fragment.subscribeEmailButton) {
            EventBus.getDefault().post(new PageEvent(3, "setting"));
        } else if (view == fragment.missingSongsLayout) {
            EventBus.getDefault().post(new PageEvent(5, null));
        } else if (view == fragment.removeAdsButton) {
            offerRemoveAds(fragment, page);
        } else if (view == fragment.redeemButton) {
            // A code typed here is redeemed as a redeem link's code is.
            DialogUtils.createInputBottomSheet(page, fragment.redeemText.getText().toString(), null,
                    page.getResources().getString(R.string.dialog_ok), page.getResources().getString(R.string.dialog_cancel),
                    (InputCallback) code -> {
                        if (!code.trim().isEmpty()) {
                            AlertHelper.redeem(page, code.trim());
                        }
                    }, null, "", null, android.text.InputType.TYPE_CLASS_TEXT).show();
        } else if (view == fragment.youtubeButton) {
            AppFlags.startImport(page, false, false);
        } else if (view == fragment.youtubeRevokeButton) {
            new ActionRunnable6(fragment, 0).run();
        } else if (view == fragment.musicAlarmButton) {
            MainPage.openAlarmClock(0, page);
        } else if (view == fragment.promoteButton) {
            MixerBoxUtils.shareApp(page);
        } else if (view == fragment.dataTransferButton) {
            page.showRestoreDialogIfNeeded(false);
        } else if (view == fragment.reportButton || view == fragment.cannotLoginLayout) {
            // Both go to the support chat.
            io.intercom.android.sdk.Intercom.client().displayMessageComposer();
        } else if (view == fragment.likeButton) {
            MixerBoxUtils.openFacebookPage(page);
        } else if (view == fragment.privacyButton) {
            MixerBoxUtils.showInfoDialog(page, "https://www.player-site.example/privacy?country=TW", page.getResources().getString(R.string.i_have_read_2));
        } else if (view == fragment.termsOfUseButton) {
            MixerBoxUtils.showInfoDialog(page, "https://www.player-site.example/terms?country=TW", page.getResources().getString(R.string.terms_of_use));
        } else if (view == fragment.voteFeaturesButton) {
            page.showWebPage(fragment.voteFeaturesUrl);
        } else if (page.canNavigate()) {
            // The pages the app's own links open from the settings screen.
            if (view == fragment.themesButton) {
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page.replaceFragment(new ThemeListFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
            } else if (view == fragment.referralCodeButton) {
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page.replaceFragment(new ReferralFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
            } else if (view == fragment.achievementButton) {
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                AchievementHelper.bindPage(page, page.openVectorPage(true));
                AchievementHelper.refresh(page);
            } else if (view == fragment.exportButton || view == fragment.importButton) {
                // the page's backupLibraryFragment is the one a storage-permission grant sends back to the picker
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page.backupLibraryFragment = new BackupLibraryFragment(view == fragment.importButton);
                page.replaceFragment(page.backupLibraryFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
            } else if (view == fragment.coinButton) {
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                AlertHelper.showCoinPage(page, page.openVectorPage(true));
                AlertHelper.refreshCoins(page);
            }
        }
    }

    /**
     * The remove-ads row: ads go away for a while for the coins the offer costs. A
     * user who must log in gets the login prompt; with too few coins the offer's needMoreCoinsMessage
     * leads to the achievements that earn coins (ActionRunnable6 1), else the spending is confirmed
     * (ActionRunnable6 2).
     */
    static void offerRemoveAds(SettingsFragment fragment, MainPage page) {
        if (MixerBoxUtils.needsLogin(page)) {
            MixerBoxUtils.showAskLoginDialog(page);
            return;
        }
        try {
            // the first remove-ads offer of the coin state the app stored, as the settings screen reads it
            JSONObject offers = new JSONObject(DictionaryLoader.getPreferences(page).getString("expenditure", "{}")).getJSONObject("removeBannerAd");
            fragment.removeAdsUserKey = offers.keys().next();
            JSONObject offer = fragment.removeAdsJson = offers.getJSONObject(fragment.removeAdsUserKey);
            int cost = offer.getInt("cost");
            if (AlertHelper.getCoinAmount(page) < cost) {
                JSONObject message = offer.getJSONObject("needMoreCoinsMessage");
                DialogUtils.createConfirmDialog(page, message.getString("title"), message.getString("body"),
                        message.getString("rightButton"), page.getResources().getString(R.string.dialog_cancel),
                        new ActionRunnable6(fragment, 1), null).show();
                return;
            }
            DialogUtils.createConfirmDialog(page, page.getResources().getString(R.string.remove_ads_title),
                    String.format(page.getResources().getString(R.string.confirm_spending_n_coins), cost),
                    page.getResources().getString(R.string.dialog_ok), page.getResources().getString(R.string.dialog_cancel),
                    new ActionRunnable6(fragment, 2), null).show();
        } catch (Exception e) {
            MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.try_again_later), 0);
        }
    }
}
