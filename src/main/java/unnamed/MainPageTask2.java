/*
 * Runs one of several MainPage actions picked by the integer code given at construction, so one
 * Runnable class can serve as the posted task or callback for many page events. Each case reads or
 * changes state on the held page: bottom padding, preference keys, the pop-up info view, ads, or a
 * podcast tab hint. Codes 3 and 13, and any code not listed, fall to the default branch, which
 * shows that hint; code 14 does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainPageTask2 implements Runnable {
    public final int action;
    public final MainPage page;

    public MainPageTask2(int action, MainPage page) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void run() {
        int action = this.action;
        MainPage mainPage = this.page;

        switch (action) {
            case 0:
                int bottomPadding = 0;
                // A visibility of 0 is View.VISIBLE, so the overlay's height counts only while it
                // is shown; otherwise the extra padding is 0.
                if (mainPage.overlayView.getVisibility() == 0) {
                    bottomPadding = mainPage.overlayView.getHeight();
                }

                // Unchanged height returns early without touching layout. Example: overlay visible
                // at 120 px with basePaddingBottom 16 gives padding 136; a later run with the
                // overlay still at 120 stops here.
                if (mainPage.overlayHeight == bottomPadding) {
                    return;
                }

                mainPage.overlayHeight = bottomPadding;
                mainPage.fragmentContainer.setPadding(0, 0, 0, bottomPadding + mainPage.basePaddingBottom);
                break;

            case 1:
                // Case 1 clears the restore reminder, cookies, any active playback, sync state and
                // the stored user id, then tells the playlist menu controller with true.
                PreferenceCache.putBoolean(mainPage, "shouldremindrestore", false);

                MixerBoxUtils.clearCookies(mainPage);

                if (mainPage.isPlayerActive()) {
                    mainPage.stopPlayback();
                }

                SyncManager.getInstance(mainPage).reset();
                PreferenceCache.putString(mainPage, "userid", "");

                new PlaylistMenuController(mainPage).onChanged(true);
                break;
            case 2:
                // Case 2 only clears the reminder and notifies the controller with false.
                PreferenceCache.putBoolean(mainPage, "shouldremindrestore", false);
                new PlaylistMenuController(mainPage).onChanged(false);
                break;

            case 4:
                // Songs were added to a playlist: the open song lists show them.
                mainPage.runOnUiThread(mainPage::refreshSongFragments);
                break;

            case 5:
                // The page's song list was filled: the page on top is redrawn.
                mainPage.runOnUiThread(mainPage::reloadCurrentPage);
                break;

            case 6:
                mainPage.runOnUiThread(mainPage::reloadCurrentPage);
                break;

            case 7:
                // The alert flag is cleared before the hide animation starts; case 7 then also
                // opens the playlists page.
                mainPage.popInfoView.alertShown = false;
                mainPage.popInfoView.startHideAnimation();
                mainPage.openMp3Page(Mp3PageType.MP3_PAGE_PLAYLISTS);
                break;
            case 8:
                mainPage.popInfoView.alertShown = false;
                mainPage.popInfoView.startHideAnimation();
                break;
            case 9:
                MixerBoxUtils.clearCookies(mainPage);

                // Cookies are cleared before the import begins.
                AppFlags.startImport(mainPage, true, false);
                break;
            case 10:
                // Copy the previous user's data to the logged-in account, asking first if it was copied before
                PreferenceCache.putBoolean(mainPage, "shouldcopyuserdata", false);

                // With no stored user id, both the copy and the trace event below are skipped.
                String userId = PreferenceCache.getStringOrDefault(mainPage, "userid", "");

                if (!TextUtils.isEmpty(userId)) {
                    try {
                        // A stored status that is not valid JSON throws here and is reported by
                        // the catch, so no copy happens.
                        JSONObject authLoginStatus = new JSONObject(PreferenceCache.getStringOrDefault(mainPage, "authloginstatus", ""));
                        String targetUserId = authLoginStatus.optString("userId");
                        // When the login was linked to the current user, nothing is copied.
                        if (!authLoginStatus.optBoolean("connectWithCurrentUser", false)) {
                            // Each entry pairs a source and a target id; a match means this user
                            // was already copied to this target.
                            JSONArray copyPairArr = PreferenceCache.getJsonArray(mainPage, "syncidpair");
                            boolean copyRecord = false;
                            if (copyPairArr != null) {
                                for (int n = 0; n < copyPairArr.length(); n++) {
                                    JSONObject pair = copyPairArr.getJSONObject(n);
                                    if (pair.optString("target").equals(targetUserId) &&
                                            pair.optString("source").equals(userId)) {
                                        copyRecord = true;
                                        break;
                                    }
                                }

                                // On a repeat copy the user must confirm: OK copies with the flag
                                // set to true, Cancel runs DeferredAction2 with code 20. The
                                // dialog is not shown once the page is finishing.
                                if (copyRecord) {
                                    Dialog dailog = DialogUtils.createConfirmDialog(mainPage,
                                            null,
                                            mainPage.getResources().getString(R.string.double_confirm_copy_user_dialog_title),
                                            mainPage.getResources().getString(R.string.dialog_ok),
                                            mainPage.getResources().getString(R.string.dialog_cancel),
                                            (Runnable) () -> MixerBoxUtils.copyUser(mainPage, userId, targetUserId, true),
                                            new DeferredAction2(mainPage, 20));
                                    if (!mainPage.isFinishing()) {
                                        dailog.show();
                                    }
                                }
                            }

                            // A missing pair list or no match copies straight away with the flag
                            // false.
                            if (!copyRecord) {
                                MixerBoxUtils.copyUser(mainPage, userId, targetUserId, false);
                            }
                        }
                    } catch (Exception ex) {
                        ErrorReporter.getInstance().recordException(ex);
                    }

                    // The trace event is sent whenever a user id exists, whether or not a copy
                    // ran, and its failures are ignored.
                    try {
                        JSONObject data = new JSONObject();
                        data.put("sourceAcc", userId);
                        MixerBoxUtils.sendTraceEvent(mainPage, "copyAccount", data);
                    } catch (Exception ex) {
                    }
                }

                break;
            case 11:
                mainPage.pauseNativeAds();
                break;
            case 12:
                // The banner is cleared before native ads are updated.
                mainPage.clearBannerView();
                mainPage.updateNativeAds(false);
                break;

            case 14:
                break;

            default:
                mainPage.hideTopBanner();
                // The tooltip points at the podcast tab, closes on tap and hides by itself.
                final TooltipBuilder toolView = new TooltipBuilder(mainPage);
                toolView.setAnchor(mainPage.podcastTab, 0, 0);
                toolView.text = mainPage.getResources().getString(R.string.click_podcast_tab_hint);
                toolView.dismissOnClick = true;
                toolView.autoHide = true;
                toolView.align = TipAlign.DEFAULT;
                toolView.setStyle(R.style.ToolTipAltStyle);
                toolView.setTextListener(new TooltipTextListener(6));
                Tooltip tipView = toolView.build();
                // Both listeners get this task, with code 1 for show and 0 for dismiss.
                tipView.onShowListener = new PodcastTipListener(this, 1);
                tipView.onDismissListener = new PodcastTipListener(this, 0);
                tipView.show(mainPage.podcastTab, Edge.TOP);
                break;

        }
    }
}
