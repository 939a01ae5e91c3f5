/*
 * Builds SQLite cursors in one of two ways, chosen by mode. Mode 0 casts the state to a
 * SupportSQLiteQuery, binds its arguments into the framework query and returns a plain
 * SQLiteCursor. Any other mode casts the state to a four-argument function and returns the cursor
 * it builds from the same four inputs.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int mode;
    public final Object state;

    public QueryCursorFactory(Object obj, int i) {
        this.mode = i;
        this.state = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String str, SQLiteQuery query) {
        Object obj = this.state;
        switch (this.mode) {
            case 0:
                Preconditions2.checkNotNullParameter((SupportSQLiteQuery) obj, "$query");
                // Wrapping the framework query in FrameworkSQLiteProgram lets bindTo write the
                // arguments into it before the cursor takes it over.
                Preconditions2.checkNotNull(query);
                ((SupportSQLiteQuery) obj).bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, str, query);
            default:
                Preconditions2.checkNotNullParameter((QuadFunction) obj, "$tmp0");
                return (Cursor) ((QuadFunction) obj).invoke(database, driver, str, query);
        }
    }
}
