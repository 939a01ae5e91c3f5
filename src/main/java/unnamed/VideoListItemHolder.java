/*
 * Field-only holder that caches a video list row's badge, icon, caption, title and subtitle views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class VideoListItemHolder {
	public ImageView badgeView;
	public TextView captionView;
	public ImageView iconView;
	public TextView subtitleView;
	public TextView titleView;
}
