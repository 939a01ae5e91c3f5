/*
 * Repositions an anchored popup whenever the view tree scrolls, recomputing its position with
 * AnchoredPopup.getPopupPosition and keeping its current size.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

public final class PopupScrollListener
		implements ViewTreeObserver.OnScrollChangedListener
{
	public final AnchoredPopup anchor;

	@Override
	public final void onScrollChanged()
	{
		final PointF position = AnchoredPopup.getPopupPosition(this.anchor);
		// The int casts truncate toward zero, so an x of 12.9 becomes 12.
		this.anchor.popupWindow.update((int) position.x, (int) position.y, this.anchor.popupWindow.getWidth(), this.anchor.popupWindow.getHeight());
	}

	public PopupScrollListener(final AnchoredPopup popup)
	{
		super();
		this.anchor = popup;
	}
}
