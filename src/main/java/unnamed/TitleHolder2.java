/*
 * Mutable holder for a single title TextView, with no behaviour of its own.
 */
package unnamed;

import android.widget.TextView;

public final class TitleHolder2 {
    public TextView titleView;
}
