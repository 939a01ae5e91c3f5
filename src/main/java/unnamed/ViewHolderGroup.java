/*
 * Mutable holder for one label TextView and five ImageViews, with no behaviour of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolderGroup {
    public TextView labelView;
    public ImageView iconView;
    public ImageView thumbView;
    public ImageView badgeView;
    public ImageView closeView;
    public ImageView arrowView;
}
