package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.util.MbIdDatabase;

/**
 * Coroutine body run when the shared account is removed: the account ID stored in the local
 * database is deleted too. It makes no suspending call, so it finishes in a single pass.
 */
public final class AccountCleanupBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public AccountCleanupBlock(Continuation completion) {
        // 2 is the arity: the scope and the continuation.
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AccountCleanupBlock(completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object seed) {
        AccountCleanupBlock coroutine = (AccountCleanupBlock) create((CoroutineScope) coroutineScope, (Continuation) seed);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object seed) {
        ResultKt.throwOnFailure(seed);
        MbIdDatabase database = MbIdDatabaseProvider.get();
        if (database != null) {
            MbIdDao dao = database.mbIdDao();
            MbId mbId = dao != null ? dao.queryMbId() : null;
            if (mbId != null) {
                dao.deleteMbIds(mbId);
            }
        }
        return Unit.INSTANCE;
    }
}
