/*
 * Wraps an Apache HTTP response handler so that trace metrics are recorded before the response is
 * handed on. handleResponse records the elapsed time from timer, the status code, and the content
 * length and type when known. It then finishes the metrics and returns whatever the delegate
 * produces.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class MetricsResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final TraceMetrics metrics;
    public final Timer timer;

    public MetricsResponseHandler(ResponseHandler<? extends T> responseHandler, Timer timer, TraceMetrics traceMetrics) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metrics = traceMetrics;
    }

    @Override
    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        this.metrics.setTimeToResponseCompleted(this.timer.c());
        this.metrics.setResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = ResponseUtils.getContentLength(httpResponse);
        if (contentLength != null) {
            this.metrics.setResponsePayloadBytes(contentLength.longValue());
        }
        String contentType = ResponseUtils.getContentType(httpResponse);
        if (contentType != null) {
            this.metrics.setResponseContentType(contentType);
        }
        // The metrics are finished before the delegate runs, so the trace includes neither the
        // delegate's processing time nor any exception it throws.
        this.metrics.finish();
        return this.delegate.handleResponse(httpResponse);
    }
}
