package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

/** Trace event for a comment deleted from its context menu, with the post, comment and outcome. */
public final class CommentActionLogger {
    private CommentActionLogger() {
    }

    public static void log(AppCompatActivity activity, String objectId, String commentId, boolean success) {
        JSONObject params = new JSONObject();
        try {
            params.put("objectId", objectId);
            params.put("commentId", commentId);
            params.put("success", success);
        } catch (Exception e) {
            return;
        }
        MixerBoxUtils.sendTraceEvent(activity, "deleteComment", params);
    }
}
