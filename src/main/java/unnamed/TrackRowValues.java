/*
 * Captures six row values at construction, and each call() copies them into a new ContentValues
 * under the keys PID, NAME, TIME, YT_ID, SOURCE and THUMBNAIL.
 */
package unnamed;

import android.content.ContentValues;

import java.util.concurrent.Callable;

public final class TrackRowValues implements Callable<ContentValues> {
    public final String pid;
    public final String name;
    public final String time;
    public final String youtubeId;
    public final int source;
    public final String thumbnail;

    public TrackRowValues(
        int import_source_id,
        String yt_playlist_id,
        String yt_playlist_name,
        String yt_playlist_time,
        String yt_playlist_yt_id,
        String url)
    {
        pid = yt_playlist_id;
        name = yt_playlist_name;
        time = yt_playlist_time;
        youtubeId = yt_playlist_yt_id;
        // The int source is the constructor's first parameter, ahead of the five strings.
        source = import_source_id;
        thumbnail = url;
    }

    @Override
    public ContentValues call() {
        final ContentValues cv = new ContentValues();

        cv.put("PID", pid);
        cv.put("NAME", name);
        cv.put("TIME", time);
        cv.put("YT_ID", youtubeId);
        // SOURCE is stored as an Integer; the five string values are stored as given, null
        // included.
        cv.put("SOURCE", source);
        cv.put("THUMBNAIL", thumbnail);
        return cv;
    }
}
