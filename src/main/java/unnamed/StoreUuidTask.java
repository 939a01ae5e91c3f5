package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Run on the io scheduler after a fresh install (MainPageConsumer mode 1): kind 0 copies the
 * device uuid kept in the preferences into the app's database, replacing any earlier one.
 */
public final class StoreUuidTask implements Runnable {
    public final DatabaseHelper helper;
    public final String uuid;
    public final int kind;

    public StoreUuidTask(DatabaseHelper helper, String uuid, int kind) {
        this.helper = helper;
        this.uuid = uuid;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SQLiteDatabase database = this.helper.database;
        if (this.kind != 0 || database == null || !database.isOpen()) {
            return;
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS tableUuid (UUID TEXT)");
        database.delete("tableUuid", null, null);
        ContentValues values = new ContentValues();
        values.put("UUID", this.uuid);
        database.insert("tableUuid", null, values);
    }
}
