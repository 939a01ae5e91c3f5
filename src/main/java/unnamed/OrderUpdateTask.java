package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

/**
 * Writes ORDERS so the stored order follows items. Mode 0 updates tableSavedPODCAST by item mbId,
 * mode 1 updates tablePlaylist by MB_ID, and any other mode updates tableMyPlaylist by _ID.
 */
public final class OrderUpdateTask implements Runnable {
    public final int mode;
    public final MainPage page;
    public final ArrayList items;

    @Override
    public final void run() {
        int x = mode;
        ArrayList list = this.items;
        MainPage mainActivity = page;
        switch (x) {
            case 0:
                DatabaseHelper mh = mainActivity.getDatabaseHelper();
                for (int i1 = list.size() - 1; i1 >= 0; i1 = i1 - 1) {
                    String str1 = "SELECT * FROM tableSavedPODCAST WHERE MB_ID=?";
                    SQLiteDatabase hsqLiteDatabase0 = mh.database;
                    Cursor cursor0 = hsqLiteDatabase0.rawQuery(str1, new String[]{String.valueOf(((SubscribedPodcastItem) list.get(i1)).mbId)});
                    // The SELECT only tests that the row exists; items with no matching row are
                    // skipped.
                    if (cursor0.getCount() > 0) {
                        cursor0.moveToFirst();
                        ContentValues contentValues = new ContentValues();
                        // Order is reversed and stored as text: with 3 items, index 0 gets "2" and
                        // index 2 gets "0".
                        contentValues.put("ORDERS", String.valueOf((list.size() - i1) - 1));
                        hsqLiteDatabase0.update("tableSavedPODCAST", contentValues, "MB_ID=?", new String[]{String.valueOf(((SubscribedPodcastItem) list.get(i1)).mbId)});
                    }
                    cursor0.close();
                }
                return;
            case 1:
                DatabaseHelper mh1 = mainActivity.getDatabaseHelper();
                for (int i3 = list.size() - 1; i3 >= 0; i3 = i3 - 1) {
                    String str3 = "SELECT * FROM tablePlaylist WHERE MB_ID=?";
                    SQLiteDatabase sQLiteDatabase0 = mh1.database;
                    Cursor cursor1 = sQLiteDatabase0.rawQuery(str3, new String[]{String.valueOf(list.get(i3))});
                    if (cursor1.getCount() > 0) {
                        cursor1.moveToFirst();
                        ContentValues contentValues1 = new ContentValues();
                        contentValues1.put("ORDERS", String.valueOf((list.size() - i3) - 1));
                        // The update is keyed by column 1 of the found row rather than by the list
                        // value.
                        sQLiteDatabase0.update("tablePlaylist", contentValues1, "MB_ID=?", new String[]{String.valueOf(cursor1.getString(1))});
                    }
                    cursor1.close();
                }
                return;
            default:
                DatabaseHelper mh2 = mainActivity.getDatabaseHelper();
                for (int i5 = list.size() - 1; i5 >= 0; i5 = i5 - 1) {
                    String str5 = "SELECT * FROM tableMyPlaylist WHERE _ID=?";
                    SQLiteDatabase sQLiteDatabase1 = mh2.database;
                    Cursor cursor2 = sQLiteDatabase1.rawQuery(str5, new String[]{String.valueOf(list.get(i5))});
                    if (cursor2.getCount() > 0) {
                        cursor2.moveToFirst();
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("ORDERS", String.valueOf((list.size() - i5) - 1));
                        // The update is keyed by column 0 of the found row.
                        sQLiteDatabase1.update("tableMyPlaylist", contentValues2, "_ID=?", new String[]{String.valueOf(cursor2.getString(0))});
                    }
                    cursor2.close();
                }
        }
    }

    /**
     * Arguments come as page, list, mode, not in field order.
     */
    public OrderUpdateTask(MainPage mainPage, ArrayList list, int i) {
        mode = i;
        page = mainPage;
        items = list;
    }
}
