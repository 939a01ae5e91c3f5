/*
 * Runs one of several service steps, chosen by kind. Kinds 0–4 and 6 refresh the service through
 * LocalNotificationCallback. Kinds 7, 8 and any other value finish the service's work. Kind 5
 * raises a stored counter and stops on even counts. On odd counts it tries up to three content
 * sources in a rotating order, and the first one that yields an item prepares the notification and
 * finishes the work. If none yields anything, it sends a failure trace event and stops.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class NotificationTask implements Runnable {
    /**
     * Chooses the branch that run takes. It is fixed at construction.
     */
    public final int kind;
    public final LocalNotificationService service;

    public NotificationTask(LocalNotificationService localNotificationService, int i) {
        kind = i;
        service = localNotificationService;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        LocalNotificationService service = this.service;
        switch (kind) {
            default:
                int notificationId = LocalNotificationService.notificationId;
                service.finishWork();
                break;
            case 8:
                notificationId = LocalNotificationService.notificationId;
                service.finishWork();
                break;
            case 7:
                notificationId = LocalNotificationService.notificationId;
                service.finishWork();
                break;
            case 6:
                LocalNotificationCallback.refreshService(service);
                break;
            case 5:
                notificationId = LocalNotificationService.notificationId;
                Context applicationContext = service.getApplicationContext();
                // The stored value defaults to 0 when missing, so the first run stores 1.
                PreferenceCache.putInt(PreferenceCache.getInt(0, service.getApplicationContext(), "localnotificationcounter") + 1, applicationContext, "localnotificationcounter");
                // The counter is read back after the increment. Even counts stop without a
                // notification, so runs alternate: a count of 1 goes on and a count of 2 stops.
                if (PreferenceCache.getInt(0, service.getApplicationContext(), "localnotificationcounter") % 2 == 0) {
                    service.stopWork();
                    break;
                }
                // contentType is reset before the search. It stays 0 if every source comes up
                // empty.
                service.contentType = 0;
                // Try playlists, subscriptions and songs in turn, starting at a position taken from the counter
                int counter = PreferenceCache.getInt(0, service.getApplicationContext(), "localnotificationcounter") % 3;
                // Runs at most three times, so each source is tried once. For example, a count of
                // 5 gives 5 % 3 = 2, so the order is songs, then playlists (0), then subscriptions
                // (1).
                for (int n = 0; n < 3; n++) {
                    if (counter == 0) {
                        // The playlist branch calls pickPlaylist with true and marks contentType
                        // 1. The subscription branch passes false and uses contentType 2.
                        final PlaylistItem playlistItem = service.pickPlaylist(true);
                        if (playlistItem != null) {
                            service.contentType = 1;
                            service.prepareNotification(playlistItem, "localPlaylist");
                            service.finishWork();
                            return;
                        }
                    }
                    else if (counter != 1) {
                        final DatabaseHelper database = service.getDatabase();
                        // Only the first 50 rows in ORDERS order are considered. If all of them
                        // are excluded, no song is picked.
                        final Cursor rawQuery = database.database.rawQuery("SELECT * FROM tableSong ORDER BY ORDERS LIMIT 0, 50", null);
                        final int columnIndex = rawQuery.getColumnIndex("PID");
                        final int columnIndex2 = rawQuery.getColumnIndex("NAME");
                        SongItem songItem = null;
                        while (rawQuery.moveToNext()) {
                            // Skips rows that isExcluded reports for type 1, matched by their PID
                            // and NAME values.
                            if (database.isExcluded(1, rawQuery.getString(columnIndex), rawQuery.getString(columnIndex2))) {
                                continue;
                            }
                            // Fields are read by fixed column positions 1 to 7. These positions
                            // must match the tableSong layout. The first row that is not excluded
                            // wins.
                            final String string = rawQuery.getString(1);
                            final String pid = rawQuery.getString(2);
                            final String name = rawQuery.getString(3);
                            final String hashkey = rawQuery.getString(4);
                            final int int1 = rawQuery.getInt(5);
                            final int int2 = rawQuery.getInt(6);
                            final String event = rawQuery.getString(7);
                            songItem = new SongItem(int1, string, pid, int2, name, hashkey, event);
                            break;
                        }
                        // The cursor is closed on both outcomes before the picked song is used.
                        rawQuery.close();
                        if (songItem != null) {
                            service.contentType = 3;
                            service.prepareNotification(songItem, "localSong");
                            service.finishWork();
                            return;
                        }
                    }
                    else {
                        final PlaylistItem playlistItem = service.pickPlaylist(false);
                        if (playlistItem != null) {
                            service.contentType = 2;
                            service.prepareNotification(playlistItem, "localSubscription");
                            service.finishWork();
                            return;
                        }
                    }
                    // Moves to the next source and wraps from 2 back to 0.
                    counter = (counter + 1) % 3;
                }
                // Reached only after all three sources returned nothing.
                MixerBoxUtils.sendTraceEvent(service, "LocalNotificationClientFailed", null);
                service.stopWork();
                break;
            case 4:
                LocalNotificationCallback.refreshService(service);
                break;
            case 3:
                LocalNotificationCallback.refreshService(service);
                break;
            case 2:
                LocalNotificationCallback.refreshService(service);
                break;
            case 1:
                LocalNotificationCallback.refreshService(service);
                break;
            case 0:
                LocalNotificationCallback.refreshService(service);
                break;
        }
    }
}
