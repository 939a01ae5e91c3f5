/*
 * Runs one of several UI actions picked by type, casting target and payload to whatever that case
 * expects. The cases cover the create-playlist cancel, opening review feedback, email login from a
 * prompt, a podcast episode page and its failure, sign-out from settings, a podcast tooltip, a top
 * margin, a song list refresh and floating-window suggestions. The cases share no state beyond the
 * objects passed in. A target or payload of the wrong type throws ClassCastException, and a type
 * with no case returns without doing anything.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.synelix.mbid.loginsdk.data.model.AccountUserData
import com.safedk.android.utils.Logger

import lanmevia.mb32.MainPage
import lanmevia.mb32.R
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.fragments.SongFragment
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity
import lanmevia.mb32.player.WindowMusicService
import lanmevia.mb32.utils.MixerBoxUtils

import org.json.JSONException
import org.json.JSONObject

// The cases of DispatchRunnable4 that are constructed nowhere in this version of the app (no
// `DispatchRunnable4(kind, ...)` with these kinds exists in the tree), moved here verbatim from
// DispatchRunnable4.run(). They use classes and members that exist nowhere, so this file is left
// out of the build.
class DispatchRunnable4Unreached(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val context = target as Context
                val createPlaylistDialog = payload as Dialog?

                // Track the cancel action of the create-playlist dialog.
                val createPlaylistDialogJson = JSONObject()

                try {
                    createPlaylistDialogJson.put("action", "cancel")
                    // Only a MainPage context adds playlistSize, so other contexts send the action
                    // alone.
                    if (context is MainPage) {
                        createPlaylistDialogJson.put(
                            "playlistSize",
                            context.myPlaylists.size
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Sent even when building the JSON threw, carrying whatever fields were put before
                // the failure.
                MixerBoxUtils.sendTraceEvent(context, "CreatePlaylistDialog", createPlaylistDialogJson)

                // Re-shows the dialog only when it exists, is hidden and the page is not
                // finishing, because showing a dialog over a finishing activity can fail.
                if (createPlaylistDialog != null && !createPlaylistDialog.isShowing) {
                    if (!(context is MainPage && context.isFinishing())) {
                        createPlaylistDialog.show()
                    }
                }
                // Cleared whether or not the dialog was shown again.
                if (context is MainPage) {
                    context.createPlaylistDialogShown = false
                }
            }
            2 -> {
                (target as AlertDialog).dismiss()
                val context = payload as Context
                // The cast fails unless payload is a MainPage.
                val dc = ReviewFeedbackDialog(context as MainPage)
                dc.openedFromReview = true
                dc.show()
                // Pushes the next review prompt 10 opens ahead: with opentimecount 25 (0 when
                // unset), nextshowreviewitemopentime becomes 35.
                PreferenceCache.putInt(PreferenceCache.getInt(0, context, "opentimecount") + 10, context, "nextshowreviewitemopentime")
            }
            3 -> {
                val dialog = target as ForceEmsDialogFragment
                val email = payload as String
                // Set before navigating, so the flag already holds while the login screens open.
                dialog.submitted = true
                Navigator2.prepareEmailLogin(dialog.requireActivity(), email, "randomPop")

                val extras = Bundle()
                extras.putString("redirectFrom", "randomPop")
                (dialog.requireActivity() as MainPage).openEmailLogin(extras, "loginWithEMSPromptDialog", email)
            }
            5 -> {
                val callback = target as PodcastEpisodesCallback
                val response = payload as String
                val fragment = callback.fragment
                try {
                    // Only the first podcast in getPodcasts is read; a missing or empty array
                    // throws JSONException, caught below.
                    val itemJSON = JSONObject(response).getJSONArray("getPodcasts").getJSONObject(0)
                    val podcastItemsJSON = itemJSON.optJSONArray("items")
                    val count = itemJSON.optInt("episode_count")

                    val membershipUrl = itemJSON.optString("membershipUrl", "")
                    // Tracks paging. With 20 loaded, a page of 20 and episode_count 50, 40 < 50,
                    // so the count becomes 40. With 40 loaded and a page of 10, 50 is not below
                    // 50, so it becomes -1, as it does when items is absent.
                    if (podcastItemsJSON != null && fragment.loadedEpisodeCount + podcastItemsJSON.length() < count) {
                        // there are more episodes
                        fragment.loadedEpisodeCount += podcastItemsJSON.length()
                    } else {
                        fragment.loadedEpisodeCount = -1
                    }

                    if (podcastItemsJSON != null) {
                        for (i in 0 until podcastItemsJSON.length()) {
                            val podcastItemJSON = podcastItemsJSON.getJSONObject(i)
                            // Each episode JSON gets the show's fields from the fragment before
                            // conversion, so every item knows its show and origin.
                            podcastItemJSON.put("show_id", fragment.podcastId)
                            podcastItemJSON.put("download_enabled", true)
                            podcastItemJSON.put("isFromMb", true)
                            podcastItemJSON.put("mb_show_id", fragment.mbId)
                            podcastItemJSON.put("redirectFrom", fragment.redirectFrom)
                            podcastItemJSON.put("show_title", fragment.title)
                            // membershipUrl is copied only when the podcast has one, so an item is
                            // not given an empty value.
                            if (!membershipUrl.isEmpty())
                                podcastItemJSON.put("membershipUrl", membershipUrl)
                            fragment.items.add(
                                EpisodeItem2.fromJson(
                                    fragment.activity as MainPage,
                                    podcastItemJSON
                                )
                            )
                        }

                        // The load-more row goes at the end only while episodes remain; -1 or 0
                        // leaves it out.
                        if (fragment.loadedEpisodeCount > 0) {
                            try {
                                val loadMoreJSON = JSONObject()
                                loadMoreJSON.put("title", "more episodes")
                                val loadMoreItem = LoadMoreItem(loadMoreJSON, fragment.activity)
                                loadMoreItem.loading = false
                                fragment.items.add(loadMoreItem)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } finally {
                    // Runs even after a parse error, so the adapter still gets every row added
                    // before the failure.
                    fragment.adapter.setItems(fragment.items)
                }
                fragment.progressBar.setVisibility(View.GONE)
            }
            6 -> {
                val callback = target as PodcastEpisodesCallback
                val context = payload as Context
                // Only the toast and the spinner change; loadedEpisodeCount and items stay as they
                // were.
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), 1)
                callback.fragment.progressBar.setVisibility(View.GONE)
            }
            7 -> {
                val fragment = target as SettingsFragment
                val activity = payload as Activity
                // The same reset runs again at 484, after the stored sign-in data is cleared.
                DraritraManager2.getInstance().reset()

                val mainPage = activity as MainPage
                // Playback stops before preferences are reset.
                if (mainPage.isPlaying()) {
                    mainPage.stopPlayback()
                }

                // Defaults are restored first, and the sign-in keys below are then cleared
                // explicitly.
                PreferenceCache.initDefaults(mainPage)
                if (AppUtils.isFacebookLoggedIn()) {
                    // The Facebook SDK session is logged out only when a login exists, but the
                    // current token is cleared either way.
                    LoginManager.getInstance().logOut() // Log out Facebook
                }
                AccessToken.setCurrentAccessToken(null) // Clear Facebook cache
                PreferenceCache.putString(mainPage, "facebooktoken", "")
                PreferenceCache.putBoolean(mainPage, "keyisfacebooklogin", false)

                // Read before useremail is emptied at 473, because clearing it first would give
                // the async task and lastuseremail an empty string.
                val email =
                    PreferenceCache.getStringOrDefault(fragment.context, "useremail", "")
                // The email goes to CallbackHandler kind 3 off the calling thread; the clearing
                // below does not wait for it.
                CharMatcherBase.runAsync(CallbackHandler(email, 3))
                PreferenceCache.putString(
                    mainPage,
                    "lastuseremail",
                    PreferenceCache.getStringOrDefault(mainPage, "useremail", "")
                )
                PreferenceCache.putString(mainPage, "useremail", "")
                PreferenceCache.putString(mainPage, "mbidtoken", "")
                PreferenceCache.putString(mainPage, "mbssoidtoken", "")
                PreferenceCache.putString(mainPage, "currentverifyemail", "")
                PreferenceCache.putString(mainPage, "currentverifyfrom", "")
                PreferenceCache.putString(mainPage, "emailtoken", "")
                PreferenceCache.putBoolean(mainPage, "isemaillogin", false)
                if (mainPage.loginStateDirty) {
                    mainPage.loginStateDirty = false
                }
                PointsClubRewards.refreshMissions()
                DraritraManager2.getInstance().reset()
                // Starts the login flow last, after every token and login flag has been cleared.
                MixerBoxUtils.startLoginWithExtras(mainPage, null)
            }
            13 -> {
                val fragment = target as MyPodcastFragment
                val anchor = payload as View
                val tooltip = TooltipBuilder(fragment.hostActivity)
                tooltip.anchor(anchor, -50, 0)
                tooltip.text = "Check out your podcast downloads, like & followed shows here!"
                tooltip.dismissOnClick = true
                tooltip.showArrow = true
                // The tooltip can be at most 70% of the screen width, so on a 1080-pixel screen
                // maxWidth is 756.
                tooltip.maxWidth = (MixerBoxUtils.getScreenWidth(fragment.hostActivity) * 0.7).toInt()
                tooltip.setStyle(R.style.ToolTipAltStyle)
                tooltip.setTextListener(TooltipTextListener(6))
                val tutorial = tooltip.build()
                // HintAction kind 3 handles what happens after the tooltip closes.
                tutorial.onDismissListener = HintAction(fragment, 3)
                tutorial.show(anchor, Edge.BOTTOM)
            }
            14 -> {
                val listFragment = target as MyPodcastFragment
                val event = payload as BusEvent
                val layoutParams = listFragment.listContainer.layoutParams
                // The cast assumes listContainer sits in a FrameLayout; any other parent throws.
                val framePlaylistLp = layoutParams as FrameLayout.LayoutParams
                // Only the top margin takes event.value; the left, right and bottom margins are
                // set to zero.
                framePlaylistLp.setMargins(0, event.value, 0, 0)
                // Assigning layoutParams again makes the view apply the new margin.
                listFragment.listContainer.layoutParams = framePlaylistLp
            }
            19 -> {
                val handler = target as SongListCallback
                val items = payload as ArrayList<SongItem>
                val songFragment = handler.fragment as SongFragment
                // Clearing before addAll replaces the earlier list instead of appending to it, and
                // the same items are then bound with ads.
                songFragment.playlistViewModel.songList.clear()
                songFragment.playlistViewModel.songList.addAll(items)
                songFragment.bindSongsWithAds(items)
            }
            27 -> {
                val holder = target as WindowHolder
                val suggestions = payload as ArrayList<Any>
                // Each delivery makes a new adapter flagged for the floating window and swaps it
                // in before the items are set.
                val suggestionAdapter = ListAdapter2("isWindowMusicService")
                holder.service.suggestionList.setAdapter(suggestionAdapter)
                suggestionAdapter.setItems(suggestions)
            }
        }
    }
}
