/*
 * Wraps an HttpURLConnection so that each call also records request data into a TraceMetrics
 * object: URL, method, start time, response code, content type and timings. The real work is
 * delegated to the connection. The start time is set once, by whichever of connect or
 * recordRequestMethod runs first. The time to response is set once, by getResponseCode or
 * getResponseMessage. When a delegated call throws IOException,
 * ComposeConversions.recordTimerResult is run with the timer and metrics before the exception is
 * rethrown. Returned streams are wrapped with the same metrics and timer. Identity methods
 * delegate to the connection.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedConnection {

  public static final AndroidLogger logger = AndroidLogger.getInstance();
  public final HttpURLConnection connection;
  public final Timer timer;
  public final TraceMetrics metrics;
  /**
   * -1 means the request start has not been recorded yet.
   */
  public long startTime = -1L;
  /**
   * -1 means the time to response has not been recorded yet.
   */
  public long responseTime = -1L;

  public InstrumentedConnection(HttpURLConnection connection, Timer timer, TraceMetrics metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;

    // The URL is recorded at construction, before any network call.
    this.metrics.setUrl(connection.getURL().toString());
  }

  public void connect() throws IOException {
    // Only the first call records the start; later calls keep the earlier value.
    if (this.startTime == -1L) {
      this.timer.e();
      this.startTime = this.timer.b;
      this.metrics.setRequestStartTime(this.startTime);
    }

    try {
      this.connection.connect();
    } catch (IOException e) {
      // Records the timer result for the failed request, then rethrows so the caller sees the
      // original exception.
      ComposeConversions.recordTimerResult(this.timer, this.metrics, this.metrics);
      throw e;
    }
  }

  /**
   * Returns the connection's input stream, wrapped to record metrics, or {@code null} if the
   * connection returned none.
   *
   * @see HttpURLConnection#getInputStream()
   */
  public InputStream getInputStream() throws IOException {
    Timer timer = this.timer;
    // Records start time and method first, because getResponseCode can connect implicitly.
    this.recordRequestMethod();
    HttpURLConnection connection = this.connection;
    int responseCode = connection.getResponseCode();
    TraceMetrics metrics = this.metrics;
    metrics.setHttpResponseCode(responseCode);
    metrics.setResponseContentType(connection.getContentType());

    InputStream result;
    try {
      InputStream stream = connection.getInputStream();
      if (stream != null) {
        // The wrapper receives the same metrics and timer as this connection.
        return new NetworkMetricsInputStream(stream, metrics, timer);
      }

      // A null stream from the connection is returned unchanged, as null.
      result = stream;
    } catch (IOException e) {
      ComposeConversions.recordTimerResult(timer, metrics, metrics);
      throw e;
    }

    return result;
  }

  public int getResponseCode() throws IOException {
    this.recordRequestMethod();
    // Time to response is recorded only on the first of these calls; later calls reuse
    // responseTime.
    if (this.responseTime == -1L) {
      this.responseTime = this.timer.c();
      com.google.protobuf.b builder = this.metrics.builder;
      builder.j();
      NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) builder.c_2, this.responseTime);
    }

    try {
      int ret = this.connection.getResponseCode();
      // The response code is recorded again on every call, not just the first.
      this.metrics.setHttpResponseCode(ret);
      return ret;
    } catch (IOException e) {
      ComposeConversions.recordTimerResult(this.timer, this.metrics, this.metrics);
      throw e;
    }
  }

  /**
   * Returns the {@code HttpUrlConnection}'s response message or {@code null} if the response
   * message is {@code null}.
   *
   * @see HttpURLConnection#getResponseMessage()
   */
  public String getResponseMessage() throws IOException {
    HttpURLConnection connection = this.connection;
    this.recordRequestMethod();
    if (this.responseTime == -1L) {
      this.responseTime = this.timer.c();
      com.google.protobuf.b builder = this.metrics.builder;
      builder.j();
      NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) builder.c_2, this.responseTime);
    }

    String ret;
    try {
      ret = connection.getResponseMessage();
      // Also records the response code, which the message call alone would not supply.
      this.metrics.setHttpResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      ComposeConversions.recordTimerResult(this.timer, this.metrics, this.metrics);
      throw e;
    }

    return ret;
  }

  public void recordRequestMethod() {
    if (this.startTime == -1L) {
      this.timer.e();
      this.startTime = this.timer.b;
      this.metrics.setRequestStartTime(this.startTime);
    }

    HttpURLConnection connection = this.connection;
    String method = connection.getRequestMethod();
    // Falls back when no method is set: POST if output is enabled, otherwise GET; for example,
    // doOutput true with a null method records POST.
    if (method != null) {
      this.metrics.setHttpMethod(method);
    } else if (connection.getDoOutput()) {
      this.metrics.setHttpMethod("POST");
    } else {
      this.metrics.setHttpMethod("GET");
    }
  }

  /**
   * Returns the connection's output stream, wrapped to record metrics, or {@code null} if the
   * connection returned none.
   *
   * @see HttpURLConnection#getOutputStream()
   */
  public OutputStream getOutputStream() throws IOException {
    Timer timer = this.timer;
    TraceMetrics metrics = this.metrics;

    OutputStream result;
    try {
      // Unlike the read methods, this one does not record the request method or start time.
      OutputStream stream = this.connection.getOutputStream();
      if (stream != null) {
        return new MetricsOutputStream(stream, metrics, timer);
      }

      result = stream;
    } catch (IOException e) {
      ComposeConversions.recordTimerResult(timer, metrics, metrics);
      throw e;
    }

    return result;
  }

  /**
   * Returns the {@code HttpUrlConnection}'s error stream, wrapped to record metrics, or
   * {@code null} if the error stream is null.
   *
   * @see HttpURLConnection#getErrorStream()
   */
  public InputStream getErrorStream() {
    HttpURLConnection conn = this.connection;
    TraceMetrics metric = this.metrics;
    this.recordRequestMethod();

    try {
      // A failure to read the response code is only logged here, so the error stream is still
      // returned.
      metric.setHttpResponseCode(conn.getResponseCode());
    } catch (IOException e) {
      logger.warn();
    }

    InputStream stream = conn.getErrorStream();
    if (stream != null) {
      return new NetworkMetricsInputStream(stream, metric, this.timer);
    } else {
      return stream;
    }
  }

  /**
   * Returns the connection's content for the given types; stream content is wrapped to record
   * metrics.
   *
   * @see HttpURLConnection#getContent(Class[])
   */
  public Object getContent(Class[] types) throws IOException {
    Timer timer = this.timer;
    this.recordRequestMethod();
    HttpURLConnection connection = this.connection;
    int responseCode = connection.getResponseCode();
    TraceMetrics metrics = this.metrics;
    metrics.setHttpResponseCode(responseCode);

    Object content;
    try {
      content = connection.getContent(types);
    } catch (IOException e) {
      ComposeConversions.recordTimerResult(timer, metrics, metrics);
      throw e;
    }

    // Stream content is wrapped so it can be measured as it is read; any other content completes
    // the metrics at once: its size comes from Content-Length (-1 if unknown), then the completion
    // time, then build.
    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      return new NetworkMetricsInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponsePayloadBytes((long) connection.getContentLength());
      metrics.setTimeToResponseCompleted(timer.c());
      metrics.build();
      return content;
    }
  }

  /**
   * Returns the connection's content; stream content is wrapped to record metrics.
   *
   * @see HttpURLConnection#getContent()
   */
  public Object getContent() throws IOException {
    Timer timer = this.timer;
    this.recordRequestMethod();
    HttpURLConnection connection = this.connection;
    int responseCode = connection.getResponseCode();
    TraceMetrics metrics = this.metrics;
    metrics.setHttpResponseCode(responseCode);

    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      ComposeConversions.recordTimerResult(timer, metrics, metrics);
      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      return new NetworkMetricsInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponsePayloadBytes((long) connection.getContentLength());
      metrics.setTimeToResponseCompleted(timer.c());
      metrics.build();
      return content;
    }
  }

  /**
   * Equality, hashing and text all delegate to the wrapped connection.
   */
  @Override
  public boolean equals(Object obj) {
    return this.connection.equals(obj);
  }

  @Override
  public int hashCode() {
    return this.connection.hashCode();
  }

  @Override
  public String toString() {
    return this.connection.toString();
  }
}
