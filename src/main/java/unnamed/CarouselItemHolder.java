package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one carousel row (layouts listitem_carousel and listitem_carousel_leaderboard), kept as
 * the row's tag.
 */
public final class CarouselItemHolder {
    public View divider;
    public ViewGroup emptyViewContainer;
    public View headerContainer;
    public ImageView headerIcon;
    public TextView headerTitle;
    public TextView headerMore;
    public ImageView brandIcon;
    public RecyclerView carousel;
    public ImageView brandLogo;
}
