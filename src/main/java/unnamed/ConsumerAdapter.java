/*
 * Implements Consumer with three unrelated actions, chosen by kind. Kind 0 forwards the accepted
 * value as a Location to a wrapped androidx Consumer. Kind 1 fills an IndicatorListFragment with
 * MainPage's saved episode list. Any other kind sets a PlaylistItem's name to the target string.
 * The expected types of both target and argument depend on kind, and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int target2) {
        this.kind = target2;
        this.target = target;
    }

    @Override
    public final void accept(Object location) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((androidx.core.util.Consumer) target).accept((Location) location);
                return;
            case 1:
                MainPage mainPage = (MainPage) target;
                IndicatorListFragment fragment = (IndicatorListFragment) location;
                fragment.setItems(mainPage.buildSavedEpisodeList());
                return;
            default:
                PlaylistItem item = (PlaylistItem) location;

                item.name = (String) target;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
