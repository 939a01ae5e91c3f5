/*
 * Callback for a request's start, cancel, error and success, each receiving its
 * ImageRequestParams.
 */
package unnamed;

public interface RequestCallback2 {
    void onStart(ImageRequestParams param);

    void onCancel(ImageRequestParams param);

    void onError(ImageRequestParams param,  DownloadError error);

    void onSuccess(ImageRequestParams param,  DownloadResult result);
}
