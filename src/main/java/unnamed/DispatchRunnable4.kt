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

/**
 * Runs one of several deferred actions, selected by [type], on [target] with [payload].
 */
class DispatchRunnable4(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        // Each branch casts target and payload to the types it expects, so a mismatched pair
        // throws ClassCastException. Any type not listed here, including 9, runs the feed-replies
        // branch at the end.
        when (type) {
            0 -> (target as AddToPlaylistDialog).addToPlaylist(payload as PlaylistItem)
            1 -> {
                val context = target as Context
                val createPlaylistDialog = payload as Dialog?

                // Track the cancel action of the create-playlist dialog.
                val createPlaylistDialogJson = JSONObject()

                try {
                    createPlaylistDialogJson.put("action", "cancel")
                    if (context is MainPage) {
                        createPlaylistDialogJson.put(
                            "playlistSize",
                            context.playlists.size
                        )
                    }
                } catch (e: JSONException) {
                    // put throws only for a null key or a non-finite number, so the trace is still
                    // sent with whatever fields were added.
                    e.printStackTrace()
                }

                MixerBoxUtils.sendTraceEvent(context, "CreatePlaylistDialog", createPlaylistDialogJson)

                // The create-playlist dialog is shown again only if it exists and is hidden. A
                // null payload skips this and just clears the flag below.
                if (createPlaylistDialog != null && !createPlaylistDialog.isShowing) {
                    // A dialog cannot be shown on a finishing activity, because its window token
                    // is going away.
                    if (!(context is MainPage && context.isFinishing())) {
                        createPlaylistDialog.show()
                    }
                }
                if (context is MainPage) {
                    context.createPlaylistDialogShown = false
                }
            }
            2 -> {
                (target as AlertDialog).dismiss()
                val context = payload as Context
                val dc = ReviewFeedbackDialog(context as MainPage)
                dc.openedFromReview = true
                dc.show()
                // The next review prompt point is set ten opens past the stored open count, which
                // defaults to 0. With opentimecount 25, nextshowreviewitemopentime becomes 35.
                PreferenceCache.putInt(PreferenceCache.getInt(0, context, "opentimecount") + 10, context, "nextshowreviewitemopentime")
            }
            3 -> {
                val dialog = target as ForceEmsDialogFragment
                val email = payload as String
                dialog.submitted = true
                Navigator2.prepareEmailLogin(dialog.requireActivity(), email, "randomPop")

                val extras = Bundle()
                extras.putString("redirectFrom", "randomPop")
                (dialog.requireActivity() as MainPage).openEmailLogin(extras, "loginWithEMSPromptDialog", email)
            }
            4 -> {
                val handler = target as ApiResponseHandler
                val history = payload as SongItem
                val request = handler.owner as ReplaceSongRequest
                val controller = (request.dialog as ReplaceSongDialog).controller
                val listener = controller.listener
                val playlistId = controller.playlist.id
                (listener as SongFragment).reloadPlaylist(playlistId, true)
                EventBus.getDefault().post(BusEvent(24))
                val context = (request.dialog as ReplaceSongDialog).controller.context
                MixerBoxUtils.showToastMessage(
                    context,
                    context
                        .resources.getString(R.string.done),
                    1
                )
            }
            5 -> {
                val callback = target as PodcastEpisodesCallback
                val response = payload as String
                val fragment = callback.fragment
                try {
                    val itemJSON = JSONObject(response).getJSONArray("getPodcasts").getJSONObject(0)
                    val podcastItemsJSON = itemJSON.optJSONArray("items")
                    val count = itemJSON.optInt("episode_count")

                    val membershipUrl = itemJSON.optString("membershipUrl", "")
                    // loadedEpisodeCount is a running offset, or -1 once every episode is in. With
                    // count 50: 20 loaded plus a page of 10 gives 30, which is below 50, so it
                    // becomes 30. 40 loaded plus 10 gives 50, which is not below 50, so it becomes
                    // -1. A missing "items" array also sets it to -1.
                    if (podcastItemsJSON != null && fragment.loadedEpisodeCount + podcastItemsJSON.length() < count) {
                        // there are more episodes
                        fragment.loadedEpisodeCount += podcastItemsJSON.length()
                    } else {
                        // -1 marks the list as complete, so the check below adds no "more
                        // episodes" row.
                        fragment.loadedEpisodeCount = -1
                    }

                    if (podcastItemsJSON != null) {
                        for (i in 0 until podcastItemsJSON.length()) {
                            val podcastItemJSON = podcastItemsJSON.getJSONObject(i)
                            podcastItemJSON.put("show_id", fragment.podcastId)
                            podcastItemJSON.put("download_enabled", true)
                            podcastItemJSON.put("isFromMb", true)
                            podcastItemJSON.put("mb_show_id", fragment.mbId)
                            podcastItemJSON.put("redirectFrom", fragment.redirectFrom)
                            podcastItemJSON.put("show_title", fragment.title)
                            // A page-level membership URL is copied into each episode only when
                            // present. An empty value leaves any per-episode "membershipUrl"
                            // untouched.
                            if (!membershipUrl.isEmpty())
                                podcastItemJSON.put("membershipUrl", membershipUrl)
                            fragment.items.add(
                                EpisodeItem2.fromJson(
                                    fragment.activity as MainPage,
                                    podcastItemJSON
                                )
                            )
                        }

                        // The load-more row is appended after the page's episodes, so it stays
                        // last in the list.
                        if (fragment.loadedEpisodeCount > 0) {
                            try {
                                val loadMoreJSON = JSONObject()
                                loadMoreJSON.put("title", "more episodes")
                                val loadMoreItem = LoadMoreItem(loadMoreJSON, fragment.activity)
                                loadMoreItem.showLoading = false
                                fragment.items.add(loadMoreItem)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } finally {
                    // The adapter is refreshed even when parsing fails, so episodes from earlier
                    // pages stay visible.
                    fragment.adapter.setItems(fragment.items)
                }
                // This runs only when the try ends normally or with a JSONException. A cast or
                // other exception escapes before the spinner is hidden.
                fragment.progressBar.setVisibility(View.GONE)
            }
            6 -> {
                val callback = target as PodcastEpisodesCallback
                val context = payload as Context
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), 1)
                callback.fragment.progressBar.setVisibility(View.GONE)
            }
            7 -> {
                val fragment = target as SettingsFragment
                val activity = payload as Activity
                DraritraManager2.getInstance().reset()

                val mainPage = activity as MainPage
                if (mainPage.isPlaying()) {
                    mainPage.stopPlayback()
                }

                PreferenceCache.initDefaults(mainPage)
                if (AppUtils.isFacebookLoggedIn()) {
                    LoginManager.getInstance().logOut() // Log out Facebook
                }
                // The Facebook token is cleared even when no Facebook login was detected, so no
                // cached token outlives the logout.
                AccessToken.setCurrentAccessToken(null) // Clear Facebook cache
                PreferenceCache.putString(mainPage, "facebooktoken", "")
                PreferenceCache.putBoolean(mainPage, "keyisfacebooklogin", false)

                // The email is read before the account keys are cleared below, so the async task
                // gets the outgoing account.
                val email =
                    PreferenceCache.getStringOrDefault(fragment.context, "useremail", "")
                CharMatcherBase.runAsync(CallbackHandler(email, 3))
                // lastuseremail must be copied before useremail is blanked on the next line.
                // Otherwise it would store an empty string.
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
                // The login screen opens only after every stored credential has been blanked.
                MixerBoxUtils.startLoginWithExtras(mainPage, null)
            }
            8 -> {
                val listFragment = target as FrameLayout
                val event = payload as BusEvent
                val layoutParams = listFragment.layoutParams
                // The cast assumes the view sits in a FrameLayout. Only the top margin is set,
                // from the event.
                val framePlaylistLp = layoutParams as FrameLayout.LayoutParams
                framePlaylistLp.setMargins(0, event.topMargin, 0, 0)
                // Reassigning layoutParams makes the view request a new layout, so the margin
                // change takes effect.
                listFragment.layoutParams = framePlaylistLp
            }
            10 -> {
                val fragment = target as RadioFragment
                val response = payload as ListItem
                val podcastItem = response as CarouselItem2
                try {
                    val rawResult = podcastItem.data
                    val itemJSONs = rawResult.getJSONArray("items")
                    var i = 0
                    while (i < itemJSONs.length()) {
                        val item = itemJSONs.getJSONObject(i)
                        val type = item.optString("type")
                        val ref = item.optString("ref")
                        if (type == "playlist" && ref != "PLAYLISTHISTORYID") {
                            // Removing shifts later entries down by one, so i is stepped back to
                            // recheck the same index. Only the history playlist
                            // ("PLAYLISTHISTORYID") survives among playlist entries; other types
                            // are kept.
                            itemJSONs.remove(i)
                            i--
                        }
                        i++
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A count of one means the carousel is left with a single entry, so the whole
                // carousel row is dropped from the fragment's list and the update task runs on the
                // UI thread.
                if (podcastItem.adapter?.itemCount == 1) {
                    // playlist item is removed
                    fragment.items.remove(response)
                    fragment.activity!!.runOnUiThread(PlaylistUpdateTask(fragment, 7))
                }
            }
            11 -> {
                val radioFragment = target as RadioFragment
                val event = payload as BusEvent
                val frameLayoutParams = radioFragment.listView.layoutParams
                // The cast assumes the list sits in a ConstraintLayout. Reassigning the params
                // below applies the new top margin.
                val clListRecyclerLp = frameLayoutParams as ConstraintLayout.LayoutParams
                clListRecyclerLp.setMargins(0, event.topMargin, 0, 0)
                radioFragment.listView.layoutParams = clListRecyclerLp
            }
            12 -> {
                val handler = target as ApiResponseHandler
                val socialFields = payload as ArrayList<JSONObject>?
                val fragment = handler.owner as PodcastInfoFragment
                fragment.loadingView.setVisibility(View.GONE)
                // The loading view is hidden even when the fragment is detached. Everything else
                // touches the activity and is skipped then.
                if (fragment.isAdded) {
                    fragment.titleView.setTextColor(ThemeManager.getTitleColor(fragment.activity))
                    fragment.creatorView.setTextColor(ThemeManager.getSubtitleColor(fragment.activity))
                    fragment.titleView.text = fragment.podcastName // podcast name
                    fragment.creatorView.text = fragment.creatorName // creator
                    if (fragment.categoryLinks != null && fragment.categoryLinks.length() != 0) {
                        fragment.categoryView.setVisibility(View.VISIBLE)
                        fragment.categoryView.setTextColor(
                            fragment.activity!!.resources.getColor(R.color.light_gray)
                        )
                        fragment.categoryView.setVisibility(View.VISIBLE)
                        fragment.categoryView.text = fragment.categoryLinks.optJSONObject(0).optString("localized")
                        val onClicked = fragment.categoryLinks.optJSONObject(0).optJSONObject("onclick")
                        if (onClicked != null) {
                            fragment.categoryView.setOnClickListener(
                                ProfileClickListener(
                                    fragment.activity,
                                    onClicked,
                                    null,
                                    null
                                )
                            )
                        }
                    } else {
                        // INVISIBLE keeps the category row's space, so the layout does not shift
                        // when there are no links.
                        fragment.categoryView.setVisibility(View.INVISIBLE)
                    }

                    // Set podcast cover
                    if (TextUtils.isEmpty(fragment.coverUrl)) {
                        val defaultResId = R.drawable.mb_logo_thumbnail_black
                        ImageLoader2.loadRoundedResource(
                            fragment.activity,
                            defaultResId,
                            fragment.coverImage,
                            4,
                            fragment.activity!!.resources.getColor(R.color.transparent),
                            0,
                            -1
                        )
                    } else {
                        ImageLoader2.loadRoundedUrl(
                            fragment.activity,
                            fragment.coverUrl,
                            fragment.coverImage,
                            4,
                            fragment.activity!!.resources.getColor(R.color.transparent),
                            0,
                            ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal
                        )
                    }
                    val context = fragment.activity
                    fragment.followButton.setVisibility(View.VISIBLE)
                    val follow = fragment.followButton
                    val followTextView = follow.findViewById<TextView>(R.id.tv_follow)!!
                    val followIcon = follow.findViewById<ImageView>(R.id.ic_follow)!!
                    if (context is MainPage) {
                        val exists = context.getSubscriptionManager().isSubscribed(fragment.podcastId)
                        if (exists) {
                            // The tag records the subscription state shown, as a Boolean, next to
                            // the matching text, colour and background.
                            follow.tag = true
                            followTextView.text = context.resources.getString(R.string.following)
                            followTextView.setTextColor(context.resources.getColor(R.color.blue))
                            followIcon.setVisibility(View.GONE)
                            follow.background = context.resources
                                .getDrawable(R.drawable.bg_rounded_blue_outline_button)
                        } else {
                            follow.tag = false
                            followTextView.text = context.resources.getString(R.string.follow)
                            followTextView.setTextColor(context.resources.getColor(R.color.white))
                            followIcon.setVisibility(View.VISIBLE)
                            follow.background = context.resources
                                .getDrawable(R.drawable.bg_rounded_blue_button)
                        }
                        follow.setOnClickListener(
                            ActionClickListener2(
                                fragment,
                                followTextView,
                                context,
                                followIcon
                            )
                        )
                        follow.post(TaskRunnable3(fragment, 19))
                    }

                    val contextJoin = fragment.activity
                    fragment.joinButton.setVisibility(View.VISIBLE)
                    fragment.joinButton.setOnClickListener(SponsorClickListener2(fragment, contextJoin, 1))

                    var contextSponsor = fragment.activity
                    if (TextUtils.isEmpty(fragment.sponsorUrl)) { // No ads link
                        fragment.sponsorButton.setVisibility(View.GONE)
                    } else {
                        fragment.sponsorButton.setVisibility(View.VISIBLE)
                        fragment.sponsorButton.setOnClickListener(SponsorClickListener2(fragment, contextSponsor, 0))
                    }

                    contextSponsor = fragment.activity
                    // The stats texts and colours are set only while the fragment still has an
                    // activity.
                    if (contextSponsor != null) {
                        fragment.episodeCountView.text = String.format(
                            contextSponsor.resources.getString(R.string.subtitle_episode_cnt),
                            "" + fragment.episodeCount
                        )
                        fragment.downloadCountView.text = String.format(
                            contextSponsor.resources.getString(R.string.episode_download_cnt),
                            fragment.downloadCount
                        )
                        fragment.fansView.text = (
                                fragment.fansCount.toString() +
                                        " " +
                                        contextSponsor.resources.getString(R.string.playlists_btn_fans))
                        fragment.fansView.setOnClickListener(
                            SponsorClickListener2(
                                fragment,
                                contextSponsor,
                                2
                            )
                        )
                        var colorId2 = contextSponsor.resources.getColor(R.color.divider_gray80)
                        // Dark theme uses divider_gray80. Any other theme switches to black50.
                        if (!ThemeManager.isDarkTheme()) {
                            colorId2 = contextSponsor.resources.getColor(R.color.black50)
                        }
                        fragment.fansView.setTextColor(colorId2)
                        fragment.downloadCountView.setTextColor(colorId2)
                        fragment.episodeCountView.setTextColor(colorId2)
                    }

                    // Setup tabs
                    fragment.viewPager.setAdapter(
                        PodcastPagerAdapter2(
                            fragment,
                            fragment.getChildFragmentManager(),
                            fragment.activity,
                            socialFields
                        )
                    )
                    fragment.tabLayout.setupWithViewPager(fragment.viewPager)

                    // Auto-join needs a sponsor URL. Each sponsor param is appended as
                    // "&key=value" with the value as given, so the URL must already have a query
                    // part. For example, "...?a=1" with {b: 2} becomes "...?a=1&b=2".
                    if (fragment.autoJoin && !TextUtils.isEmpty(fragment.sponsorUrl)) {
                        // Click join
                        if (fragment.sponsorParams != null) {
                            val keys: Iterator<*> = fragment.sponsorParams.keys()
                            while (keys.hasNext()) {
                                val key = keys.next() as String
                                fragment.sponsorUrl += "&" + key + "=" + fragment.sponsorParams.optString(key)
                            }
                        }
                        // The click goes through the sponsor button's listener, so it only acts
                        // when that listener was set above, which needs a non-empty sponsorUrl.
                        fragment.sponsorButton.performClick()
                    } else if (TextUtils.isEmpty(fragment.socialCommentId) && TextUtils.isEmpty(fragment.socialPostId)) {
                        // Tab 0 is the default. A social comment or post id opens tab 1 instead.
                        fragment.viewPager.setCurrentItem(0, false)
                    } else {
                        fragment.viewPager.setCurrentItem(1, false)
                    }
                }
            }
            13 -> {
                val fragment = target as MyPodcastFragment
                val anchor = payload as View
                val tooltip = TooltipBuilder(fragment.hostActivity)
                tooltip.anchor(anchor, -50, 0)
                tooltip.text = "Check out your podcast downloads, like & followed shows here!"
                tooltip.dismissOnClick = true
                tooltip.showArrow = true
                // The tooltip is capped at 70% of screen width, so a 1080 px screen gives 756.
                tooltip.maxWidth = (MixerBoxUtils.getScreenWidth(fragment.hostActivity) * 0.7).toInt()
                tooltip.setStyle(R.style.ToolTipAltStyle)
                tooltip.setTextListener(TooltipTextListener(6))
                val tutorial = tooltip.build()
                tutorial.onDismissListener = HintAction(fragment, 3)
                tutorial.show(anchor, Edge.BOTTOM)
            }
            14 -> {
                val listFragment = target as MyPodcastFragment
                val event = payload as BusEvent
                val layoutParams = listFragment.listContainer.layoutParams
                val framePlaylistLp = layoutParams as FrameLayout.LayoutParams
                framePlaylistLp.setMargins(0, event.topMargin, 0, 0)
                // Reassigning the params applies the new top margin from the event.
                listFragment.listContainer.layoutParams = framePlaylistLp
            }
            15 -> {
                val fragment = target as ReferralCallback
                val mainPage = payload as MainPage
                fragment.settings.updateInviteStats(mainPage)
            }
            16 -> {
                val callback = target as ReferralCallback
                val mainPage = payload as MainPage
                MixerBoxUtils.showToastMessage(mainPage, mainPage.resources.getString(R.string.success), 0)
                AlertHelper.refreshAccount(mainPage)
                callback.settings.updateDaysText(mainPage)
            }
            17 -> {
                val fragment = target as SongFragment
                val context = payload as MainPage
                // The cover is loaded only while attached, sized to the image view's current width
                // and height.
                if (fragment.isAdded) {
                    ImageLoader2.loadSizedImage(
                        context,
                        fragment.playlist.cover,
                        fragment.coverImage,
                        fragment.coverImage.width,
                        fragment.coverImage.height
                    )
                }
            }
            18 -> {
                val handler = target as ApiResponseHandler
                val items = payload as ArrayList<ListItem>
                val songFragment = handler.owner as SongFragment
                songFragment.bindSongs(items)
                // Refresh is stopped and then disabled, so swipe-to-refresh cannot retrigger this
                // load.
                songFragment.swipeRefreshLayout.setRefreshing(false)
                songFragment.swipeRefreshLayout.setEnabled(false)
            }
            19 -> {
                val handler = target as SongListCallback
                val items = payload as ArrayList<SongItem>
                val songFragment = handler.fragment as SongFragment
                // Songs go to the view model before binding, so the model holds the list the UI
                // shows.
                songFragment.playlistViewModel.setSongs(items)
                songFragment.bindSongsWithAds(items)
            }
            20 -> {
                val handler = target as ApiResponseHandler
                val items = payload as ArrayList<ListItem>
                val listener = handler.owner as SongRefreshListener
                listener.fragment.bindSongs(items)
                val songRefreshFragment = listener.fragment
                songRefreshFragment.swipeRefreshLayout.setRefreshing(false)
                songRefreshFragment.swipeRefreshLayout.setEnabled(false)
            }
            21 -> {
                val fragment = target as DjPageListFragment
                val items = payload as MutableList<ListItem>?
                val adapter = fragment.adapter
                var listItems = adapter.items
                if (listItems.size == 0) {
                    // A null item list throws here. The first batch triggers a full refresh, and
                    // later batches are appended after the existing rows.
                    listItems.addAll(items!!)
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    val start = listItems.size
                    listItems.addAll(items!!)
                    fragment.adapter.notifyItemRangeChanged(start, listItems.size)
                }
                fragment.adapter.djId = fragment.djId
                fragment.ready = false
                val activity = fragment.requireActivity()
                val followingUserJson = (activity as MainPage).followingUsers
                if (followingUserJson != null) {
                    val followingLength: Int = followingUserJson.size
                    var i = 0
                    // The scan stops at the first id equal to djId. With no match, isFollowing
                    // keeps its previous value.
                    while (i < followingLength) {
                        val id = (followingUserJson[i] as DjData?)?.mediaId
                        if (id == fragment.djId) {
                            adapter.isFollowing = true
                            break
                        }
                        i++
                    }
                }
            }
            22 -> {
                val service = target as LocalNotificationCallback
                val item = payload as PlaylistItem
                val localNotificationService = service.service
                localNotificationService.showPlaylistNotification(item, "serverRecommendation")
                // The task is reported finished only after the notification is posted.
                localNotificationService.onTaskFinished()
            }
            23 -> {
                val activity = target as MbIdAccountPickerActivity
                val accountUserData = payload as AccountUserData
                val email = accountUserData.getEmail()
                val trace = JSONObject()
                // Both the field writes and the send sit in runCatching. Any failure sends only an
                // error event with no payload.
                runCatching {
                    trace.putOpt("email", email)
                    trace.putOpt("from", "onboarding")
                    trace.putOpt("infoSource", SysInfoManager.loadSysInfo().getMbIdTargetPackage())
                    MixerBoxUtils.sendTraceEvent(activity, "CrossAppLogin", trace)
                }.onFailure {
                    MixerBoxUtils.sendTraceEvent(activity, "CrossAppLoginError", null)
                }
                // The picker's own intent is reused. It is retargeted to MainPage with the login
                // flag and its extras kept.
                val b = activity.bundle
                b.putBoolean("isLogIn", true)
                activity.getIntent().putExtras(b)
                // setFlags replaces any flags the intent already had. NEW_TASK with CLEAR_TOP
                // brings MainPage forward, clearing the activities above it.
                activity.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.getIntent().setClass(activity, MainPage::class.java)
                safeStartActivity(activity, activity.getIntent())
                // The picker finishes only after MainPage has been started, so the task is never
                // left empty.
                activity.finish()
            }
            24 -> {
                val service = target as WindowMusicService
                val url = payload as String
                service.webView.loadUrl(url)
            }
            25 -> {
                val service = target as WindowMusicService
                val context = payload as Context
                service.minimizePlayer()
                val countryUrl =
                    SysInfoManager.loadSysInfo().browserPlayStoreUrl!!
                val intent =
                    if (!countryUrl.isEmpty())
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(countryUrl)
                        )
                    else
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.browser")
                        )
                // Starting an activity from a Service context requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The trace below is sent after the start call returns. An exception from starting
                // the activity would skip it.
                safeStartActivity(service, intent)
                val trace = JSONObject()
                try {
                    trace.put("action", "ok")
                    MixerBoxUtils.sendTraceEvent(context, "MBBrowserPromotionalDialog", trace)
                } catch (ignored: Exception) {
                }
            }
            26 -> {
                val service = target as WindowMusicService
                val targetView = payload as View
                // The soft keyboard is requested only if the view actually took focus. A null
                // input manager is skipped.
                if (targetView.requestFocus()) {
                    val inputManager = service.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (inputManager != null) {
                        inputManager.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            27 -> {
                val holder = target as WindowHolder
                val suggestions = payload as ArrayList<Any>
                // A new adapter is created and attached for every batch of suggestions, replacing
                // the previous one.
                val suggestionAdapter = ListAdapter2("isWindowMusicService")
                holder.service.suggestionList.setAdapter(suggestionAdapter)
                suggestionAdapter.submitItems(suggestions)
            }
            28 -> {
                val handler = target as ResponseHandler2
                val query = payload as String
                val musicService = handler.owner as WindowMusicService
                // A result is applied only if the field still holds the query it was made for. An
                // answer for an older query is ignored.
                if (query == musicService.lyricsSearchField.text.toString()) {
                    if (musicService.lyricsView != null) {
                        musicService.setupLyricsSearch()
                        musicService.lyricsView.setText(R.string.no_results_found)
                        musicService.lyricsView.setVisibility(View.VISIBLE)
                    }
                }
            }
            else -> {
                val callback = target as FeedPostCallback
                val repliesString = payload as String
                val fragment = callback.owner
                try {
                    val rawResultJSON = JSONObject(repliesString)
                    val socialFeedJSON = rawResultJSON.getJSONObject("socialFeed")
                    val repliesJSON = socialFeedJSON.getJSONArray("items")
                    val replyJSON = JSONObject()
                    replyJSON.put("type", "comment_field")
                    replyJSON.put("commentId", fragment.commentId)
                    // The comment-field row is appended after the fetched replies, so it is always
                    // the last item.
                    repliesJSON.put(replyJSON)
                    fragment.repliesAdapter?.setReplies(repliesJSON)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Posting defers the visibility change until the list has processed the new
                // replies.
                fragment.repliesList.post(VisibilityRunnable2(fragment, 1))
            }
        }
    }

    companion object {
        // Starts an activity through SafeDK's logging hook; a null intent is ignored.
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // The log line is written even when the intent is null and nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
