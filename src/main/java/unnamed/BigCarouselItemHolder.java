package unnamed;

import android.view.View;

/**
 * Views of one big carousel row that item styling touches, kept as the row's tag.
 */
public final class BigCarouselItemHolder {
    public View dividerView;
}
