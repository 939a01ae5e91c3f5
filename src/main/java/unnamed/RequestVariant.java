/*
 * Chooses one of two fixed argument pairs for the base constructor: kind 1 gets the second pair,
 * and every other value, including 0 and negatives, gets the first.
 */
package unnamed;

public final class RequestVariant
        extends RequestVariantBase {

    public RequestVariant(
            int kind
    ) {
        // kind 为 1 时使用另一组构造参数
        super(
                kind != 1 ? BaseInterpolator.INSTANCE   : CoroutineDispatcher.INSTANCE,
                kind != 1 ? GenericLambda.DEFAULT_VARIANT       : GenericLambda.ALTERNATE_VARIANT);
    }
}
