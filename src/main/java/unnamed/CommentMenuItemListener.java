/*
 * Handles the context-menu choice made on one comment row: delete, edit or report. The listener
 * only acts on menu items that carry an AdapterView.AdapterContextMenuInfo. Delete dims the row
 * and posts a JSON body with the comment id to the social-feed endpoint, with the reply going to
 * RequestCallback3. Edit opens an input dialog filled with the comment's text and wired to
 * CommentEditListener. Report sends a GET with the comment id, and SocialFeedCallback handles the
 * reply.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentMenuItemListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Host that supplies the activity, plus the object id that the comment belongs to.
     */
    public final ActivityHost commentsFragment;
    public final SocialCommentItem comment;

    public CommentMenuItemListener(ActivityHost commentsFragment, SocialCommentItem comment) {
        this.commentsFragment = commentsFragment;
        this.comment = comment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = null;
        // status turns true once menuInfo is confirmed, so delete and edit report the click as
        // handled even when the host activity is gone. Report and unknown ids return false
        // instead.
        boolean status = false;
        if (item.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo) {
            menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            status = true;
            switch (item.getItemId()) {

                case R.id.delete:
                    View selectView = menuInfo.targetView;
                    ActivityHost fragment = commentsFragment;
                    AppCompatActivity currentActivity = fragment.getHostActivity();
                    if (currentActivity != null) {
                        // Dimming and disabling the row before sending stops the same row from
                        // being tapped again while the request is pending. The row's view is also
                        // passed to the callback.
                        selectView.setAlpha(0.5F);
                        selectView.setEnabled(false);
                        final String commentId = this.comment.commentId;

                        JSONArray ids = new JSONArray();
                        ids.put(commentId);
                        JSONObject data = new JSONObject();
                        try {
                            data.put("commentIds", ids);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // status is already true here, so a failed JSON put returns true
                            // without sending any request.
                            return status;
                        }
                        String objectId = fragment.getObjectId();
                        // Example: for objectId "42", the URL is the buildUrl result followed by
                        // "&action=deleteComments&objectId=42&type=post". The appended parameters
                        // start with "&", not "?".
                        String url = String.format("%s&action=deleteComments&objectId=%s&type=post", ApiClient.buildUrl("SocialFeed", null), objectId);
                        // Wrap fragment to be weak reference for callback
                        WeakReference<ActivityHost> fragRef = new WeakReference<>(fragment);
                        // The callback gets the activity twice, the object and comment ids, the
                        // weak host reference, the dimmed view and the comment.
                        ApiClient.enqueuePostJsonAsync(url, data, new RequestCallback3(currentActivity,currentActivity, objectId, commentId, fragRef, selectView, comment));
                    }
                    break;

                case R.id.edit:
                    menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                    CommentEditListener commentEditListener = new CommentEditListener(menuInfo, commentsFragment, comment);
                    AppCompatActivity commentsActivity = commentsFragment.getHostActivity();
                    // Skips the dialog when the host activity is missing or finishing, so no
                    // dialog is shown over a closing activity.
                    if (commentsActivity != null && !commentsActivity.isFinishing()) {
                        DialogUtils.createInputDialog(
                                commentsActivity,
                                commentsActivity.getString(R.string.menu_edit), null,
                                commentsActivity.getString(R.string.dialog_ok), commentsActivity.getString(R.string.dialog_cancel),
                                commentEditListener, null, this.comment.message, null, 6).show();
                    }
                    break;

                case R.id.violate:
                    AppCompatActivity currentActivity1 = commentsFragment.getHostActivity();
                    final String commentId1 = this.comment.commentId;
                    String url = String.format("%s&commentId=%s", ApiClient.buildUrl("social-feed/reportComment", null), commentId1);
                    ApiClient.enqueueGetWithListener(url, new SocialFeedCallback(currentActivity1, currentActivity1));
                    // Returns false even though the report request has been queued.
                    return false;

                default:
                    return false;
            }
        }
        return status;
    }
}
