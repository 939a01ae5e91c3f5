/*
 * Runs one deferred action chosen by an integer code, casting the untyped target and payload to
 * the types that code expects. The branches of run() are independent: each reads state off its
 * target, often the owner of an ApiResponseHandler, and applies the payload to views, adapters,
 * intents or trace events. A code paired with the wrong target or payload fails with a
 * ClassCastException at its first cast. Any code without its own branch, such as 1, 2 or 3, falls
 * into the last branch, which treats the target as a FeedPostCallback. Activity launches go
 * through safeStartActivity in the companion.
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

import java.net.URLEncoder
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
    /**
     * Each branch declares its own locals, so the names repeat across branches. In branch 10 the
     * local type shadows the field of the same name only inside that loop.
     */
    override fun run() {
        when (type) {
            // The dialog adds itself to the payload playlist; nothing else happens for this code.
            0 -> (target as AddToPlaylistDialog).addToPlaylist(payload as PlaylistItem)
            4 -> {
                val handler = target as ApiResponseHandler
                val history = payload as SongItem
                // The request's owner is the confirm action of the replace dialog: its holder is
                // the dialog's click listener, whose holder is the dialog.
                val request = handler.owner as PlaybackPoller
                val controller = (request.holder as ReplaceSongClickListener).holder
                val listener = controller.songFragment
                // The fragment reloads its own playlist, the one the song was replaced in.
                listener.loadPlaylistData()
                // The notice goes to the default EventBus after the reload is requested, so any
                // subscriber hears of it whether or not the reload has finished.
                EventBus.getDefault().post(BusEvent(24))
                val context = controller.context
                // The toast text comes from the confirm dialog's context, not from the fragment.
                MixerBoxUtils.showToastMessage(
                    context,
                    context
                        .resources.getString(R.string.done),
                    1
                )
            }
            8 -> {
                val listFragment = target as FrameLayout
                val event = payload as BusEvent
                val layoutParams = listFragment.layoutParams
                val framePlaylistLp = layoutParams as FrameLayout.LayoutParams
                // Only the top margin follows the event value, and the other three are reset to
                // zero. For example, a value of 120 gives margins (0, 120, 0, 0).
                framePlaylistLp.setMargins(0, event.value, 0, 0)
                // The params object is assigned back to the view so that the new margin is
                // applied.
                listFragment.layoutParams = framePlaylistLp
            }
            10 -> {
                val fragment = target as RadioFragment
                val response = payload as ListItem
                val podcastItem = response as CarouselItem2
                try {
                    val rawResult = podcastItem.data
                    // getJSONArray throws if "items" is missing or is not an array. The catch
                    // below then skips the filtering but still runs the item-count check.
                    val itemJSONs = rawResult.getJSONArray("items")
                    var i = 0
                    while (i < itemJSONs.length()) {
                        val item = itemJSONs.getJSONObject(i)
                        val type = item.optString("type")
                        val ref = item.optString("ref")
                        // Every playlist entry is removed except the one whose ref is
                        // PLAYLISTHISTORYID; non-playlist entries stay. For example, [playlist A,
                        // episode, playlist PLAYLISTHISTORYID] becomes [episode, playlist
                        // PLAYLISTHISTORYID].
                        if (type == "playlist" && ref != "PLAYLISTHISTORYID") {
                            itemJSONs.remove(i)
                            // After remove(i) the next entry slides into slot i, so i is stepped
                            // back here and the i++ below checks that same slot again.
                            i--
                        }
                        i++
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The check reads the carousel adapter's count, not the filtered array. A null
                // adapter compares unequal to 1 and leaves the carousel in place.
                if (podcastItem.adapter?.itemCount == 1) {
                    // playlist item is removed
                    fragment.items.remove(response)
                    // The list change is followed by RadioFragmentTask with code 7, posted to the
                    // UI thread of the fragment's activity.
                    fragment.activity!!.runOnUiThread(RadioFragmentTask(fragment, 7))
                }
            }
            11 -> {
                val radioFragment = target as RadioFragment
                val event = payload as BusEvent
                val frameLayoutParams = radioFragment.listView.layoutParams
                // The list view sits in a ConstraintLayout, so its params are cast to that type.
                // Otherwise this branch works like branch 8.
                val clListRecyclerLp = frameLayoutParams as ConstraintLayout.LayoutParams
                clListRecyclerLp.setMargins(0, event.value, 0, 0)
                radioFragment.listView.layoutParams = clListRecyclerLp
            }
            12 -> {
                val handler = target as ApiResponseHandler
                val socialFields = payload as ArrayList<JSONObject>?
                val fragment = handler.owner as PodcastInfoFragment
                // The progress bar is hidden before the isAdded check, so it goes away even when
                // the fragment is detached and nothing else is bound.
                fragment.progressBar.setVisibility(View.GONE)
                if (fragment.isAdded) {
                    fragment.titleView.setTextColor(ThemeManager.getTitleColor(fragment.activity))
                    fragment.publisherView.setTextColor(ThemeManager.getSubtitleColor(fragment.activity))
                    fragment.titleView.text = fragment.title // podcast name
                    fragment.publisherView.text = fragment.publisher // creator
                    // Only the first tag is shown. Its "localized" text becomes the label, and its
                    // "onclick" object, when present, is handed to the click listener.
                    if (fragment.tags != null && fragment.tags.length() != 0) {
                        fragment.tagView.setVisibility(View.VISIBLE)
                        fragment.tagView.setTextColor(
                            fragment.activity!!.resources.getColor(R.color.light_gray)
                        )
                        fragment.tagView.setVisibility(View.VISIBLE)
                        fragment.tagView.text = fragment.tags.optJSONObject(0).optString("localized")
                        val onClicked = fragment.tags.optJSONObject(0).optJSONObject("onclick")
                        if (onClicked != null) {
                            fragment.tagView.setOnClickListener(
                                MultiActionClickListener2(
                                    fragment.activity,
                                    onClicked,
                                    null,
                                    null
                                )
                            )
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the tag view's space in the layout when
                        // there are no tags.
                        fragment.tagView.setVisibility(View.INVISIBLE)
                    }

                    // Set podcast cover
                    if (TextUtils.isEmpty(fragment.imageUrl)) {
                        val defaultResId = R.drawable.mb_logo_thumbnail_black
                        ImageLoader2.loadRoundedResource(
                            fragment.activity,
                            defaultResId,
                            fragment.artworkView,
                            4,
                            fragment.activity!!.resources.getColor(R.color.transparent),
                            0,
                            -1
                        )
                    } else {
                        ImageLoader2.loadRoundedUrl(
                            fragment.activity,
                            fragment.imageUrl,
                            fragment.artworkView,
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
                    // The follow state is read from the database and bound only when the
                    // fragment's activity is a MainPage. Otherwise the button is still shown, but
                    // its text, icon and listener are not set here.
                    if (context is MainPage) {
                        val exists = DatabaseHelper.getInstance(context).isShowFollowed(fragment.podcastId)
                        if (exists) {
                            // The view tag holds the followed state as a Boolean, true for
                            // followed and false for not followed, next to the matching text,
                            // color, icon and background.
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
                        // TaskRunnable3 with code 19 is posted to the button, so it runs after the
                        // views set above have been laid out.
                        follow.post(TaskRunnable3(fragment, 19))
                    }

                    val contextJoin = fragment.activity
                    fragment.shareButton.setVisibility(View.VISIBLE)
                    // Share, sponsor and follower clicks all use SponsorClickListener2 and differ
                    // only in the last integer: 1 here, 0 for sponsor and 2 for followers.
                    fragment.shareButton.setOnClickListener(SponsorClickListener2(fragment, contextJoin, 1))

                    var contextSponsor = fragment.activity
                    // Without a membership URL the sponsor button is removed. The auto-join step
                    // below then does nothing, because it needs the same URL.
                    if (TextUtils.isEmpty(fragment.membershipUrl)) { // No ads link
                        fragment.sponsorButton.setVisibility(View.GONE)
                    } else {
                        fragment.sponsorButton.setVisibility(View.VISIBLE)
                        fragment.sponsorButton.setOnClickListener(SponsorClickListener2(fragment, contextSponsor, 0))
                    }

                    // The activity is read again and null-checked before its resources are used
                    // for the count texts.
                    contextSponsor = fragment.activity
                    if (contextSponsor != null) {
                        // The episode count is made into a string first, so the format string gets
                        // a string argument. For example, 12 episodes is passed as "12".
                        fragment.episodeCountView.text = String.format(
                            contextSponsor.resources.getString(R.string.subtitle_episode_cnt),
                            "" + fragment.episodeCount
                        )
                        fragment.listeningView.text = String.format(
                            contextSponsor.resources.getString(R.string.episode_download_cnt),
                            fragment.downloadedCount
                        )
                        // The follower text is the count, a space and a localized suffix, for
                        // example "350 " followed by that suffix.
                        fragment.followerView.text = (
                                fragment.subscriberCount.toString() +
                                        " " +
                                        contextSponsor.resources.getString(R.string.playlists_btn_fans))
                        fragment.followerView.setOnClickListener(
                            SponsorClickListener2(
                                fragment,
                                contextSponsor,
                                2
                            )
                        )
                        // Dark theme uses divider_gray80 and any other theme uses black50. The
                        // three count views share that one color.
                        var colorId2 = contextSponsor.resources.getColor(R.color.divider_gray80)
                        if (!ThemeManager.isDarkTheme()) {
                            colorId2 = contextSponsor.resources.getColor(R.color.black50)
                        }
                        fragment.followerView.setTextColor(colorId2)
                        fragment.listeningView.setTextColor(colorId2)
                        fragment.episodeCountView.setTextColor(colorId2)
                    }

                    // Setup tabs
                    fragment.viewPager.setAdapter(
                        PodcastInfoPagerAdapter(
                            fragment,
                            fragment.getChildFragmentManager(),
                            fragment.activity,
                            socialFields
                        )
                    )
                    // The tabs are attached after the adapter is set, so the tab layout takes its
                    // titles from the new pages.
                    fragment.tabLayout.setupWithViewPager(fragment.viewPager)

                    // Auto-join needs a sponsor URL. Each sponsor param is appended as
                    // "&key=value" with the value URL-encoded, so the URL must already have a query
                    // part. For example, "...?a=1" with {b: 2} becomes "...?a=1&b=2".
                    if (fragment.autoJoin && !TextUtils.isEmpty(fragment.membershipUrl)) {
                        // Click join
                        if (fragment.sponsorParams != null) {
                            val keys: Iterator<*> = fragment.sponsorParams.keys()
                            while (keys.hasNext()) {
                                val key = keys.next() as String
                                // The URL is changed in place on the fragment, so each run of this
                                // branch appends the sponsor params again.
                                fragment.membershipUrl += "&" + key + "=" + URLEncoder.encode(fragment.sponsorParams.optString(key), "UTF-8")
                            }
                        }
                        // performClick sends the join through the sponsor button's listener set
                        // above, the same path as a user tap.
                        fragment.sponsorButton.performClick()
                    } else if (TextUtils.isEmpty(fragment.socialCommentId) && TextUtils.isEmpty(fragment.socialPostId)) {
                        fragment.viewPager.setCurrentItem(0, false)
                    } else {
                        fragment.viewPager.setCurrentItem(1, false)
                    }
                }
            }
            15 -> {
                val fragment = target as ReferralCallback
                val mainPage = payload as MainPage
                // The callback forwards the MainPage to its referral fragment, which refreshes its
                // invite stats.
                fragment.referralFragment.updateInviteStats(mainPage)
            }
            16 -> {
                val callback = target as ReferralCallback
                val mainPage = payload as MainPage
                MixerBoxUtils.showToastMessage(mainPage, mainPage.resources.getString(R.string.success), 0)
                // After the success toast, the user's info is fetched again with the false flag
                // and the referral fragment's days text is updated.
                MixerBoxUtils.fetchMyInfo(mainPage, false)
                callback.referralFragment.updateDaysText(mainPage)
            }
            17 -> {
                val fragment = target as SongFragment
                val context = payload as MainPage
                if (fragment.isAdded) {
                    // The blurred background gets the playlist cover at the view's current width
                    // and height. Before layout these sizes are zero. The isAdded check skips
                    // loading once the fragment is detached.
                    ImageLoader2.loadSizedImage(
                        context,
                        fragment.playlist.cover,
                        fragment.blurredBackground,
                        fragment.blurredBackground.width,
                        fragment.blurredBackground.height
                    )
                }
            }
            18 -> {
                val handler = target as ApiResponseHandler
                val items = payload as ArrayList<ListItem>
                val songFragment = handler.owner as SongFragment
                // The songs are bound first. Then refreshing is stopped and pull-to-refresh is
                // disabled, so the user cannot start another refresh here.
                songFragment.bindSongs(items)
                songFragment.swipeRefreshLayout.setRefreshing(false)
                songFragment.swipeRefreshLayout.setEnabled(false)
            }
            20 -> {
                val handler = target as ApiResponseHandler
                val items = payload as ArrayList<ListItem>
                // The same steps as code 18, except that the owning fragment is reached through a
                // SongRefreshListener.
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
                // The first page replaces the empty list with a full refresh. Later pages append
                // and report only the inserted range. For example, with 20 items present and 10
                // arriving, this calls notifyItemRangeInserted(20, 10). A null payload throws at
                // addAll.
                if (listItems.size == 0) {
                    listItems.addAll(items!!)
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    val start = listItems.size
                    listItems.addAll(items!!)
                    fragment.adapter.notifyItemRangeInserted(start, listItems.size - start)
                }
                // The adapter is given the fragment's dj id after the items are added. The ready
                // flag is cleared after every page.
                fragment.adapter.djId = fragment.djId
                fragment.ready = false
                val activity = fragment.requireActivity()
                // requireActivity throws if the fragment is not attached, and the cast assumes the
                // host is a MainPage.
                val followingUserJson = (activity as MainPage).followingUsers
                if (followingUserJson != null) {
                    val followingLength: Int = followingUserJson.size
                    var i = 0
                    while (i < followingLength) {
                        val id = (followingUserJson[i] as DjData?)?.mediaId
                        // The scan stops at the first user whose mediaId matches the fragment's dj
                        // id. This branch only ever sets isFollowing to true and never clears it.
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
                // The playlist notification is tagged with the source "serverRecommendation".
                // onTaskFinished is called only after it has been shown.
                localNotificationService.showPlaylistNotification(item, "serverRecommendation")
                localNotificationService.onTaskFinished()
            }
            23 -> {
                val activity = target as MbIdAccountPickerActivity
                val accountUserData = payload as AccountUserData
                val email = accountUserData.email
                val trace = JSONObject()
                // Any exception while building or sending the trace is caught by runCatching. A
                // CrossAppLoginError event with no payload is then sent instead, and the login
                // continues.
                runCatching {
                    trace.putOpt("email", email)
                    trace.putOpt("from", "onboarding")
                    trace.putOpt("infoSource", SysInfoManager.loadSysInfo().getMbIdTargetPackage())
                    MixerBoxUtils.sendTraceEvent(activity, "CrossAppLogin", trace)
                }.onFailure {
                    MixerBoxUtils.sendTraceEvent(activity, "CrossAppLoginError", null)
                }
                // The activity's extras are reused, with isLogIn set to true, and put back onto
                // the activity's own intent.
                val b = activity.extras
                b.putBoolean("isLogIn", true)
                activity.getIntent().putExtras(b)
                // setFlags replaces any flags the intent already had. NEW_TASK with CLEAR_TOP
                // starts MainPage as the top of its task, and the picker finishes right after.
                activity.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Changing the class of the picker's own intent redirects it to MainPage while
                // keeping its extras.
                activity.getIntent().setClass(activity, MainPage::class.java)
                safeStartActivity(activity, activity.getIntent())
                activity.finish()
            }
            24 -> {
                val service = target as WindowMusicService
                val url = payload as String
                // The service's web view loads the payload string unchanged.
                service.webView.loadUrl(url)
            }
            25 -> {
                val service = target as WindowMusicService
                val context = payload as Context
                // The player is minimized before the store page opens.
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
                // A Service is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                safeStartActivity(service, intent)
                val trace = JSONObject()
                // The trace records action "ok" against the payload context. Any failure while
                // building or sending it is swallowed.
                try {
                    trace.put("action", "ok")
                    MixerBoxUtils.sendTraceEvent(context, "MBBrowserPromotionalDialog", trace)
                } catch (ignored: Exception) {
                }
            }
            26 -> {
                val service = target as WindowMusicService
                val targetView = payload as View
                // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT
                // asks for it without forcing it.
                if (targetView.requestFocus()) {
                    val inputManager = service.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (inputManager != null) {
                        inputManager.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            28 -> {
                val handler = target as ResponseHandler2
                val query = payload as String
                val musicService = handler.owner as WindowMusicService
                // The response is applied only while the search field still holds the query it was
                // made for, so replies to older queries are dropped.
                if (query == musicService.lyricsSearchField.text.toString()) {
                    // When the lyrics view exists, the search UI is set up and "no results" is
                    // shown.
                    if (musicService.lyricsView != null) {
                        musicService.setupLyricsSearch()
                        musicService.lyricsView.setText(R.string.no_results_found)
                        musicService.lyricsView.setVisibility(View.VISIBLE)
                    }
                }
            }
            else -> {
                // Any code not matched above lands here.
                val callback = target as FeedPostCallback
                val repliesString = payload as String
                val fragment = callback.owner
                try {
                    // The replies string must parse to an object with socialFeed.items. A
                    // comment_field entry carrying the post id as commentId is appended at the end
                    // of that array, and the result becomes the post's replies. If there is no
                    // post item, nothing is set.
                    val rawResultJSON = JSONObject(repliesString)
                    val socialFeedJSON = rawResultJSON.getJSONObject("socialFeed")
                    val repliesJSON = socialFeedJSON.getJSONArray("items")
                    val replyJSON = JSONObject()
                    replyJSON.put("type", "comment_field")
                    replyJSON.put("commentId", fragment.postId)
                    repliesJSON.put(replyJSON)
                    fragment.postItem?.setReplies(repliesJSON)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // FeedIndicatorRunnable with code 1 is posted to the list view even when parsing
                // failed, so it runs after the next layout pass either way.
                fragment.listView.post(FeedIndicatorRunnable(fragment, 1))
            }
        }
    }

    /**
     * Holds safeStartActivity, the launcher used by codes 23 and 25.
     */
    companion object {
        // Starts an activity through SafeDK's logging hook; a null intent is ignored.
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
