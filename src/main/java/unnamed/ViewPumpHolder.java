/*
 * Creates the shared InterceptorChain2 on the first call, with an empty interceptor list and both
 * flags set to true, then returns that instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewPumpHolder {

    public static final InterceptorChain2 getInstance() {
        InterceptorChain2 chain;
        if(InterceptorChain2.instance == null) {
            InterceptorChain2.instance = new InterceptorChain2(CollectionUtils2.toList(new ArrayList()), true, true);
        }

        chain = InterceptorChain2.instance;
        return chain;
    }
}
