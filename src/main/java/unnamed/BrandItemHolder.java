package unnamed;

import android.view.View;

/**
 * Views of one brand row that item styling touches, kept as the row's tag.
 */
public final class BrandItemHolder {
    public View dividerView;
}
