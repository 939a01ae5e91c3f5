/*
 * Suspend block that runs the shared update/delete statement held in the MbId DAO's binaries
 * field, then completes with UnitValue.INSTANCE. invoke builds a fresh instance through create and
 * runs invokeSuspend on it, so each call works on its own object. The statement is taken from the
 * shared statement before the try and handed back in the finally, so it is released even when the
 * update throws.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synelix.mbid.loginsdk.util.MbIdDatabase;

public final class ClearDatabaseCoroutine
extends SuspendBlock
implements SuspendFunction2 {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearDatabaseCoroutine)this.create(scope, (Continuation2)continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(result);
        MbIdDatabase mbIdDatabase = MbIdDatabaseProvider.getDatabase();
        // With no database or no DAO the block returns Unit and does no work.
        if (mbIdDatabase != null) {
            MbIdDao dao = mbIdDatabase.mbIdDao();
            if (dao != null) {
                ((RoomDatabase)dao.primary).b();
                // Acquired before the try so the finally only releases a statement that was
                // actually obtained.
                SupportSQLiteStatement statement = ((SharedSQLiteStatement)dao.binaries).a();
                ((RoomDatabase)dao.primary).c();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase)dao.primary).p();
                } finally {
                    ((RoomDatabase)dao.primary).f();
                    ((SharedSQLiteStatement)dao.binaries).d(statement);
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        ClearDatabaseCoroutine clearDatabaseCoroutine = new ClearDatabaseCoroutine(continuation2);
        return clearDatabaseCoroutine;
    }

    public ClearDatabaseCoroutine(Continuation2 continuation2) {
        super(2, continuation2);
    }
}
