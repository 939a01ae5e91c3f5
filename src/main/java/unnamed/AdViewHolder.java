/*
 * Holds the container layout, content view and title text of one ad item.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdViewHolder {

    public RelativeLayout container;
    public View view;
    public TextView titleText;
}
