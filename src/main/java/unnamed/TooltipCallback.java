package unnamed;

import android.content.Context;

import com.tooltip.OnDismissListener;

import lanmevia.mb32.MainPage;

/**
 * Dismiss listener of a hint tooltip. The one kind in use (0) is the car-mode hint TaskRunner kind
 * 21 shows on the main page: once it is dismissed the hint counts as shown and is not offered again.
 */
public final class TooltipCallback implements OnDismissListener {
    public final Object target;
    public final int kind;

    public TooltipCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        Context page = (MainPage) ((TaskRunner) this.target).target;
        PreferenceCache.putBoolean(page, "hasshowcarmodehint", true);
    }
}
