/*
 * When run, inserts one saved-podcast row into tableSavedPODCAST, or does nothing if the database
 * is closed. The row's ORDERS value is the table's row count before the insert, so rows get 0, 1,
 * 2 and so on in the order they are saved.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SavePodcastTask implements Action {
    public final DatabaseHelper dbHolder;
    public final String podcastId;
    public final String podcastCover;
    public final String podcastTitle;
    public final String publisher;
    public final String mbId;
    public final boolean isFromMb;

    public SavePodcastTask(DatabaseHelper dbHolder, String podcastId, String title, String cover, boolean isFromMb, String publisher, String mbId) {
        this.dbHolder = dbHolder;
        this.podcastId = podcastId;
        this.podcastTitle = title;
        this.podcastCover = cover;
        this.isFromMb = isFromMb;
        this.publisher = publisher;
        this.mbId = mbId;
    }

    @Override
    public final void run() {
        SQLiteDatabase db;
        if ((db = this.dbHolder.database).isOpen()) {
            // The row count gives the next order value: with 3 saved rows the new one gets ORDERS
            // 3. The cursor is closed before the insert.
            Cursor cursor = db.rawQuery("SELECT * FROM " + "tableSavedPODCAST", null);
            int orders = cursor.getCount();
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("PODCAST_ID", this.podcastId);
            values.put("PODCAST_TITLE", this.podcastTitle);
            values.put("PODCAST_COVER", this.podcastCover);
            // Stored as 1 or 0 because SQLite has no boolean type.
            values.put("IS_FROM_MB", this.isFromMb ? 1 : 0);
            values.put("PUBLISHER", this.publisher);
            values.put("ORDERS", orders);
            values.put("MB_ID", this.mbId);
            // On failure insert returns -1 and the table is left unchanged.
            db.insert("tableSavedPODCAST", (String) null, values);
        }
    }
}
