/*
 * Holds one ImageView reference, which stays null until a caller assigns it.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageViewHolder {
    public ImageView imageView;
}
