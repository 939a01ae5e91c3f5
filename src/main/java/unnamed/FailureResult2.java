/*
 * A serializable failure value that wraps one non-null Throwable, compares and hashes through that
 * exception, and prints as "Failure(" plus the exception plus ")".
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult2 implements Serializable {
    public final Throwable exception;

    public FailureResult2(Throwable exception) {
        // Null is rejected here, so hashCode below can dereference the exception without a check.
        Preconditions2.checkNotNull(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another FailureResult2 can be equal, judged by its exception alone.
        return obj instanceof FailureResult2 && Preconditions2.areEqual(this.exception, ((FailureResult2) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Failure(");
        stringBuilder.append(this.exception);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
