/*
 * One-argument function that ignores its input and returns the long given to its constructor,
 * boxed.
 */
package unnamed;

public final class ConstantLongLambda extends LambdaBase implements Mapper2 {
    public final long value;

    public ConstantLongLambda(long j) {
        super(1);
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        return Long.valueOf(this.value);
    }
}
