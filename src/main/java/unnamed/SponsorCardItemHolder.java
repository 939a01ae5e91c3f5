/*
 * Holds a card's image view, custom line-spaced title and text view; each field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.classes.CustomLineSpaceTextView;

public final class SponsorCardItemHolder {

    public ImageView imageView;
    public CustomLineSpaceTextView titleView;
    public TextView textView;
}
