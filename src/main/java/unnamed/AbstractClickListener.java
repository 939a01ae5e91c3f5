package unnamed;

import android.view.View;

/** Base of the app's click listeners that are told apart by a kind number. */
public abstract class AbstractClickListener implements View.OnClickListener {
    public final int kind;

    public AbstractClickListener(int kind) {
        this.kind = kind;
    }
}
