/*
 * Builder that starts from NetworkMetric's default instance, passed to its superclass.
 */
package unnamed;

public final class ProtoRequestBuilder
extends com.google.protobuf.b {
    public ProtoRequestBuilder() {
        super(NetworkMetric.getDefaultInstance());
    }
}
