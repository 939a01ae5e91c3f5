package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of row views whose fields are assigned by callers.
 */
public final class ItemViewHolder7 {

    public TextView title;
    public View itemView;

    public TextView subtitle;
    public ImageView icon;

    public ImageView badge;
}
