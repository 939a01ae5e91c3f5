/*
 * Runnable that brings the callback's origin view back to full opacity and enabled state. By mode,
 * it then either stores a new comment text or shows a long try-again toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ViewUpdateTask implements Runnable {
    public final int mode;

    public final AuthCallback holder;

    public ViewUpdateTask(AuthCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Both branches first restore the view that was dimmed and disabled while the
                // action ran.
                View view = (View) holder.origin;
                view.setAlpha(1.0f);
                view.setEnabled(true);
                SocialCommentItem commentItem = (SocialCommentItem) holder.extra;
                String comment = holder.subject;
                commentItem.message = comment;
                // The text view is set only while the binding's root is still tagged with this
                // item, so a recycled row showing another comment is left alone; the message field
                // is stored either way.
                if (commentItem.binding != null && commentItem.binding.rootView.getTag() == commentItem) {
                    commentItem.binding.message.setText(comment);
                }
                break;
            default:
                view = (View) holder.origin;
                view.setAlpha(1.0f);
                view.setEnabled(true);
                // Any mode other than 0 comes here, and holder.handler must be an
                // AppCompatActivity or the cast throws.
                Context activity = (AppCompatActivity) holder.handler;
                MixerBoxUtils.showToastMessage(activity, activity.getString(R.string.try_again_later), Toast.LENGTH_LONG);
                break;
        }
    }
}
