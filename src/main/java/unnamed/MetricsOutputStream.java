/*
 * Wraps an output stream and records what passes through it into a TraceMetrics. Each successful
 * write adds to a running byte count and stores it as the request payload size, and close stamps
 * the request completed time from the timer. When the wrapped stream throws an IOException, write
 * and close hand the timer and metrics to ComposeConversions.recordTimerResult. flush instead
 * stores a response completed time and sends the metrics. Each of them then rethrows the
 * exception.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {
    /**
     * -1 means nothing has been written yet, and the first successful write resets it to 0 before
     * adding. For example, three single-byte writes and then a 10-byte array give 13.
     */
    public long bytesWritten;
    public final Timer timer;
    public final TraceMetrics metrics;
    public final OutputStream out;

    public final void close() throws IOException {
        long j = this.bytesWritten;
        TraceMetrics traceMetrics = this.metrics;
        // When nothing was written, the payload size is left unset rather than recorded as -1.
        if (j != -1) {
            traceMetrics.setRequestPayloadBytes(j);
        }
        long j2 = this.timer.c();
        com.google.protobuf.b builder = traceMetrics.builder;
        // The completed time is set before the wrapped stream is closed, so it is recorded even
        // when that close fails.
        builder.j();
        NetworkMetric.setRequestCompletedTime((NetworkMetric) builder.c_2, j2);
        try {
            this.out.close();
        } catch (IOException e) {
            ComposeConversions.recordTimerResult(this.timer, traceMetrics, traceMetrics);
            throw e;
        }
    }

    public final void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            TraceMetrics traceMetrics = this.metrics;
            traceMetrics.setResponseCompletedTime(this.timer.c());
            MetricsSender.send(traceMetrics);
            throw e;
        }
    }

    public final void write(int i) throws IOException {
        TraceMetrics traceMetrics = this.metrics;
        try {
            this.out.write(i);
            // Counting happens only after out.write returns, so a write that throws never adds to
            // the total.
            if (this.bytesWritten == -1) {
                this.bytesWritten = 0;
            }
            this.bytesWritten++;
            traceMetrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            ComposeConversions.recordTimerResult(this.timer, traceMetrics, traceMetrics);
            throw e;
        }
    }

    public final void write(byte[] bArr) throws IOException {
        TraceMetrics traceMetrics = this.metrics;
        try {
            this.out.write(bArr);
            if (this.bytesWritten == -1) {
                this.bytesWritten = 0;
            }
            long length = this.bytesWritten + (long) bArr.length;
            this.bytesWritten = length;
            traceMetrics.setRequestPayloadBytes(length);
        } catch (IOException e) {
            ComposeConversions.recordTimerResult(this.timer, traceMetrics, traceMetrics);
            throw e;
        }
    }

    public final void write(byte[] bArr, int i, int i2) throws IOException {
        TraceMetrics traceMetrics = this.metrics;
        try {
            this.out.write(bArr, i, i2);
            if (this.bytesWritten == -1) {
                this.bytesWritten = 0;
            }
            long j = this.bytesWritten;
            // Only the slice length i2 is added, not the whole array length.
            long j2 = (long) i2;
            this.bytesWritten = j + j2;
            traceMetrics.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            ComposeConversions.recordTimerResult(this.timer, traceMetrics, traceMetrics);
            throw e;
        }
    }

    public MetricsOutputStream(OutputStream outputStream, TraceMetrics traceMetrics, Timer timer2) {
        this.bytesWritten = -1;
        this.out = outputStream;
        this.metrics = traceMetrics;
        this.timer = timer2;
    }
}
