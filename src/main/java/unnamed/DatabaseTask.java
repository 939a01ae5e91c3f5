/*
 * Upkeep on the SQLite database held by DatabaseHelper, run as an RxJava Consumer or Action. As a
 * Consumer it takes a row count and, above 100, schedules a mode-4 task on the io scheduler. As an
 * Action it clears tableSavedPODCAST in mode 3, or deletes one history row of tableSong in any
 * other mode, and skips the write whenever the database is closed.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * Kind 0 takes the song count of the history list and trims one row past 100; kind 3 clears the
 * saved podcasts; kind 4 deletes one history row. The ContentValues writer role stands in
 * DatabaseTaskInternals.
 */
public final class DatabaseTask implements Consumer<Object>, Action {
    public final DatabaseHelper databaseHelper;
    public final int mode;

    @Override
    public final void accept(Object obj) {
        int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
        // The test is strictly greater, so 100 schedules nothing and 101 schedules one delete;
        // each count over the limit removes just one row.
        if (((Integer) obj).intValue() > 100) {
            DatabaseHelper databaseHelper = this.databaseHelper;
            // subscribe has no handlers here, and the delete runs on an io thread instead of the
            // caller's.
            Completable.fromAction(new DatabaseTask(databaseHelper, 4)).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 3:
                SQLiteDatabase sQLiteDatabase2 = this.databaseHelper.database;
                // SQLiteDatabase throws IllegalStateException when used after it is closed, so the
                // delete only runs while it is open.
                if (sQLiteDatabase2.isOpen()) {
                    sQLiteDatabase2.delete("tableSavedPODCAST", null, null);
                    return;
                }
                return;
            default:
                SQLiteDatabase sQLiteDatabase = this.databaseHelper.database;
                if (sQLiteDatabase.isOpen()) {
                    // moveToFirst moves to the first matching history row, and column 0 of that
                    // row is then used as the _ID in the delete.
                    Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT * FROM tableSong WHERE PID=\"PLAYLISTHISTORYID\"", null);
                    rawQuery.moveToFirst();
                    sQLiteDatabase.delete("tableSong", "_ID=" + rawQuery.getString(0), null);
                    // The cursor is closed only after the delete, because getString needs it open.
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
