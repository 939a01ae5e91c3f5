/*
 * Relays every global layout pass of the view tree to the held compose view by calling its N
 * method.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final AndroidComposeView view;

	public ComposeLayoutListener(AndroidComposeView v) {
		this.view = v;
	}

	@Override
	public final void onGlobalLayout() {
		this.view.N();
	}
}
