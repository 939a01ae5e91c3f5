package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

public final class DatabaseTask implements ValueConsumer, ErrorMapper, Action {
    public final DatabaseHelper databaseHelper;
    public final int mode;

    @Override
    public final void accept(Object obj) {
        int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
        if (((Integer) obj).intValue() > 100) {
            DatabaseHelper databaseHelper = this.databaseHelper;
            new CompletableFromAction(new DatabaseTask(databaseHelper, 4)).subscribeOn(ServiceRegistryHolder.registry).subscribeDefault();
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            // Mode 1 writes with variant 0 and any other mode with variant 1; no write happens
            // here, only the Completable is built.
            case 1: {
                DatabaseHelper instance = DatabaseHelper.instance;
                return new CompletableFromAction(new ContentValuesWriteAction(this.databaseHelper, (ContentValues) obj, 0));
            }
            default: {
                DatabaseHelper instance = DatabaseHelper.instance;
                return new CompletableFromAction(new ContentValuesWriteAction(this.databaseHelper, (ContentValues) obj, 1));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 3 clears every saved podcast row; other modes, including 4, delete one
            // tableSong row whose PID is PLAYLISTHISTORYID.
            case 3:
                SQLiteDatabase sQLiteDatabase2 = this.databaseHelper.database;
                // A closed database is skipped without any error.
                if (sQLiteDatabase2.isOpen()) {
                    sQLiteDatabase2.delete("tableSavedPODCAST", null, null);
                    return;
                }
                return;
            default:
                SQLiteDatabase sQLiteDatabase = this.databaseHelper.database;
                if (sQLiteDatabase.isOpen()) {
                    Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT * FROM tableSong WHERE PID=\"PLAYLISTHISTORYID\"", null);
                    rawQuery.moveToFirst();
                    // Column 0 of the first matching row supplies the _ID, so each run removes a
                    // single history row.
                    sQLiteDatabase.delete("tableSong", "_ID=" + rawQuery.getString(0), null);
                    rawQuery.close();
                    return;
                }
                return;
        }
    }

    public DatabaseTask(DatabaseHelper databaseHelper, int i) {
        this.mode = i;
        this.databaseHelper = databaseHelper;
    }
}
