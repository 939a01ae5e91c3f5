/*
 * Field-only holder that caches a header row's root, icon, title and subtitle views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderViewHolder {
	public ImageView iconView;
	public View rootView;
	public TextView subtitleView;
	public TextView titleView;
}
