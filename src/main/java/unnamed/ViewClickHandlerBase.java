package unnamed;

import android.view.View;

/**
 * Base of the click listeners that handle a click in onViewClick (the base role that shared the
 * name ViewClickHandler with the song-select dialog's listener).
 */
public abstract class ViewClickHandlerBase implements View.OnClickListener {
    public abstract void onViewClick(View view);

    @Override
    public final void onClick(View view) {
        onViewClick(view);
    }
}
