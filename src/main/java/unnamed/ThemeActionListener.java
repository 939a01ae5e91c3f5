package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import lanmevia.mb32.R;

/**
 * Buttons of a theme row: kinds 0 (default theme) and 1 (bought and downloaded theme) apply the
 * theme; kind 2 previews a theme not bought yet by showing its thumbnail.
 */
public final class ThemeActionListener implements View.OnClickListener {
    public final ThemeItem item;
    public final int kind;

    public ThemeActionListener(ThemeItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ThemeItem item = this.item;
        if (this.kind != 2) {
            ThemeManager.applyTheme(item.context, item.id);
            return;
        }
        if (item.thumbnail == null) {
            return;
        }
        ImageView preview = new ImageView(item.context);
        preview.setAdjustViewBounds(true);
        ImageLoader2.loadImage(item.context, item.thumbnail, preview, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(), true);
        new AlertDialog.Builder(item.context).setTitle(item.title).setView(preview)
                .setPositiveButton(item.context.getString(R.string.dialog_ok), null).show();
    }
}
