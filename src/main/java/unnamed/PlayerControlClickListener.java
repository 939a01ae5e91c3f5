/*
 * Forwards every click, whatever view was clicked, to a static PlayerControlView method along with
 * the control view this listener holds.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final PlayerControlView view;
    public final int mode;

    public PlayerControlClickListener(PlayerControlView playerControlView, int i) {
        this.mode = i;
        this.view = playerControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerControlView.a(this.view);
    }
}
