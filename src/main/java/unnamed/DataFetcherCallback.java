/*
 * Callback with one method for a result object and one for an exception.
 */
package unnamed;

public interface DataFetcherCallback {
    void onSuccess(Object resultParam);

    void onFailure(Exception exception);
}
