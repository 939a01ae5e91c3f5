package unnamed;

import android.view.GestureDetector;
import android.view.animation.Animation;

/**
 * The player's carousel as its items' touch listener (CarouselTouchListener) sees it: the detector
 * that tells a tap from other touches, and the animation a pressed item plays (none when null).
 */
public class CarouselOwner {
    public GestureDetector gestureDetector;
    public Animation animation;
}
