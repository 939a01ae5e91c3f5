/*
 * Click listener that forwards a press to an IaaImageDialog, passing along a context and the
 * current value of a DialogStateHolder. The owner, context and holder are fixed at construction.
 * The value is read from the holder at click time, so it reflects any later change to the holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OptionClickListener implements android.view.View.OnClickListener {
    public final IaaImageDialog owner;

    public final Context context;

    public final DialogStateHolder options;

    public final int kind;

    @Override
    public final void onClick(View view) {
        // Every kind value, 0 or any other, takes the same steps: check the three references are
        // non-null, then call owner.onPress with holder.value.
        switch (kind) {
            case 0:
                IaaImageDialog dialog = owner;
                Context ctx = context;
                DialogStateHolder holder = options;
                Preconditions2.checkCapturedNotNull(dialog, "this$0");
                Preconditions2.checkCapturedNotNull(ctx, "$context");
                Preconditions2.checkCapturedNotNull(holder, "$options");
                dialog.onPress(ctx, holder.value);
                return;
            default:
                dialog = owner;
                ctx = context;
                holder = options;
                Preconditions2.checkCapturedNotNull(dialog, "this$0");
                Preconditions2.checkCapturedNotNull(ctx, "$context");
                Preconditions2.checkCapturedNotNull(holder, "$options");
                dialog.onPress(ctx, holder.value);
        }
    }

    public OptionClickListener(final IaaImageDialog owner, final Context context, final DialogStateHolder options, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.options = options;
    }
}
