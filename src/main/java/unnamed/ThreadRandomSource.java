/*
 * Backs RandomBase with ThreadLocalRandom.current(), so each calling thread uses its own generator
 * and the instance holds no state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadRandomSource extends RandomBase {
    @Override
    public final int nextInt(int from, int until) {
        // Throws IllegalArgumentException unless from is below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
