/*
 * Holds the views of one carousel row, already found, so a caller can fill the header title, the
 * more link and the brand icon, and give the horizontal list its items, without searching the view
 * tree again. Each field is set once in the constructor and is final.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout listitem_carousel used by the DJ page: header title, "more" link, brand icon,
 * divider and the horizontal list.
 */
public final class ListitemCarouselBinding {
    public final LinearLayout root;
    public final RecyclerView carousel;
    /**
     * Typed as a plain View, so any kind of view can serve as the divider.
     */
    public final View divider;
    public final TextView moreText;
    public final TextView titleText;
    public final ImageView brandIcon;

    public ListitemCarouselBinding(LinearLayout root, RecyclerView carousel, View divider, ConstraintLayout headerContainer,
                                   ImageView headerIcon, TextView moreText, TextView titleText, ImageView brandIcon,
                                   ImageView brandLogo, RelativeLayout emptyViewContainer) {
        this.root = root;
        this.carousel = carousel;
        this.divider = divider;
        this.moreText = moreText;
        this.titleText = titleText;
        this.brandIcon = brandIcon;
    }
}
