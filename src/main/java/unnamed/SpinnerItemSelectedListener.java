package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Selection listener of the post composer's spinners: the chosen entry shown in the closed
 * spinner takes the theme's title colour, like the composer's other texts.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FeedItemFactory composer;

    public SpinnerItemSelectedListener(FeedItemFactory composer) {
        this.composer = composer;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        if (view instanceof TextView && this.composer.mainPage != null) {
            ((TextView) view).setTextColor(ThemeManager.getTitleColor(this.composer.mainPage));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
