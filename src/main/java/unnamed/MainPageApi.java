package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

/**
 * The main page's start-up data, each read once on subscription: the device uuid the app's
 * provider holds, the followed users or artists, and the liked songs.
 */
public final class MainPageApi {
    public final Context context;
    public final DatabaseHelper database;

    public MainPageApi(Context context, DatabaseHelper database) {
        this.context = context;
        this.database = database;
    }

    /** The uuid stored behind the app's provider, or "" when it holds none. */
    public final Single requestStartup() {
        return Single.fromCallable(() -> {
            Cursor cursor = this.context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/uuid"), null, null, null, null);
            if (cursor == null) {
                return "";
            }
            String uuid = cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
            cursor.close();
            return uuid;
        });
    }

    /** isUser true: the followed users; false: the followed artists (DjData, in follow order). */
    public final Single requestPlaylists(boolean isUser) {
        return Single.fromCallable(() -> {
            ArrayList list = new ArrayList();
            if (!this.database.isOpen()) {
                return list;
            }
            Cursor cursor = this.database.database.rawQuery("SELECT ARTIST_ID, ARTIST_NAME, ALBUM_COUNT, ARTIST_COVER FROM tableMyFollowArtist WHERE IS_USER=? ORDER BY _ID",
                    new String[]{isUser ? "1" : "0"});
            while (cursor.moveToNext()) {
                list.add(new DjData(cursor.getString(0), cursor.getString(1), cursor.getInt(2), !isUser, cursor.getString(3)));
            }
            cursor.close();
            return list;
        });
    }

    /** The liked-music songs, newest first. */
    public final Single requestSongs() {
        return Single.fromCallable(() -> this.database.readSongs("PLAYLISTLIKEDMUSICID"));
    }
}
