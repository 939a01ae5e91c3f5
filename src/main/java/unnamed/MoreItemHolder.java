/*
 * Plain holder for a row view and its title TextView, with no behavior.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class MoreItemHolder {
    public View itemView;
    public TextView titleView;
}
