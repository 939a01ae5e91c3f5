/*
 * One click listener does one of three jobs, chosen by the kind each constructor fixes: toggling a
 * like on a comment, opening an item behind a per-view repeat-click guard, or closing a dialog and
 * then passing on the outcome. The five Object fields mean something different for each kind, so
 * onClick casts them back to the types that kind's constructor stored. Reading them under another
 * kind fails with a ClassCastException. Kind 1 keeps click times in its own SparseArray, so its
 * guard works per listener instance.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;

public class MultiActionClickListener2 implements View.OnClickListener {
    public final Object callback;
    public final Object holder;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    /**
     * Kind 1: holder starts as an empty SparseArray of last click times by view id. data goes to
     * callback, itemData to secondary and sectionData to tertiary, the order in which onClick
     * hands them to Navigator2.openItem.
     */
    public MultiActionClickListener2(Context context, JSONObject data, JSONObject sectionData, JSONObject itemData) {
        this.kind = 1;
        this.holder = new SparseArray();
        this.primary = context;
        this.callback = data;
        this.secondary = itemData;
        this.tertiary = sectionData;
    }

    /**
     * Kind 0: likeCount is a one-element array shared with the caller, so the count changed on
     * each click stays visible to them.
     */
    public MultiActionClickListener2(HomeGridAdapter adapter, int[] likeCount, CommentViewHolder viewHolder,
            String commentId, JSONObject comment) {
        this.kind = 0;
        this.holder = adapter;
        this.primary = likeCount;
        this.secondary = viewHolder;
        this.tertiary = commentId;
        this.callback = comment;
    }

    /**
     * Kind 2 is also what every other kind value falls into in onClick. action may be an
     * InputCallback, a Runnable or null.
     */
    public MultiActionClickListener2(Dialog dialog, CheckBox checkBox, BooleanChangeListener listener, Object action,
            EditText editText) {
        this.kind = 2;
        this.primary = dialog;
        this.secondary = checkBox;
        this.tertiary = listener;
        this.callback = action;
        this.holder = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The view's tag tells whether the comment is already liked.
                if (((Boolean) view.getTag()).booleanValue()) {
                    // When the comment is tagged as liked, the count drops by one (5 becomes 4).
                    // The view is updated, an undoReact request is queued with callback state 0,
                    // and the reaction is sent with false.
                    int[] likeCount = (int[]) primary;
                    likeCount[0] = likeCount[0] - 1;
                    HomeGridAdapter.updateLikeState((HomeGridAdapter) holder, false, (CommentViewHolder) secondary, likeCount[0]);
                    final String commentId = (String) tertiary;
                    String url = String.format("%s&action=undoReact&objectId=%s&mode=%s&type=%s", new Object[]{ApiClient.buildUrl("SocialFeed", null), commentId, "like", "comment"});
                    final HomeGridAdapter holder = (HomeGridAdapter) this.holder;
                    ApiClient.enqueueGetWithListener(url, new CommentLikeCallback(this, holder.context, 0));
                    HomeGridAdapter.sendCommentReaction(holder, (JSONObject) this.callback, false);
                } else {
                    // When it is not liked yet, the count rises by one (4 becomes 5), and a react
                    // request is queued with callback state 1.
                    int[] likeCount = (int[]) primary;
                    likeCount[0] = likeCount[0] + 1;
                    HomeGridAdapter.updateLikeState((HomeGridAdapter) holder, true, (CommentViewHolder) secondary, likeCount[0]);
                    final String commentId = (String) tertiary;
                    String url = String.format("%s&action=react&objectId=%s&mode=%s&type=%s", new Object[]{ApiClient.buildUrl("SocialFeed", null), commentId, "like", "comment"});
                    final HomeGridAdapter holder = (HomeGridAdapter) this.holder;
                    ApiClient.enqueueGetWithListener(url, new CommentLikeCallback(this, holder.context, 1));
                    HomeGridAdapter.sendCommentReaction(holder, (JSONObject) this.callback, true);
                }
                return;
            case 1:
                // Ignores repeated clicks on the same view within 800 ms.
                long lastClickTime;
                long now = System.currentTimeMillis();
                SparseArray sparseArray = (SparseArray) holder;
                // A view never clicked defaults to -1, so its first click always passes, since now
                // minus -1 exceeds 800. A click 500 ms or exactly 800 ms after the last taken one
                // is dropped, and one 900 ms after is taken.
                lastClickTime = (((Long)sparseArray.get(view.getId(), (long)-1L))).longValue();

                if (now - lastClickTime > 800) {
                    // Only taken clicks record their time, so dropped clicks do not extend the
                    // wait.
                    sparseArray.put(view.getId(), now);
                    Navigator2.openItem((Context) primary, (JSONObject) callback, (JSONObject) secondary, (JSONObject) tertiary, view);
                    return;
                }
                return;
            default:
                ((Dialog) primary).dismiss();

                CheckBox dialog = (CheckBox) secondary;

                // By this point the dialog is dismissed on every path. The listener gets true, and
                // the action is skipped, only when the check box exists, is visible (0 is
                // View.VISIBLE), is unchecked and a listener is set. Otherwise control falls
                // through to the action.
                if (dialog == null || dialog.getVisibility() != 0 || dialog.isChecked() || (BooleanChangeListener)tertiary == null) {
                }
                else {

                    ((BooleanChangeListener)tertiary).onChanged(true);
                    return;
                }

                if (callback != null) {
                    // An InputCallback receives the EditText's current text. If the EditText is
                    // null, control falls to the Runnable check, so a callback that is neither
                    // type does nothing.
                    if (callback instanceof InputCallback) {
                        EditText editText = (EditText) holder;
                        if (editText != null) {
                            ((InputCallback)callback).accept(editText.getText().toString());
                            return;
                        }
                    }

                    if (callback instanceof Runnable) {
                        ((Runnable)callback).run();
                    }
                }

        }
    }
}
