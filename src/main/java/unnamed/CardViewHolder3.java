/*
 * Plain holder of view references for one card: its rows, thumbnail, text fields, action icons and
 * footer. It has no logic. The fields are public, mutable and null until whatever builds the card
 * assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardViewHolder3 {
    public LinearLayout container;
    public RelativeLayout topRow;
    public RelativeLayout middleRow;
    public RelativeLayout bottomRow;
    public LinearLayout detailsLayout;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView artistView;
    public TextView durationView;
    public TextView countView;
    public LinearLayout actionsLayout;
    public ImageView playIcon;
    public ImageView likeIcon;
    public ImageView shareIcon;
    public ImageView moreIcon;
    public TextView statusText;
    public TextView timeText;
    public LinearLayout footerLayout;
}
