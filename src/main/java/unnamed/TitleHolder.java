/*
 * Mutable holder for a single title TextView.
 */
package unnamed;

import android.widget.TextView;

public final class TitleHolder {
   public TextView titleView;
}
