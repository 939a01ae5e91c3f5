/*
 * Hands out Random instances taken from an ObjectPool built with 8, checking each result is not
 * null before the cast.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    public final ObjectPool randomPool = new ObjectPool(8);

    @Override
    public final Random getImpl() {
        Object obj = randomPool.get();
        Preconditions2.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
