/*
 * Handles the text entered to edit a social feed comment. It trims the input, then dims and
 * disables the comment's row view. It hands a JSON object holding the message to
 * ApiClient.enqueuePostJsonAsync, using the SocialFeed URL with action=editComment and the comment
 * id, and an AuthCallback receives the outcome.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentEditListener implements InputCallback {
    public final ActivityHost host;
    public final AdapterView.AdapterContextMenuInfo menuInfo;
    public final SocialCommentItem comment;

    @Override
    public final void accept(String str) {
        View view = this.menuInfo.targetView;
        String trim = str.trim();
        ActivityHost host = this.host;
        AppCompatActivity activity = host.getHostActivity();
        // If the input is empty after trimming, or the host has no activity, the method ends here:
        // no request is sent and the row is left as it was.
        if (activity != null && !TextUtils.isEmpty(trim)) {
            view.setAlpha(0.5f);
            view.setEnabled(false);
            JSONObject userMeta = new JSONObject();
            try {
                userMeta.put("message", trim);
                SocialCommentItem item = this.comment;
                String baseUrl = ApiClient.baseUrl;
                String apiPath = ApiClient.buildUrl("SocialFeed", null) + "&action=editComment&commentId=" + item.commentId;
                // The callback holds the host only through a WeakReference, so a pending request
                // does not keep the host reachable. It also receives the row view, the comment
                // item and the trimmed text.
                ApiClient.enqueuePostJsonAsync(apiPath, userMeta, new AuthCallback(activity,
                        new WeakReference<>(host), view, item, trim, activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public CommentEditListener(AdapterView.AdapterContextMenuInfo menuInfo, ActivityHost host, SocialCommentItem comment) {
        this.menuInfo = menuInfo;
        this.host = host;
        this.comment = comment;
    }
}
