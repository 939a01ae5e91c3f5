package unnamed;

import android.view.View;

/**
 * Keeps the navigation bar hidden while the player covers the screen: when the system brings the
 * bar back, it is hidden again.
 */
public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public ImmersiveModeListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            this.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
