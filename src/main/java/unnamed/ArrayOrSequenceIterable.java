package unnamed;

import java.util.Iterator;

/**
 * One iterable over several sources, chosen by kind: 0 is an Object[], 1–4 are int, long, float
 * and double arrays, 5 is a supplier, and anything else is an IterableSequence. The source must
 * match its kind, or the cast throws ClassCastException.
 */
public final class ArrayOrSequenceIterable implements Iterable, MarkerIterable {
    public final int kind;
    public final Object source;

    public ArrayOrSequenceIterable(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    /**
     * This constructor always selects kind 5.
     */
    public ArrayOrSequenceIterable(SwitchedSupplier brz) {
        this.kind = 5;
        this.source = brz;
    }

    @Override
    public final Iterator iterator() {
        final int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return Navigator2.arrayIterator((Object[])source);
            case 1:
                final int[] array = (int[])source;
                Preconditions2.checkNotNullParameter(array, "array");
                return new IntArrayIterator(array);
            case 2:
                final long[] array2 = (long[])source;
                Preconditions2.checkNotNullParameter(array2, "array");
                return new LongArrayIterator(array2);
            case 3:
                final float[] array3 = (float[])source;
                Preconditions2.checkNotNullParameter(array3, "array");
                return new FloatArrayIterator(array3);
            case 4:
                final double[] array4 = (double[])source;
                Preconditions2.checkNotNullParameter(array4, "array");
                return new DoubleArrayIterator(array4);
            case 5:
                // The supplier is invoked on every iterator() call, so each iteration starts from
                // a freshly supplied iterator.
                source = ((ThunkSupplier)source).invoke();
                return new SkipIterator((Iterator)source);
            default:
                return ((IterableSequence)source).iterator();
        }
    }
}
