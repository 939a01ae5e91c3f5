/*
 * Rewrites the ORDERS column of stored rows so that they follow the order of a given list, using
 * the database held by the page's DatabaseHelper. The mode picks the table and the key: 0 updates
 * tableSavedPODCAST by each podcast item's mbId, 1 updates tablePlaylist by MB_ID, and any other
 * value updates tableMyPlaylist by _ID. Each item is looked up first and is updated only when a
 * row matches, so ids with no row are skipped.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

public final class OrderUpdateTask implements Runnable {
    /**
     * Selects the table and the key; any value other than 0 or 1 falls to the tableMyPlaylist
     * branch.
     */
    public final int mode;
    public final MainPage page;
    /**
     * In mode 0 the elements must be SubscribedPodcastItem; in the other modes each element's
     * string form is used as the key.
     */
    public final ArrayList items;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DatabaseHelper savedPodcastHelper = page.getDatabaseHelper();
                for (int index = items.size() - 1; index >= 0; index = index - 1) {
                    String query = "SELECT * FROM tableSavedPODCAST WHERE MB_ID=?";
                    SQLiteDatabase database = savedPodcastHelper.database;
                    Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(((SubscribedPodcastItem) items.get(index)).mbId)});
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        ContentValues contentValues = new ContentValues();
                        // ORDERS is the position counted from the end: with three items, index 0
                        // gets "2" and index 2 gets "0", so the first list entry holds the highest
                        // value.
                        contentValues.put("ORDERS", String.valueOf((items.size() - index) - 1));
                        database.update("tableSavedPODCAST", contentValues, "MB_ID=?", new String[]{String.valueOf(((SubscribedPodcastItem) items.get(index)).mbId)});
                    }
                    cursor.close();
                }
                return;
            case 1:
                DatabaseHelper playlistHelper = page.getDatabaseHelper();
                for (int index = items.size() - 1; index >= 0; index = index - 1) {
                    String query = "SELECT * FROM tablePlaylist WHERE MB_ID=?";
                    SQLiteDatabase database = playlistHelper.database;
                    Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(items.get(index))});
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("ORDERS", String.valueOf((items.size() - index) - 1));
                        // The update key is read from column 1 of the matched row, which
                        // moveToFirst has made readable.
                        database.update("tablePlaylist", contentValues, "MB_ID=?", new String[]{String.valueOf(cursor.getString(1))});
                    }
                    cursor.close();
                }
                return;
            default:
                DatabaseHelper myPlaylistHelper = page.getDatabaseHelper();
                for (int index = items.size() - 1; index >= 0; index = index - 1) {
                    String query = "SELECT * FROM tableMyPlaylist WHERE _ID=?";
                    SQLiteDatabase database = myPlaylistHelper.database;
                    Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(items.get(index))});
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("ORDERS", String.valueOf((items.size() - index) - 1));
                        // Here the update key is read from column 0 of the matched row.
                        database.update("tableMyPlaylist", contentValues, "_ID=?", new String[]{String.valueOf(cursor.getString(0))});
                    }
                    cursor.close();
                }
        }
    }

    public OrderUpdateTask(MainPage mainPage, ArrayList list, int mode) {
        this.mode = mode;
        page = mainPage;
        items = list;
    }
}
