package unnamed;

import java.io.Serializable;

/**
 * A pair of values.
 */
public final class Pair2 implements Serializable {
    /**
     * The first field of a {@link Pair2}, which is inserted into the pair
     * via the constructor.
     */
    public final Object first;

    /**
     * The second field of a {@link Pair2}, which is inserted into the pair
     * via the constructor.
     */
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        else if (!(object instanceof Pair2)) {
            return false;
        }

        Pair2 p = (Pair2) object;
        if (!Preconditions2.areEqual(first, p.first)) {
            return false;
        }
        if (!Preconditions2.areEqual(second, p.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
