/*
 * Click handler for a comment field that either forwards a tap to the header panel or sends the
 * typed reply. Kind 0 selects the panel path. Any other kind posts the trimmed text as a JSON
 * comment to the field's post and signals a loading state through EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReplyClickListener implements View.OnClickListener {
    public ReplyClickListener(CommentFieldController replyField, int kind) {
        this.kind = kind;
        this.replyField = replyField;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                CommentFieldController controller = replyField;
                // Clicks are ignored while the controller is already sending.
                if (!controller.isSending) {
                    LocalPlayerPanel headerView = controller.activity.headerView;
                    // Only react while the panel is shown and not yet adjusted
                    if ((headerView != null && headerView.rootView.getVisibility() == View.VISIBLE && !((Boolean) headerView.adjustButton.getTag()).booleanValue()) && (headerView = controller.activity.headerView) != null && headerView.rootView != null && !((Boolean) headerView.adjustButton.getTag()).booleanValue()) {
                        headerView.rootView.performClick();
                    }
                }
                return;
            }
            default: {
                String str1 = replyField.editText.getText().toString();
                // Whitespace-only text is ignored, and "  hi  " is sent as "hi".
                String trimmed = str1.trim();
                if (!TextUtils.isEmpty(replyField.postId) && !TextUtils.isEmpty(trimmed)) {
                    // INVISIBLE keeps the button's space in the layout but prevents a second
                    // tap while the request is in flight.
                    replyField.sendButton.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new LoadingEvent(true));
                    String url = ApiClient.buildCommentUrl(replyField.postId);
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("message", trimmed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The trimmed text is also given to the response handler, which is built with
                    // kind 3.
                    ApiClient.enqueuePostJsonAsync(url, jSONObject, new ResponseHandler2(replyField, replyField.activity, trimmed, 3));
                }
                return;
            }
        }
    }

    public final CommentFieldController replyField;
    public final int kind;
}
