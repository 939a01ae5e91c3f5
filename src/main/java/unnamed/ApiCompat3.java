/*
 * Collects one-line static wrappers that each make a single newer Android framework call on an
 * object the caller passes in, such as a builder, view, intent or text paint. Some wrappers fix
 * the argument to true, as setImportantWhileForeground and setAccessibilityHeading do.
 * setResultsSource takes the source first and passes it to RemoteInput in intent-first order.
 * readDisabledReason discards the value it reads, and noOp does nothing.
 */
package unnamed;

import android.app.RemoteInput;
import android.app.job.JobInfo;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public abstract class ApiCompat3 {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void noOp() {

    }

    public static void setResultsSource(int source, Intent intent) {
        RemoteInput.setResultsSource(intent, source);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void readDisabledReason(ShortcutInfo shortcutInfo) {
        shortcutInfo.getDisabledReason();
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }

    public static void setAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }
}
