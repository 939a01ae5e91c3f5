package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadPageCoroutine(
	url: Downloader,
	params: ImageRequestParams
): DownloadResult {
	// A DownloadError is returned to the caller like any other result.
	val result = url.download(params, 0)
	if (result is DownloadError) {
		// errors are not handled here; the result is returned as is
		url.javaClass
	}
	return result
}
