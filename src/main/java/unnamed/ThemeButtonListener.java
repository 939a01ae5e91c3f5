package unnamed;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import lanmevia.mb32.R;

/**
 * The buy button of a theme row: kinds 0 (download) and 1 (update) fetch the theme files and
 * show "downloading" until they are in; kind 2 unlocks the theme with the user's coins through
 * the app's API (consumeVirtualCurrency), which decides whether the purchase goes through.
 */
public final class ThemeButtonListener implements View.OnClickListener {
    public final ThemeItem item;
    public final Button button;
    public final int kind;

    public ThemeButtonListener(ThemeItem item, Button button, int kind) {
        this.item = item;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ThemeItem item = this.item;
        if (this.kind == 2) {
            AlertHelper.redeemItem(item.context, "appTheme", item.id, item.json, this.button);
            return;
        }
        this.button.setText(item.context.getResources().getString(R.string.downloading));
        this.button.setOnClickListener(null);
        ArrayList themes = new ArrayList();
        themes.add(item.json);
        ThemeManager.downloadThemeList(item.context, themes, null, Boolean.TRUE, item.id);
    }
}
