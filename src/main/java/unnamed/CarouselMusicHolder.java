package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one music row of the player's carousel (layout listitem_player_carousel_music), kept
 * as the row's tag.
 */
public final class CarouselMusicHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
}
