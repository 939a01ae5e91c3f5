/*
 * Receives a task's progress handle, its result object, or its failure.
 */
package unnamed;

public interface TaskCallback {
    void onProgress(final TaskHandle handle);

    void onSuccess(final Object object);

    void onError(final Throwable throwable);
}
