/*
 * Home-screen widget provider showing a song with play, previous, next, search and optional
 * recognition buttons. Song text, playlist name, thumbnail, play state and a has-song flag live in
 * static fields. onReceive fills these fields from update broadcasts that carry song extras or a
 * play state. updateWidget reads them, loading from the database and preferences when nothing is
 * loaded yet, then builds fresh RemoteViews with texts and click PendingIntents and queues a
 * refresh task on the main looper.
 */
package lanmevia.mb32.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.ApiClient;
import unnamed.DatabaseHelper;
import unnamed.PlayerNotificationAction;
import unnamed.PreferenceCache;
import unnamed.WidgetAction;
import unnamed.WidgetRefreshTask;
import unnamed.SysInfoManager;

public class ResumePlayWidget extends AppWidgetProvider {
    /**
     * These fields are static, so values stored by one broadcast are seen by later updates in the
     * same process. A null mainText is what triggers loading from the database.
     */
    public static String mainText = null;
    public static String thumbnail = null;
    public static String playlistName = null;
    public static boolean isPlaying = false;
    public static boolean hasSong = false;

    public final void updateWidget(Context context, int appWidgetId) {

        // need to first load the song
        if (mainText == null) {
            // After this block mainText is non-null, so later calls skip the database until
            // something sets it back to null.
            SongItem lastPlayedSongItem = DatabaseHelper.getInstance(context).getLastSong();
            if (lastPlayedSongItem != null) {
                String songName = lastPlayedSongItem.getNameOrEmpty();

                String songThumbnail = lastPlayedSongItem.thumbnail;
                // An empty or missing thumbnail falls back to a URL built from the song's ytId.
                if (songThumbnail == null || songThumbnail.length() == 0)
                    songThumbnail = ApiClient.buildThumbnailUrl(lastPlayedSongItem.ytId);

                // The default is null, so when no name is saved the subtitle is set to null even
                // though hasSong is true.
                String lastPlayedPlaylistName = PreferenceCache.getStringOrDefault(context, "lastplayedplaylistname", null);

                ResumePlayWidget.mainText = songName;
                ResumePlayWidget.thumbnail = songThumbnail;
                ResumePlayWidget.playlistName = lastPlayedPlaylistName;
                ResumePlayWidget.hasSong = true;
            } else {
                // With no saved song, the hint text is shown and hasSong stays false, so the play,
                // previous and next buttons are not wired below.
                ResumePlayWidget.mainText = context.getResources().getString(R.string.widget_hint_empty);
                ResumePlayWidget.thumbnail = "";
                ResumePlayWidget.playlistName = "";
                ResumePlayWidget.hasSong = false;
            }
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_resume_play);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The task is only queued here. When updateWidget runs on the main thread, as it does from
        // onReceive and onUpdate, the task runs after this method has finished setting up
        // remoteViews.
        mainHandler.post(new WidgetRefreshTask(this, remoteViews, context, new int[]{appWidgetId}, 4));

        remoteViews.setTextViewText(R.id.tv_playlist_maintext, ResumePlayWidget.mainText);
        remoteViews.setTextViewText(R.id.tv_playlist_subtext, ResumePlayWidget.playlistName);

        // The play image follows isPlaying, which changes only through an isPlaying broadcast
        // extra.
        if (ResumePlayWidget.isPlaying) {
            remoteViews.setImageViewResource(R.id.btn_play, 2131231834);
        } else {
            remoteViews.setImageViewResource(R.id.btn_play, 2131231836);
        }

        if (ResumePlayWidget.hasSong) {
            // start MixerBox to play
            Intent nextIntent = new Intent(context, MixerBox.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("widgetTrigger", true);
            bundle.putInt("widgetAction", WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal());
            bundle.putBoolean("startInBackground", true);
            nextIntent.putExtras(bundle);
            // NEW_TASK lets the activity start from outside any activity task. CLEAR_TOP reuses an
            // existing instance by finishing the activities above it.
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request codes come from action ordinals. Intent equality ignores extras, so the
            // play, search and recognition intents need distinct codes; otherwise
            // FLAG_UPDATE_CURRENT would overwrite one intent's extras with another's.
            PendingIntent nextPendingIntent = PendingIntent.getActivity(context, WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal(), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.btn_play, nextPendingIntent);

            // prev button
            Intent prevIntent = new Intent("PlayerBroadcastReceiver");
            // Previous and next go out as broadcasts with the action PlayerBroadcastReceiver and
            // are kept apart by their distinct request codes.
            prevIntent.putExtra("player", PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal());
            PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context, PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal(), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.btn_prev, prevPendingIntent);

            // next button
            Intent bi = new Intent("PlayerBroadcastReceiver");
            bi.putExtra("player", PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal());
            PendingIntent pi = PendingIntent.getBroadcast(context, PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal(), bi, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.btn_next, pi);
        }

        // search button
        Intent searchIntent = new Intent(context, MixerBox.class);
        Bundle searchBundle = new Bundle();
        searchBundle.putBoolean("widgetTrigger", true);
        searchBundle.putInt("widgetAction", WidgetAction.WIDGET_ACTION_RESUME_PLAY_SEARCH.ordinal());
        searchIntent.putExtras(searchBundle);
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent searchPendingIntent = PendingIntent.getActivity(context, WidgetAction.WIDGET_ACTION_RESUME_PLAY_SEARCH.ordinal(), searchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_search, searchPendingIntent);

        // music recognition button, only when enabled
        if (SysInfoManager.loadSysInfo().getEnableMusicRecognition()) {
            // The recognition container is wired and shown only when the loaded system info
            // enables it; otherwise it is set to GONE.
            Intent recognitionIntent = new Intent(context, MixerBox.class);
            Bundle recognitionBundle = new Bundle();
            recognitionBundle.putBoolean("widgetTrigger", true);
            recognitionBundle.putInt("widgetAction", WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal());
            recognitionIntent.putExtras(recognitionBundle);
            recognitionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent recognitionPendingIntent = PendingIntent.getActivity(context, WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal(), recognitionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.btn_recog, recognitionPendingIntent);

            remoteViews.setViewVisibility(R.id.container_recog, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.container_recog, View.GONE);
        }

        // click song image to open the app
        Intent intent = new Intent(context, MixerBox.class);
        intent.putExtra("simpleTrace", "LaunchThroughWidget");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The song image uses request code 0 and carries no widget extras, so it just opens the
        // activity with a trace extra.
        PendingIntent homePendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_song, homePendingIntent);
    }

    @Override
    public final void onDisabled(Context context) {
        // onEnabled and onDisabled fire when the first widget instance is added and when the last
        // one is removed, and each only logs a trace event.
        MixerBoxUtils.sendTraceEvent(context, "DisableWidget", null);
    }

    @Override
    public final void onEnabled(Context context) {
        MixerBoxUtils.sendTraceEvent(context, "EnableWidget", null);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class runs first and dispatches standard widget actions to onUpdate and the
        // other callbacks before the static state below changes.
        super.onReceive(context, intent);
        String action = intent.getAction();

        if (action.equals(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // A songName extra takes precedence: when it is present, any isPlaying extra in the
            // same intent is ignored and hasSong is set to true.
            if (intent.hasExtra("songName")) {
                mainText = intent.getStringExtra("songName");
                thumbnail = intent.getStringExtra("songThumbnail");
                playlistName = intent.getStringExtra("playlistName");
                hasSong = true;
            } else if (intent.hasExtra("isPlaying")) {
                isPlaying = intent.getBooleanExtra("isPlaying", false);
            }

            // Each listed widget is rebuilt from the updated static fields. Without an
            // appWidgetIds extra, the new values are stored but nothing is redrawn here.
            int[] appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
            if (appWidgetIds != null) {
                for (int appWidgetId : appWidgetIds) {
                    AppWidgetManager.getInstance(context);
                    updateWidget(context, appWidgetId);
                }
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own updateWidget pass. Because the state is static, all instances
            // show the same song.
            updateWidget(context, appWidgetId);
        }
    }

}
