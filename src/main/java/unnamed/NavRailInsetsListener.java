/*
 * Pads a navigation rail for window insets. The top and bottom insets are added only when the
 * rail's settings ask for them, and the left or right inset is added to the start side depending
 * on layout direction. The padding is then applied to the view, and the insets are returned
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigationrail.NavigationRailView;

public final class NavRailInsetsListener implements InsetsListener {
    public final NavigationRailView view;

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding padding) {
        NavigationRailView navigationRailView = this.view;
        boolean isRtl = true;
        // When j is null, the decision falls back to ViewCompat.p on the rail; otherwise j's own
        // value decides. k below follows the same rule.
        if (navigationRailView.j != null ? !(!navigationRailView.j.booleanValue()) : ViewCompat.p(navigationRailView)) {
            padding.top = windowInsetsCompat.e(7).b + padding.top;
        }
        if (navigationRailView.k != null ? !(!navigationRailView.k.booleanValue()) : ViewCompat.p(navigationRailView)) {
            padding.bottom += windowInsetsCompat.e(7).d;
        }
        // isRtl stays true only when ViewCompat.s returns 1, and then the right inset goes on the
        // start side.
        if (ViewCompat.s(view) != 1) {
            isRtl = false;
        }
        int leftInset = windowInsetsCompat.i();
        int rightInset = windowInsetsCompat.j();
        // Example: start 8 with a left inset of 24 in the non-RTL case gives start 32. The end
        // value is passed through unchanged, so only the start side takes a horizontal inset.
        int start = padding.start + (isRtl ? rightInset : leftInset);
        padding.start = start;
        ViewCompat.o0(view, start, padding.top, padding.end, padding.bottom);
        return windowInsetsCompat;
    }

    public NavRailInsetsListener(NavigationRailView navigationRailView) {
        this.view = navigationRailView;
    }
}
