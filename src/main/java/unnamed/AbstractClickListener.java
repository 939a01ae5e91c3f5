package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/** Base of the app's click listeners that are told apart by a kind number; also usable as a span. */
public abstract class AbstractClickListener extends ClickableSpan implements View.OnClickListener {
    public final int kind;

    public AbstractClickListener(int kind) {
        this.kind = kind;
    }
}
