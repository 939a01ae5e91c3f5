/*
 * Static helpers that read single timing values from a FrameMetrics snapshot, plus two wrappers
 * that turn HTML text into a Spanned. The class is abstract and has only static members, so it is
 * used without instances.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;

public abstract class FrameMetricsUtil {
    /**
     * Each getter passes one FrameMetrics metric id to getMetric, which reports durations in
     * nanoseconds.
     */
    public static long getCommandIssueDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
    }

    public static long getSyncDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.SYNC_DURATION);
    }




    public static long getTotalDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.TOTAL_DURATION);
    }

    public static long getInputHandlingDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
    }

    public static long getSwapBuffersDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
    }

    /**
     * The flags come first and the source second, the reverse of the order Html.fromHtml takes.
     * The flags are forwarded unchanged.
     */
    public static Spanned fromHtmlWithFlags(int flag, String source) {
        return Html.fromHtml(source, flag);
    }

    public static Spanned fromHtml(String source) {
        // Every call uses the fixed flag value 63.
        return FrameMetricsUtil.fromHtmlWithFlags(63, source);
    }

    public static long flushAndAcceptStreamMessage(FrameMetrics metric) {
        // Reads whichever metric has the raw id 1.
        return metric.getMetric(1);
    }

    public static long getAnimationDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.ANIMATION_DURATION);

    }

    public static long getLayoutMeasureDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
    }

    public static long getDrawDuration(FrameMetrics metric) {
        return metric.getMetric(FrameMetrics.DRAW_DURATION);
    }
}
