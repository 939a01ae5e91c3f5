/*
 * Plain holder caching a list row's views; every field stays null until the caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class RadioDetailItemHolder {

    public TextView title;
    public View itemView;

    public TextView subtitle;
    public ImageView icon;

    public ImageView badge;
}
