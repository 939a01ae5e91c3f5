package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;

/**
 * Each reader returns the raw FrameMetrics value at a fixed index; index 0 through 8 values are
 * durations in nanoseconds.
 */
public abstract class FrameMetricsUtil {
    public static long getCommandIssueDuration(FrameMetrics metric) {
        return metric.getMetric(7);
    }

    public static long getSyncDuration(FrameMetrics metric) {
        return metric.getMetric(6);
    }




    public static long getTotalDuration(FrameMetrics metric) {
        return metric.getMetric(0);
    }

    public static long getInputHandlingDuration(FrameMetrics metric) {
        return metric.getMetric(2);
    }

    public static long getSwapBuffersDuration(FrameMetrics metric) {
        return metric.getMetric(8);
    }

    /**
     * Html.fromHtml with a flags argument needs API 24 or later.
     */
    public static Spanned fromHtmlWithFlags(int flag, String source) {
        return Html.fromHtml(source, flag);
    }

    public static Spanned fromHtml(String source) {
        // 63 is Html.FROM_HTML_MODE_COMPACT, the OR of all six block separator flags.
        return FrameMetricsUtil.fromHtmlWithFlags(63, source);
    }

    public static long flushAndAcceptStreamMessage(FrameMetrics metric) {
        return metric.getMetric(1);
    }

    public static long getAnimationDuration(FrameMetrics metric) {
        return metric.getMetric(3);

    }

    public static long getLayoutMeasureDuration(FrameMetrics metric) {
        return metric.getMetric(4);
    }

    public static long getDrawDuration(FrameMetrics metric) {
        return metric.getMetric(5);
    }
}
