/*
 * Room statement that removes every row from the mbid table; the shared statement compiles the
 * query once and reuses it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMbidStatement extends SharedSQLiteStatement {
  public DeleteMbidStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM mbid";
  }
}
