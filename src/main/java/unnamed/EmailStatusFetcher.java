/*
 * Coroutine body that starts a delivery-status lookup for the configured message id and finishes
 * without suspending. invoke builds a fresh copy through create and runs invokeSuspend with Unit.
 * The HTTP request is fire-and-forget, and its outcome goes to a RefreshTokenCallbackUnreached
 * bound to the owning view.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.text.TextUtils;

public final class EmailStatusFetcher extends SuspendLambda implements SuspendFunction2 {
    public final AccountRevoker view;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation gets its own instance from create, so state from one run never leaks
        // into the next.
        return ((EmailStatusFetcher) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any work, so a failed resumption throws here instead
        // of sending the request.
        GeneralUtils.throwOnFailure(obj);
        // With no stored message id the request is skipped entirely, and the body still returns
        // Unit.
        if (!TextUtils.isEmpty(MbidConfig.getConfig().getMBID_MSG_ID())) {
            MbidApiClient instance = MbidApiClient.instance;
            String mBID_MSG_ID = MbidConfig.getConfig().getMBID_MSG_ID();
            // The message id is appended to the query string as-is, without URL encoding.
            instance.get(MbidApiClient.BASE_URL + "/api/ses/email_delivery_status?messageId=" + mBID_MSG_ID, new RefreshTokenCallbackUnreached(view, 0));
        }
        return Unit.INSTANCE;
    }

    public EmailStatusFetcher(AccountRevoker ownerPresenter, Continuation2 co) {
        // The 2 passed to the superclass is the arity, matching invoke's scope and continuation
        // parameters.
        super(2, co);
        view = ownerPresenter;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 co) {
        return new EmailStatusFetcher(view, co);
    }
}
