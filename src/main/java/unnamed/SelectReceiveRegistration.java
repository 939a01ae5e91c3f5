/*
 * Arity-3 function object that passes its first two arguments to
 * ChannelCore.registerSelectForReceive, ignores the third, and returns Unit; INSTANCE is the one
 * shared instance.
 */
package unnamed;

import kotlin.Unit;

public final class SelectReceiveRegistration extends FunctionReferenceBase implements ComposableScopeContent {
    public static final SelectReceiveRegistration INSTANCE = new SelectReceiveRegistration();

    @Override
    public final Object invoke(Object channel, Object select, Object obj) {
        ChannelCore.registerSelectForReceive((ChannelCore) channel, (SelectInstance) select);
        return Unit.INSTANCE;
    }

    public SelectReceiveRegistration() {
        super(3, ChannelCore.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }
}
