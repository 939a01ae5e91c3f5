/*
 * Immutable holder of an interceptor list, a position in that list and the request being
 * processed.
 */
package unnamed;

import java.util.List;

public final class InterceptorChain implements Chain {

    public final List interceptors;
    public final int index;
    public final InflateRequest request;

    public InterceptorChain(List list, int i, InflateRequest inflateRequest) {
        // Both references are checked before any field is set; the index is stored without a range
        // check.
        Preconditions2.checkArgument(list, "interceptors");
        Preconditions2.checkArgument(inflateRequest, "request");
        this.interceptors = list;
        this.index = i;
        this.request = inflateRequest;
    }
}
