/*
 * A callback with two outcomes: onSuccess carries no value, and onError carries the failure cause.
 */
package unnamed;

public interface ResultCallback3 {
    void onError(Throwable th);

    void onSuccess();
}
