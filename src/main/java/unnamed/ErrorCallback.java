/*
 * Abstract callback node that is also a mapper and receives failures through onError.
 */
package unnamed;

public abstract class ErrorCallback implements CallbackNode, Mapper2 {
    public abstract void onError(Throwable err);
}
