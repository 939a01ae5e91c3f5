package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable stretch of text that passes the click to a listener. */
public final class ClickableSpanListener extends ClickableSpan {
    public final View.OnClickListener listener;

    public ClickableSpanListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }
}
