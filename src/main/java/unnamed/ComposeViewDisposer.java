/*
 * Pooling-container listener that disposes the wrapped Compose view's composition when the
 * container releases that view.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposeViewDisposer implements PoolingContainerListener {
    public final AbstractComposeView composeView;

    public ComposeViewDisposer(AbstractComposeView abstractComposeView) {
        composeView = abstractComposeView;
    }

    @Override
    public final void onRelease() {
        composeView.disposeComposition();
    }
}
