package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The report-reason role of MultiTaskCallback (onOptionSelected), moved here verbatim from
 * MultiTaskCallback. No MultiTaskCallback is built for it in this version of the app (it is built
 * only for the related-podcast prompt, and nothing calls onOptionSelected), and it uses a
 * Profile member that exists nowhere, so this file is left out of the build.
 */
public final class MultiTaskCallbackUnreached {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiTaskCallbackUnreached(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final void onOptionSelected(int index) {
        Context context = (Context) this.first;
        String targetUserId = (String) this.second;
        String reasonPrefix = (String) this.third;
        JSONObject data = (JSONObject) this.fourth;
        // index must be within REPORT_REASONS, or an ArrayIndexOutOfBoundsException is thrown.
        String reasonKey = Profile.REPORT_REASONS[index];
        // Reason is the prefix and key joined by an underscore: "post" and "spam" give
        // "post_spam".
        String reason = String.format("%s_%s", new Object[]{reasonPrefix, reasonKey});
        ApiClient.enqueueGetWithListener(ApiClient.buildUrl("reportViolation", null) + "&targetUserId=" + targetUserId + "&reason=" + reason, new AuthCallback(context, context, targetUserId, reasonKey, reasonPrefix, data));
    }
}
