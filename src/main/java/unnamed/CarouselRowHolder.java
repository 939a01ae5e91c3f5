package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one carousel row of the home list (CarouselItem2), kept as the row view's tag. The
 * fields are set and read by CarouselItem2.
 */
public final class CarouselRowHolder {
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
