/*
 * Implements DownloadListener with final, empty handlers for cancel, error, start and success, so
 * passing it makes every download event a no-op.
 */
package unnamed;

public final class EmptyDownloadListener implements DownloadListener {
    @Override
    public final void onCancel(DownloadRequest request) {
    }

    @Override
    public final void onError(DownloadRequest request, DownloadError downloadError) {
    }

    @Override
    public final void onStart(DownloadRequest request) {
    }

    @Override
    public final void onSuccess(DownloadRequest request, DownloadResult downloadResult) {
    }
}
