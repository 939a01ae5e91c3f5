/*
 * At class load, builds one ComposableLambdaImpl with a fixed key and the ComposableBodyHolder
 * singleton as its body, shared by all readers of the field.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl cachedComposableLambda;

    static {
        ComposableBodyHolder body = ComposableBodyHolder.INSTANCE;
        cachedComposableLambda = new ComposableLambdaImpl(-1692951203, body, false);
    }
}
