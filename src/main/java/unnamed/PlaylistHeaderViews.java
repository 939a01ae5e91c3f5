/*
 * Plain holder for header views: four text views and two container views, public and assigned by
 * callers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class PlaylistHeaderViews extends k91 {
   public TextView titleText;
   public TextView subtitleText;
   public TextView infoText;
   public View headerContainer;
   public TextView separatorText;
   public View overlayContainer;
}
