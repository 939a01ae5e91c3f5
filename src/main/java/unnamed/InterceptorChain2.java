/*
 * Holds an ordered list of interceptors and runs an inflate request through them. The constructor
 * places a ViewCreationInterceptor ahead of the caller's interceptors. proceed hands the first
 * interceptor a chain that already points past it, so each interceptor can pass the request on to
 * the next one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class InterceptorChain2 {
    public static InterceptorChain2 instance;
    public static final InterceptorFactory sharedFactory;
    public final boolean verbose;
    public final boolean strict;
    public final ArrayList realInterceptors;
    public final List interceptorList;

    static {
        // Runs once, when the class loads: it builds the shared factory and registers
        // ObjectFactory2.O_FACTORY with DialogUtils before any chain exists.
        sharedFactory = new InterceptorFactory();
        DialogUtils.registerFactory(ObjectFactory2.O_FACTORY);
    }

    public InterceptorChain2(List interceptorList, boolean verbose, boolean strict) {
        this.interceptorList = interceptorList;
        this.verbose = verbose;
        this.strict = strict;
        Collection collection = (Collection) interceptorList;
        // realInterceptors, not interceptorList, is the list that proceed walks.
        this.realInterceptors = CollectionUtils2.toMutableList(CollectionUtils2.prependTo(new ViewCreationInterceptor(), collection));
    }

    public final InflateResult proceed(InflateRequest request) {
        ArrayList interceptors = this.realInterceptors;
        Preconditions2.checkNamed(interceptors, "interceptors");
        // An empty list is treated as an AssertionError rather than returning a null result.
        boolean hasInterceptors = interceptors.size() > 0;
        if (!hasInterceptors) {
            throw new AssertionError("no interceptors added to the chain");
        } else {
            // Index 1 marks interceptor 0 as already running, because the request is handed to
            // interceptors.get(0) directly on the next line.
            InterceptorChain chain = new InterceptorChain(interceptors, 1, request);
            return ((Interceptor) interceptors.get(0)).intercept(chain);
        }
    }
}
