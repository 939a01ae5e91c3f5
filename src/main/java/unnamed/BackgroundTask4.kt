/*
 * Runs one follow-up action picked by an integer kind, using three untyped arguments whose meaning
 * and cast types change from kind to kind. An instance is built either with an explicit kind and
 * three values, or through the playlist-load constructor, which always sets kind 8. run() casts
 * the arguments to the types its branch expects, so a caller that passes the wrong objects for a
 * kind gets a ClassCastException only when the task runs. Instances share no state with each
 * other; each branch acts only on the activities, services, fragments and singletons it is handed.
 */
package unnamed

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.safedk.android.utils.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import lanmevia.mb32.MainPage
import lanmevia.mb32.R
import lanmevia.mb32.account.MbIdConnectActivity
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.fragments.SongFragment
import lanmevia.mb32.info.PopInfoView
import lanmevia.mb32.notifications.LocalNotificationReceiver
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity
import lanmevia.mb32.onboarding.OnBoardingActivity
import lanmevia.mb32.player.LocalMusicService
import lanmevia.mb32.player.MixerBoxMusicPlayerService
import lanmevia.mb32.player.WindowMusicService
import lanmevia.mb32.utils.MixerBoxUtils

import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As a Runnable it carries everything it needs in its four fields, so it can be handed to whatever
 * runs it later.
 */
class BackgroundTask4 : Runnable {
    /**
     * Picks the branch in run(); 0 through 20 each have their own branch, and every other value
     * falls to the last one.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: for example an activity for kind 1, a Context for kinds 11 and 20,
     * a nullable Response for kind 18.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        // Nothing is checked here; a kind paired with the wrong arguments only fails when run()
        // casts them.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The songs go into second and the fragment into third, the reverse of the parameter order,
     * because that is where branch 8 reads them; the fragment may be null.
     */
    constructor(callback: PlaylistLoadCallback, fragment: SongFragment?, songs: ArrayList<*>) {
        kind = 8
        first = callback
        second = songs
        third = fragment
    }

    /**
     * Several branches change views, which Android allows only on the thread that created them, so
     * this must run on that thread.
     */
    override fun run() {
        when (kind) {
            // The holder's owner must be a MainPage; it opens the given song list at index 0 with
            // the listening entry.
            0 -> {
                val holder = first as ResponseHandler2
                val songs = second as ArrayList<*>
                val entry = third as ListeningEntry
                val page = holder.owner as MainPage
                page.openPlaylistItem(null, 0, songs, true, entry, false)

            }
            // Closes any open dialog, disables the confirm button and shows the progress bar
            // before sending the login request, so the user cannot send it twice while it runs;
            // the activity is passed to requestLogin in two argument positions.
            1 -> {
                val activity = first as MbIdConnectActivity
                val email = second as String
                val trace = third as String
                val done = MbIdConnectActivity.DEFAULT_CODE
                // The null check guards the non-null assertion on the next line.
                if (activity.dialog != null)
                    activity.dialog!!.dismiss()
                (activity.binding.btYes as Button).isEnabled = false
                (activity.binding.progress as ProgressBar).visibility = View.VISIBLE
                LoginTracker.requestLogin(activity, email, "MbIdConnect", trace, activity)
            }
            // Shows the button as already following in gray and swaps the progress bar back to the
            // button; the holder's owner must be a PlaylistFeedItem.
            2 -> {
                val handler =
                    (first as ProgressClickHandler)
                val button = second as TextView
                val progressBar = third as ProgressBar
                button.setText(R.string.following)
                button.setTextColor((handler.owner as PlaylistFeedItem).activity.resources.getColor(R.color.gray))
                button.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            // Same as kind 2, except the holder's owner must be a FollowItem, whose activity
            // supplies the gray color.
            3 -> {
                val handler =
                    (first as ProgressClickHandler)
                val button = second as TextView
                val progressBar = third as ProgressBar
                button.setText(R.string.following)
                button.setTextColor((handler.owner as FollowItem).activity.resources.getColor(R.color.gray))
                button.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            // Shows the no-network error unless type is empty, or type is "playlist" and the
            // parsed playlist's id is "PLAYLISTMP3ID". Example: type "song" shows the error, type
            // "" shows nothing. Whenever the error is shown, the context must be a MainPage.
            4 -> {
                val type = first as String
                val response = second as JSONObject
                val c = third as Context
                if (type != "") {
                    if (type == "playlist") {
                        // A PlaylistItem is built from the response here only to read its id.
                        if (PlaylistItem(response).id != "PLAYLISTMP3ID") {
                            (c as MainPage).showNoNetworkError()
                        }
                    } else {
                        (c as MainPage).showNoNetworkError()
                    }
                }
            }
            // Loads the image into the view at the view's current width and height, which are read
            // when the task runs, so they are 0 if the view has not been laid out yet.
            5 -> {
                val fragment = first as PlaylistCommentsFragment
                val imageUrl = second as String
                val emptyImageView = third as ImageView
                val offset = PlaylistCommentsFragment.DEFAULT_OFFSET
                ImageLoader2.loadImage(fragment.activity, imageUrl, emptyImageView, emptyImageView.width, emptyImageView.height)
            }
            // Applies the liked flag from the event to the episode, then rebinds the adapter from
            // the fragment's items so the change shows; the item must be an EpisodeItem2.
            6 -> {
                val fragment = first as PodcastShowFragment
                val item = second as ListItem
                val event = third as BusEvent
                val episode = item as EpisodeItem2
                if (event.liked) episode.like()
                else episode.unlike()
                fragment.adapterSource.setItems(fragment.items)
            }
            // Any exception from loadPodcastDetails is reported and not rethrown, so a bad
            // response does not propagate out of run().
            7 -> {
                val fragment = first as PodcastShowFragment
                val c = second as Context
                val response = third as JSONArray
                try {
                    fragment.loadPodcastDetails(c, response)
                } catch (e: Exception) {
                    ErrorReporter.getInstance().report(e)
                }
            }
            // The page is reached through the callback's fragment, whose activity must be a
            // MainPage, even when the fragment passed in is null.
            8 -> {
                val callback = first as PlaylistLoadCallback
                val fragment = third as SongFragment?
                val songs = second as ArrayList<*>
                val page = callback.fragment.activity as MainPage

                // The state is set first; the fragment then binds to page.pageState.songList, not the
                // raw list. A null fragment only updates the state.
                page.pageState.songList.clear()
                page.pageState.songList.addAll(songs)
                fragment?.bindSongsWithAds(page.pageState.songList as ArrayList<SongItem>)
            }
            // Same like/unlike step as kind 6, but it refreshes the whole adapter with
            // notifyDataSetChanged instead of resetting its items.
            9 -> {
                val fragment = first as MyPodcastFragment
                val item = second as ListItem
                val event = third as BusEvent
                val episode = item as EpisodeItem2
                if (event.liked) episode.like()
                else episode.unlike()
                fragment.adapter.notifyDataSetChanged()
            }
            // Inflates the reward popup, stores it as the view's current view, fills in the
            // mission name and the points line, then shows it for a while. Example: rewardPoint 50
            // gives "+ 50 " followed by the point hint text.
            10 -> {
                val view = first as PopInfoView
                val missionName = second as String
                val rewardPoint = third as Long?
                view.currentView = LayoutInflater.from(view.context).inflate(R.layout.layout_popup_info_pc_reward, null)
                view.currentView.findViewById<TextView>(R.id.mission_name)!!.text = missionName
                view.currentView.findViewById<TextView>(R.id.mission_points)!!.text = "+ " + rewardPoint + " " + view.currentView.context.getString(R.string.pc_point_hint)
                view.showTemporarily(view.currentView)
            }
            // Builds three MainPage intents carrying the same item bundle, wraps them in a
            // notification with a collapsed and an expanded layout, records the notification, and
            // schedules a broadcast that delivers it about 23 hours later.
            11 -> {
                val c = first as Context
                val p = second as PlaylistItem
                val finalNotificationContent = third as String
                // Holds a single object with id "OpenLocalNotification" and today's date; if
                // building it throws, the array stays empty and the bundles are still built.
                val recommendData = JSONArray()
                try {
                    val recommendObject = JSONObject()
                    val arguments = JSONObject()
                    val date = Date()
                    arguments.put("date", SimpleDateFormat("yyyy-MM-dd").format(date))
                    arguments.put("context", "localPlaylist")
                    recommendObject.put("id", "OpenLocalNotification")
                    recommendObject.put("arguments", arguments)
                    recommendData.put(recommendObject)
                } catch (e: Exception) {
                }
                // p is typed as PlaylistItem, so it is widened to Any before the SongItem test;
                // the result picks the bundle builder for all three intents.
                val isSong = (p as Any) is SongItem
                val intent = Intent(c, MainPage::class.java)
                val bundle: Bundle =
                    if (isSong) ItemBundleFactory.buildSongBundle(p as Any as SongItem, recommendData)
                    else ItemBundleFactory.buildPlaylistBundle(p, recommendData)
                // The plain-tap intent: play -1, subscribe false.
                bundle.putInt("play", -1)
                bundle.putBoolean("subscribe", false)
                intent.putExtras(bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                val replayIntent: Intent = Intent(c, MainPage::class.java)
                val replayBundle: Bundle =
                    if (isSong) ItemBundleFactory.buildSongBundle(p as Any as SongItem, recommendData)
                    else ItemBundleFactory.buildPlaylistBundle(p, recommendData)
                // The play-button intent differs only in play being 1.
                replayBundle.putInt("play", 1)
                replayBundle.putBoolean("subscribe", false)
                replayIntent.putExtras(replayBundle)
                replayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                val subscribeIntent: Intent = Intent(c, MainPage::class.java)
                val subscribeBundle: Bundle =
                    if (isSong) ItemBundleFactory.buildSongBundle(p as Any as SongItem, recommendData)
                    else ItemBundleFactory.buildPlaylistBundle(p, recommendData)
                // The subscribe intent: play -1 with subscribe true.
                subscribeBundle.putInt("play", -1)
                subscribeBundle.putBoolean("subscribe", true)
                subscribeIntent.putExtras(subscribeBundle)
                subscribeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                // The three intents differ only in their extras, which do not count when Android
                // matches PendingIntents, so request codes offset by 0, 1 and 2 from the truncated
                // clock keep them apart; with one shared code, FLAG_UPDATE_CURRENT would overwrite
                // the others' extras. FLAG_IMMUTABLE sets the mutability that Android 12 and later
                // requires.
                val pending = PendingIntent.getActivity(c, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val replayPending = PendingIntent.getActivity(c, System.currentTimeMillis().toInt() + 1, replayIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                PendingIntent.getActivity(c, System.currentTimeMillis().toInt() + 2, subscribeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // The collapsed layout shows only the text; the expanded layout below also has the
                // play button.
                val originalView = RemoteViews(c.packageName, R.layout.layout_push_notification_original)
                originalView.setTextViewText(R.id.notification_text, finalNotificationContent)

                val customView = RemoteViews(c.packageName, R.layout.layout_push_notification_playlist)
                customView.setTextViewText(R.id.notification_text, finalNotificationContent)
                customView.setOnClickPendingIntent(R.id.notification_rl_btn_play, replayPending)
                // In the expanded layout, only the play button is wired, to the replay intent; the
                // subscribe button is hidden.
                customView.setViewVisibility(R.id.notification_rl_btn_subscribe, View.GONE)

                // The builder starts on the "localNotification" channel; from Android 8 the
                // channel is replaced by the id set at 259.
                val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(c, "localNotification")
                mBuilder.setSmallIcon(R.drawable.ic_notification_tiny)
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(c.resources, R.mipmap.ic_launcher))
                mBuilder.setContentIntent(pending)
                mBuilder.setContentTitle(c.resources.getString(R.string.aaa_local_notification_small_title_playlist))
                mBuilder.setContentText(finalNotificationContent)
                mBuilder.setContent(originalView)
                mBuilder.setCustomContentView(originalView)
                mBuilder.setCustomBigContentView(customView)
                mBuilder.setTicker(finalNotificationContent)
                mBuilder.setAutoCancel(true)
                mBuilder.setSmallIcon(R.drawable.ic_notification)
                // Notification channels exist only from Android 8, so older versions skip this.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBuilder.setChannelId("MixerBox_level_0")
                }

                // Recorded with type 0 and the item's id and name before the alarm is set.
                DatabaseHelper.getInstance(c.applicationContext).recordNotification(0, p.id, p.name)

                // The finished notification is passed as a Parcelable extra with notification id
                // 9, so the receiver can post it when the alarm fires.
                val localNotify = mBuilder.build()
                val personalizedNotificationBroadcast = Intent(c, LocalNotificationReceiver::class.java)
                personalizedNotificationBroadcast.action = "PersonalizedLocalNotification"
                personalizedNotificationBroadcast.putExtra("notification", localNotify)
                personalizedNotificationBroadcast.putExtra("notification-id", 9)
                // Request code 2 is fixed, and with FLAG_UPDATE_CURRENT every call reuses the same
                // PendingIntent; AlarmManager.set with that PendingIntent replaces the earlier
                // alarm, so at most one of these broadcasts is pending.
                val pendingPersonalizedNotificationPendingIntent =
                    PendingIntent.getBroadcast(c, 2, personalizedNotificationBroadcast, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val cal = Calendar.getInstance()
                // Adding 1380 minutes (23 hours) to the minute field relies on Calendar's lenient
                // rollover into hours and days. Example: 10:30 becomes 09:30 on the next day.
                cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 1380)
                val mgr = c.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // From Android 12 exact-alarm access is checked; without it the settings screen
                // also opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (mgr.canScheduleExactAlarms())
                        // set() with RTC is inexact and does not wake the device, so the broadcast
                        // can arrive later than the computed time.
                        mgr.set(AlarmManager.RTC, cal.timeInMillis, pendingPersonalizedNotificationPendingIntent)
                    else {
                        val settingsIntent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        startActivityWithLog(c, settingsIntent)
                        mgr.set(AlarmManager.RTC, cal.timeInMillis, pendingPersonalizedNotificationPendingIntent)
                    }
                } else {
                    mgr.set(AlarmManager.RTC, cal.timeInMillis, pendingPersonalizedNotificationPendingIntent)
                }
            }
            // Shows the message, then requests login with a fixed source label and the trace
            // "mbid".
            12 -> {
                val activity = first as MbIdAccountPickerActivity
                val msg = second as String
                val email = third as String
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                LoginTracker.requestLogin(activity, email, "MbIdAccountPickerActivity", "mbid", activity)
            }
            // Dismisses the confirmation dialog and logs the "send" action before starting the
            // login with the email and code.
            13 -> {
                val activity = first as OnBoardingActivity
                val email = second as String
                val code = third as String
                activity.confirmDialog.dismiss()
                activity.logEmailSignUpConfirmAction("send")
                activity.startLogin(email, code)
            }
            // Builds the follow-dialog trigger from the song's JSON plus the source as promptTime,
            // and the last prompt id and time from preferences (defaulting to "" and 0). It also
            // adds whether the song's show is followed. If any step throws, the error is reported
            // and no trigger is sent.
            14 -> {
                val service = first as LocalMusicService
                val currentItem = second as SongItem
                val source = third as String
                val train = LocalMusicService.DEFAULT_STATE
                val returnObject = JSONObject()
                try {
                    val loadObject = JSONObject(JsonSerializer.instance.toJson(currentItem))
                    loadObject.put("promptTime", source)
                    // The song data is stored as a JSON string under "info", not as a nested
                    // object.
                    returnObject.put("info", loadObject.toString())
                    returnObject.put("lastPromptId", PreferenceCache.getStringOrDefault(service, "lastpodcastcloseplayerId", ""))
                    returnObject.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", service))
                    returnObject.put("likedPlaylist", DatabaseHelper.getInstance(service).isShowFollowed(currentItem.podcastExtra))
                    AcpsHelper.sendTrigger("FollowDialog", returnObject)
                } catch (e: Exception) {
                    ErrorReporter.getInstance().report(e)
                }
            }
            // The holder's owner must be the player service; it sets the list as the playlist from
            // index 0, with the YouTube source ordinal.
            15 -> {
                val holder = first as ResponseHandler2
                val list = second as ArrayList<*>
                val playlistItem = third as PlaylistItem
                val service = holder.owner as MixerBoxMusicPlayerService
                service.setPlaylist(list, playlistItem, 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal, false, true)
            }
            // With no url, the window service shows its lyrics search with a no-results message;
            // otherwise it fetches the url with a new kind-11 handler built from the holder, the
            // service and the lyrics.
            16 -> {
                val holder = first as ResponseHandler2
                val url = second as String?
                val lyrics = third as String
                if (TextUtils.isEmpty(url)) {
                    val service = holder.owner as WindowMusicService
                    service.setupLyricsSearch()
                    service.lyricsView.setText(R.string.no_results_found)
                    service.lyricsView.visibility = View.VISIBLE
                } else {
                    // TextUtils.isEmpty is true for null, so only a non-empty url gets here.
                    ApiClient.fetch(url, ResponseHandler2(holder, (holder.owner as WindowMusicService), lyrics, 11))
                }
            }
            17 -> {
                // Kind 17 expects a holder two levels deep: its owner is a ResponseHandler2 whose
                // owner is the WindowMusicService.
                val holder = first as ResponseHandler2
                val lyrics = second as CharSequence
                // The lyrics fill the body view and third fills the title view; the title, body
                // and search button are shown, and the spinner is hidden last.
                val url = third as String
                ((holder.owner as ResponseHandler2).owner as WindowMusicService).lyricsView.setText(lyrics)

                ((holder.owner as ResponseHandler2).owner as WindowMusicService).lyricsView.visibility = View.VISIBLE
                ((holder.owner as ResponseHandler2).owner as WindowMusicService).lyricsTitleView.text = url
                ((holder.owner as ResponseHandler2).owner as WindowMusicService).lyricsTitleView.visibility = View.VISIBLE
                ((holder.owner as ResponseHandler2).owner as WindowMusicService).lyricsSearchButton.visibility = View.VISIBLE
                ((holder.owner as ResponseHandler2).owner as WindowMusicService).lyricsProgressBar.visibility = View.GONE

            }
            // Dismisses and clears the shared import dialog, then shows the import-failed dialog:
            // a null response gets the generic message, any other response gets the channel
            // message with the playlist name. The context must be an Activity; exceptions are only
            // printed.
            18 -> {
                val response = first as Response?
                val context = second as Context
                val playlistName = third as String
                if (AppFlags.importDialog != null) {
                    AppFlags.importDialog!!.dismiss()
                    // Clearing the shared field after dismissing means a later check here finds no
                    // dialog to dismiss.
                    AppFlags.importDialog = null
                }
                try {
                    if (response == null) {
                        AppFlags.showImportFailedDialog(context as Activity, context.resources.getString(R.string.import_failed_1), "GetOwnPlaylistFailed")
                    } else {
                        AppFlags.showImportFailedDialog(context as Activity, context.resources.getString(R.string.import_failed_channel), "GetOwnPlaylistFailed", playlistName)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Marks the folder as no longer busy and hides the playlist spinner; with a listener
            // the import dialog refreshes, otherwise a delete-failed toast is shown. The context
            // must be a MainPage.
            19 -> {
                val folder = first as FolderItem
                val c = second as Context
                val otherTask = third as PlaylistImportListener?
                folder.busy = false
                // Hides the playlist page's refresh spinner.
                SwipeRefreshRunnable((c as MainPage).playlistFragment, 1).run()

                if (otherTask != null) {
                    (otherTask as YouTubePlaylistImportDialog).refresh()
                } else {
                    MixerBoxUtils.showToast(c, c.resources.getString(R.string.delete_fail_try_again), Toast.LENGTH_LONG)
                }
            }
            // Shows the delete-success toast; with a listener it advances the import dialog's
            // progress and sends a DeletePlaylist trace event, otherwise it updates the main page.
            20 -> {
                val c = first as Context
                val otherTask = second as PlaylistImportListener?
                val id = third as String
                val delete_success = Toast.makeText(c, c.resources.getString(R.string.playlist_delete_success), Toast.LENGTH_SHORT)
                delete_success.show()
                if (otherTask != null) {
                    val controller = (otherTask as YouTubePlaylistImportDialog).playlistController
                    controller?.advanceProgress()
                    try {
                        val attrObject = JSONObject()
                        attrObject.put("playlistId", id)
                        attrObject.put("source", "playlist")
                        MixerBoxUtils.sendTraceEvent(c, "DeletePlaylist", attrObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    if ((c as MainPage).playerController != null) {
                        // If the player's current playlist has the deleted id, its current item is
                        // cleared before the playlists refresh.
                        if ((c as MainPage).playerController!!.service.currentPlaylist != null && ((c as MainPage).playerController!!.service.currentPlaylist?.id == id)) {
                            (c as MainPage).playerController!!.setCurrentItem(null)
                        }
                    }
                    MixerBoxUtils.refreshPlaylists(c)
                }
            }
            else -> {
                // Reached by every kind not matched above, including negative ones: it shows the
                // success toast and advances the dialog's progress if there is a listener.
                val c = first as Context
                val otherTask = second as PlaylistImportListener?
                val profile = third as Profile?
                val delete_success = Toast.makeText(c, c.resources.getString(R.string.playlist_delete_success), Toast.LENGTH_SHORT)
                delete_success.show()
                if (otherTask != null) {
                    (otherTask as YouTubePlaylistImportDialog).playlistController?.advanceProgress()
                }
                // The profile's onComplete runs only if a profile was passed.
                profile?.onComplete()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            // The log line is written before the null check, so a null intent is logged but never
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
