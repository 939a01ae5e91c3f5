/*
 * Wraps a result value that is either a FailureResult carrying an exception or a plain success
 * value; equality and hashing follow the wrapped value.
 */
package unnamed;

public final class ResultWrapper {
    public static final ResultCompanion Companion = new ResultCompanion();
    public final Object value;

    public boolean equals(Object obj) {
        return (obj instanceof ResultWrapper) && Preconditions2.isEqual(this.value, ((ResultWrapper) obj).value);
    }

    public int hashCode() {
        Object obj = this.value;
        if (obj != null) {
            return obj.hashCode();
        }
        // A null success value hashes to 0.
        return 0;
    }

    public String toString() {
        Object obj = this.value;
        if (obj instanceof FailureResult) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public static final Throwable exceptionOrNull(Object obj) {
        // Takes the raw value, not a wrapper: a FailureResult gives its exception, and anything
        // else, null included, gives null.
        FailureResult failure = obj instanceof FailureResult ? (FailureResult) obj : null;
        return failure != null ? failure.exception : null;
    }
}
