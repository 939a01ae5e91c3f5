package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one theme row (listitem_theme), kept in the row's tag. */
public final class ItemView {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    public View background;
    public LinearLayout priceLayout;
    public TextView priceText;
    public ImageView priceIcon;
    public Button previewButton;
    public Button buyButton;
}
