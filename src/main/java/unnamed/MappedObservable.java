/*
 * Observable whose subscription path depends on kind. Kind 0 wraps the downstream in a
 * FlatMapObserver that carries the mapper, then subscribes that observer to the value as a
 * ValueSource. Any other kind applies the mapper to the value at subscribe time and forwards the
 * downstream to the resulting source. It reports mapper failures as errors and reads scalar
 * sources directly.
 */
package unnamed;

import java.util.Objects;

public final class MappedObservable extends BaseObservable {
    public final int kind;
    public final Object value;
    public final ErrorMapper mapper;

    @Override
    public final void subscribeActual(DownstreamObserver downstreamObserver) {
        switch (this.kind) {
            case 0: {
                FlatMapObserver observer = new FlatMapObserver(downstreamObserver, this.mapper);
                // The downstream receives its FlatMapObserver before the upstream subscription
                // starts, so it already holds it when the first event arrives.
                downstreamObserver.onSubscribe(observer);
                ((ValueSource) this.value).safeSubscribe(observer);
                return;
            }
            default: {
                BaseObservable source;
                try {
                    Object apply = this.mapper.apply(this.value);
                    // A null result throws inside the try, so it reaches the downstream as an
                    // error, the same way as any mapper exception.
                    Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");
                    source = (BaseObservable) apply;
                } catch (Throwable th) {
                    Navigator2.throwIfFatal(th);
                    NoopDisposable.error(th, downstreamObserver);
                    return;
                }
                if (source instanceof ScalarSource) {
                    Object obj;
                    try {
                        obj = ((ScalarSource) source).get();
                    } catch (Throwable th2) {
                        Navigator2.throwIfFatal(th2);
                        NoopDisposable.error(th2, downstreamObserver);
                        return;
                    }
                    // A null scalar is treated as an empty source: the downstream completes
                    // without receiving a value.
                    if (obj == null) {
                        NoopDisposable.complete(downstreamObserver);
                    } else {
                        ScalarEmitter emitter = new ScalarEmitter(downstreamObserver, obj);
                        downstreamObserver.onSubscribe(emitter);
                        emitter.run();
                    }
                } else {
                    source.subscribe(downstreamObserver);
                }
                return;
            }
        }
    }

    public MappedObservable(MappedSource value, SourceMapper mapper, int kind) {
        super();
        this.kind = kind;
        this.value = value;
        this.mapper = mapper;
    }
}
