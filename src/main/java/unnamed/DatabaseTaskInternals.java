package unnamed;

import android.content.ContentValues;

/**
 * The ContentValues writer role of DatabaseTask (modes 1 and other: build a Completable that writes
 * the values through ContentValuesWriteAction). Nothing in the tree constructs it and its classes
 * (ErrorMapper, ContentValuesWriteAction, the Rx stand-ins) are not in this tree, so it was moved
 * here unchanged when DatabaseTask was mended to real RxJava. This class is not part of the build.
 */
public final class DatabaseTaskInternals implements ErrorMapper {
    public final DatabaseHelper databaseHelper;
    public final int mode;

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

    public DatabaseTaskInternals(DatabaseHelper databaseHelper, int i) {
        this.mode = i;
        this.databaseHelper = databaseHelper;
    }
}
