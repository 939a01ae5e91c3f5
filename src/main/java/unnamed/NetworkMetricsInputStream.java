/*
 * Wraps an InputStream so that reads, skips and close feed a TraceMetrics record with the first
 * read time, a running byte count and an end time that is stamped once, at end of stream or on
 * close. Each read updates the metric as it goes, and end of stream in a read, or close, stops it.
 * Failures in available and reset stamp the end time and report an error through MetricsSender,
 * while failures in read, skip and close go to ComposeConversions.recordTimerResult. Every failure
 * is rethrown to the caller.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

public final class NetworkMetricsInputStream extends InputStream {
    public final Timer timer;
    public final InputStream wrappedStream;
    public final TraceMetrics networkMetric;
    /**
     * -1 means no bytes have been counted yet; the read methods treat it as 0 when adding.
     */
    public long bytesRead = -1;
    /**
     * Seeded from the start time already stored in the metric; the read and skip methods replace
     * it with the timer's reading only when it is -1.
     */
    public long firstReadTime;
    /**
     * Stays -1 until end of stream or close; later events keep the first value.
     */
    public long endTime = -1;

    public NetworkMetricsInputStream(InputStream inputStream, TraceMetrics traceMetric, Timer timer) {
        this.timer = timer;
        this.wrappedStream = inputStream;
        this.networkMetric = traceMetric;
        this.firstReadTime = ((NetworkMetric)traceMetric.builder.c_2).getStartTime();
    }

    @Override
    public final int available() throws IOException {
        try {
            return this.wrappedStream.available();
        }
        catch (IOException e) {
            // The failure time is stamped before the error report, so the report carries an end
            // time.
            long now = this.timer.c();
            TraceMetrics traceMetric = this.networkMetric;
            traceMetric.setEndTime(now);
            MetricsSender.reportError(traceMetric);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        TraceMetrics traceMetric = this.networkMetric;
        Timer timer = this.timer;
        long now = timer.c();
        // An end time already set at end of stream is kept, so the metric reports when the data
        // ran out rather than when the stream was closed.
        if (this.endTime == -1L) {
            this.endTime = now;
        }
        try {
            this.wrappedStream.close();
            long bytes = this.bytesRead;
            // Only counts and times that were actually recorded are written; the -1 sentinels are
            // skipped.
            if (bytes != -1L) {
                traceMetric.setBytesRead(bytes);
            }
            long startTime = this.firstReadTime;
            if (startTime != -1L) {
                com.google.protobuf.b builder = traceMetric.builder;
                builder.j();
                NetworkMetric.setStartTime((NetworkMetric) builder.c_2, startTime);
            }
            traceMetric.setEndTime(this.endTime);
            traceMetric.stop();
        }
        catch (IOException iOException) {
            ComposeConversions.recordTimerResult(timer, traceMetric, traceMetric);
            throw iOException;
        }
    }

    @Override
    public final void mark(int i) {
        // Marking is passed straight through and is not recorded in the metric.
        wrappedStream.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return wrappedStream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        Timer timer = this.timer;
        TraceMetrics traceMetric = this.networkMetric;
        try {
            int read = this.wrappedStream.read();
            long now = timer.c();
            if (this.firstReadTime == -1L) {
                this.firstReadTime = now;
            }
            // End of stream stops the metric only the first time; a repeated -1 matches neither
            // branch and changes nothing.
            if (read == -1 && this.endTime == -1L) {
                this.endTime = now;
                traceMetric.setEndTime(now);
                traceMetric.stop();
            } else if (read != -1) {
                // A single-byte read adds one: from -1 the count becomes 1, then 2.
                long l = (this.bytesRead == -1L ? 0L : this.bytesRead) + 1L;
                this.bytesRead = l;
                traceMetric.setBytesRead(l);
            }
            return read;
        }
        catch (IOException e) {
            ComposeConversions.recordTimerResult(timer, traceMetric, traceMetric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        Timer timer = this.timer;
        TraceMetrics traceMetric = this.networkMetric;
        try {
            int read = this.wrappedStream.read(buffer);
            long now = timer.c();
            if (this.firstReadTime == -1L) {
                this.firstReadTime = now;
            }
            if (read == -1 && this.endTime == -1L) {
                this.endTime = now;
                traceMetric.setEndTime(now);
                traceMetric.stop();
            } else if (read != -1) {
                // Adds the number of bytes returned: starting from -1, reads of 512 and then 100
                // give 512 and then 612.
                long l = (this.bytesRead == -1L ? 0L : this.bytesRead) + read;
                this.bytesRead = l;
                traceMetric.setBytesRead(l);
            }
            return read;
        }
        catch (IOException e) {
            ComposeConversions.recordTimerResult(timer, traceMetric, traceMetric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Timer timer = this.timer;
        TraceMetrics traceMetric = this.networkMetric;
        try {
            int read = this.wrappedStream.read(buffer, offset, length);
            long now = timer.c();
            if (this.firstReadTime == -1L) {
                this.firstReadTime = now;
            }
            // The three read overloads share this bookkeeping; keep them in step when changing
            // one.
            if (read == -1 && this.endTime == -1L) {
                this.endTime = now;
                traceMetric.setEndTime(now);
                traceMetric.stop();
            } else if (read != -1) {
                long l = (this.bytesRead == -1L ? 0L : this.bytesRead) + read;
                this.bytesRead = l;
                traceMetric.setBytesRead(l);
            }
            return read;
        }
        catch (IOException e) {
            ComposeConversions.recordTimerResult(timer, traceMetric, traceMetric);
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            this.wrappedStream.reset();
        }
        catch (IOException iOException) {
            long now = this.timer.c();
            TraceMetrics traceMetric = this.networkMetric;
            traceMetric.setEndTime(now);
            MetricsSender.reportError(traceMetric);
            throw iOException;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        Timer timer = this.timer;
        TraceMetrics traceMetric = this.networkMetric;
        try {
            long skip = this.wrappedStream.skip(count);
            long now = timer.c();
            if (this.firstReadTime == -1L) {
                this.firstReadTime = now;
            }
            // Unlike the reads, this branch stamps the end time without stopping the metric.
            if (skip == -1L && this.endTime == -1L) {
                this.endTime = now;
                traceMetric.setEndTime(now);
            } else {
                long l = this.bytesRead + skip;
                this.bytesRead = l;
                traceMetric.setBytesRead(l);
            }
            return skip;
        }
        catch (IOException e) {
            ComposeConversions.recordTimerResult(timer, traceMetric, traceMetric);
            throw e;
        }
    }
}
