/*
 * Maps an input according to kind. Kind 0 turns an Observable2 into a stream source that flat-maps
 * each item through a new kind-1 instance sharing this tag and source list. Any other kind treats
 * the input as an Integer and returns a CallbackRunnable that walks the source list with a
 * MultiDispatchCallback carrying the tag and that number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class FlowOperatorFunction implements ErrorMapper {
    public final /* synthetic */ int kind;

    public final String tag;
    public final ArrayList source;

    public /* synthetic */ FlowOperatorFunction(int kind, String tag, ArrayList source) {
        this.kind = kind;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        ArrayList source = this.source;
        String tag = this.tag;
        switch (kind) {
            case 0: {
                Observable2 observable = (Observable2) obj;
                // Calling getClass on the input throws NullPointerException for null before any
                // stream is built.
                observable.getClass();
                StreamSource upstream;
                // A SubscriptionEmitter is rebuilt as a MappedStream from its own sink, mapper and
                // replay flag; other observables are wrapped in an IterableStream with mode 2.
                if ((Object) observable instanceof SubscriptionEmitter) {
                    SubscriptionEmitter emitter = (SubscriptionEmitter) (Object) observable;
                    ErrorMapper mapper = emitter.source;
                    boolean z = emitter.replay;
                    upstream = new MappedStream(emitter.sink, mapper, z);
                } else {
                    upstream = new IterableStream(observable, 2);
                }
                FlowOperatorFunction flowOperatorFunction =
                        new FlowOperatorFunction(1, tag, source);
                int i = FlowableWrapper.BUFFER_SIZE;
                // Both limits are checked before anything is built; the concurrency limit passed
                // is Integer.MAX_VALUE and the buffer size is the shared FlowableWrapper constant.
                CommonHelpers.checkPositive(Integer.MAX_VALUE, "maxConcurrency");
                CommonHelpers.checkPositive(i, "bufferSize");
                StreamSource result;
                if (upstream instanceof ProtoMarker) {
                    ProtoMarker marker = (ProtoMarker) upstream;
                    result = CompletionHandler.INSTANCE;
                } else {
                    result = new FlatMapStream(upstream, flowOperatorFunction, i);
                }
                return result;
            }
            default: {
                Integer num = (Integer) obj;
                // The source list is only checked here, when apply runs, not in the constructor,
                // so a null list fails with "source is null" at this point.
                Objects.requireNonNull(source, "source is null");
                IterableStream fromSource = new IterableStream(source, 1);
                MultiDispatchCallback callback = new MultiDispatchCallback(2, tag, num);
                return new CallbackRunnable(fromSource, callback, 0);
            }
        }
    }
}
