package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

/**
 * Gathers the songs of the user's local playlists that can no longer be played (IS_PLAYABLE 0),
 * one row each, into list, and hands list to callback on the UI thread.
 */
public final class ConfigResultCombiner implements Runnable {
    public final int kind;
    public final MainPage page;
    public final ArrayList list;
    public final ItemsCallback callback;

    public ConfigResultCombiner(int kind, MainPage page, ArrayList list, ItemsCallback callback) {
        this.kind = kind;
        this.page = page;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DatabaseHelper db = this.page.getDatabaseHelper();
        if (db != null && db.isOpen()) {
            Cursor cursor = db.database.rawQuery("SELECT NAME FROM tableSong WHERE IS_PLAYABLE=?", new String[]{"0"});
            while (cursor.moveToNext()) {
                this.list.add(new ListItemFactory(this.page, cursor.getString(0)));
            }
            cursor.close();
        }
        this.page.runOnUiThread(() -> this.callback.onItemsReady(this.list));
    }
}
