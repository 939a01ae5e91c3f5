package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room shared statement of MbIdDao that empties the `mbid` table (run by ClearDatabaseCoroutine).
 */
public final class QueryAdapter extends SharedSQLiteStatement {
    public QueryAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mbid";
    }
}
