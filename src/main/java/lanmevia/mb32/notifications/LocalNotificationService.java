package lanmevia.mb32.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ChannelSettings;
import unnamed.DatabaseHelper;
import unnamed.ItemBundleFactory;
import unnamed.LocalNotificationCallback;

/**
 * Started by LocalNotificationReceiver. It asks the sysinfo endpoint whether local notifications are
 * on (LocalNotificationCallback mode 0); then NotificationTask posts one about a playlist,
 * subscription or song of the user's library, or refresh asks the server for recommended playlists
 * (mode 1) and one of those is posted. The service stops itself when the work is done.
 */
public class LocalNotificationService extends Service {
    // Each local notification uses this id, so a new one replaces the last.
    public static int notificationId = 9;
    public String serverString = "";
    public final ArrayList<String> clientStrings = new ArrayList<>();
    // 1 playlist, 2 subscription, 3 song; 0 while nothing was picked.
    public int contentType = 0;
    public int retryCount = 0;
    public int startId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("sysinfo"), new LocalNotificationCallback(this, this, 0));
        return START_NOT_STICKY;
    }

    public final DatabaseHelper getDatabase() {
        return DatabaseHelper.getInstance(getApplicationContext());
    }

    // Asks for playlists recommended after the song played last; without one the work ends.
    public final void refresh() {
        SongItem lastSong = getDatabase().getLastSong();
        if (lastSong == null) {
            finishWork();
            return;
        }
        this.retryCount++;
        ApiClient.enqueueGetWithListener(ApiClient.exploreRequest(lastSong.ytId, null), new LocalNotificationCallback(this, this, 1));
    }

    // A recommended playlist from the server response, or null when the entry has no playlist id.
    public static PlaylistItem parsePlaylistItem(LocalNotificationService service, JSONObject json) {
        try {
            PlaylistItem item = new PlaylistItem(json);
            return item.id != null ? item : null;
        } catch (Exception e) {
            return null;
        }
    }

    // The first of the user's own (own true) or subscribed playlists not notified about yet, or null.
    public final PlaylistItem pickPlaylist(boolean own) {
        DatabaseHelper database = getDatabase();
        if (!database.isOpen()) {
            return null;
        }
        Cursor cursor = database.database.rawQuery(own ? "SELECT * FROM tableMyPlaylist ORDER BY ORDERS" : "SELECT * FROM tablePlaylist ORDER BY ORDERS", null);
        PlaylistItem item = null;
        try {
            while (cursor.moveToNext()) {
                String id = own ? String.valueOf(cursor.getLong(cursor.getColumnIndex("_ID"))) : cursor.getString(cursor.getColumnIndex("MB_ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                if (id == null || database.isExcluded(0, id, name)) {
                    continue;
                }
                String itemCount = cursor.getString(cursor.getColumnIndex("ITEM_COUNT"));
                String cover = cursor.getString(cursor.getColumnIndex("COVER"));
                if (own) {
                    item = new PlaylistItem(id, name, itemCount, false, "0", cover);
                } else {
                    item = new PlaylistItem(id, name, cursor.getString(cursor.getColumnIndex("OWNER_ID")), cursor.getString(cursor.getColumnIndex("OWNER_NAME")), itemCount, cursor.getString(cursor.getColumnIndex("SUBS_COUNT")), cover, cursor.getInt(cursor.getColumnIndex("ISALBUM")) == 1);
                }
                break;
            }
        } finally {
            cursor.close();
        }
        return item;
    }

    // Posts the notification about a playlist of the user's library or a song (item), titled with
    // one of the sysinfo client strings.
    public final void prepareNotification(Object item, String context) {
        String title = this.clientStrings.isEmpty() ? null : this.clientStrings.get(new Random().nextInt(this.clientStrings.size()));
        postNotification(item, context, title);
    }

    // Posts the notification about a playlist the server recommended, titled with the sysinfo server string.
    public final void showPlaylistNotification(PlaylistItem item, String context) {
        postNotification(item, context, this.serverString);
    }

    public final void postNotification(Object item, String context, String title) {
        JSONArray recommendData = new JSONArray();
        try {
            JSONObject arguments = new JSONObject();
            arguments.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            arguments.put("context", context);
            JSONObject recommendObject = new JSONObject();
            recommendObject.put("id", "OpenLocalNotification");
            recommendObject.put("arguments", arguments);
            recommendData.put(recommendObject);
        } catch (Exception e) {
        }
        Bundle bundle;
        String name;
        if (item instanceof SongItem) {
            SongItem song = (SongItem) item;
            name = song.name;
            bundle = ItemBundleFactory.buildSongBundle(song, recommendData);
            getDatabase().recordNotification(1, song.songId, song.name);
        } else {
            PlaylistItem playlist = (PlaylistItem) item;
            name = playlist.name;
            bundle = ItemBundleFactory.buildPlaylistBundle(playlist, recommendData);
            getDatabase().recordNotification(0, playlist.id, playlist.name);
        }
        if (title == null || title.isEmpty()) {
            title = getResources().getString(R.string.aaa_local_notification_small_title_playlist);
        }
        bundle.putInt("play", -1);
        bundle.putBoolean("subscribe", false);
        Intent intent = new Intent(this, MainPage.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pending = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ChannelSettings.createBackgroundChannel().getId() : "";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(pending);
        builder.setContentTitle(title);
        builder.setContentText(name);
        builder.setTicker(name);
        builder.setAutoCancel(true);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, builder.build());
        }
    }

    // The work ended (posted or given up): the service stops for this start.
    public final void finishWork() {
        stopSelf(this.startId);
    }

    public final void onTaskFinished() {
        finishWork();
    }

    // Nothing is to be posted this time: the service stops.
    public final void stopWork() {
        stopSelf();
    }
}
