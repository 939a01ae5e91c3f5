/*
 * Drag callback for a DraggableLayout that lets its child move vertically only on one side of
 * restingTop. On release it settles the child, at leftPosition, either back at restingTop or at
 * offscreenTop. All limits come from owner.layoutState; b stores each unclamped top in
 * capturedTop, which j then compares with dismissTop. Direction 1 permits downward movement and
 * any other direction upward. Reaching dragThreshold sets m on the listener's target, and a
 * dismissal sets owner.dragging and calls f(null) on that target.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class DismissDragCallback extends ViewDragHelper.Callback {
	public int capturedTop;
	final public DraggableLayout owner;

	@Override
	final public int a(View view, int pointerId) {
		return owner.layoutState.leftPosition;
	}

	@Override
	final public boolean k(int pointerId, View child) {
		return true;
	}

	@Override
	final public int b(View child, int top) {
		int y = top;
		DraggableLayout owner = this.owner;
		DragParams params = owner.layoutState;

		// While dragDisabled, the child stays at restingTop and capturedTop keeps its previous
		// value.
		if (params.dragDisabled) {
			y = params.restingTop;
		} else {
			capturedTop = y;
			if (params.direction == 1) {
				if (y >= params.dragThreshold) {
					MessageViewListener listener = owner.listener;

					if (listener != null) {
						((com.onesignal.i) listener.target).m = true;
					}
				}
				// Example with restingTop 100: a requested top of 80 becomes 100, while 150 passes
				// through and is recorded as 150.
				if (y < params.restingTop) {
					y = params.restingTop;
				}
			} else {
				if (y <= params.dragThreshold) {
					MessageViewListener listener = owner.listener;

					if (listener != null) {
						((com.onesignal.i) listener.target).m = true;
					}
				}
				if (y > params.restingTop) {
					y = params.restingTop;
				}
			}
		}
		return y;
	}

	@Override
	final public void j(float xvel, float yvel, View releasedChild) {
		int finalTop;
		DraggableLayout owner = this.owner;
		DragParams params = owner.layoutState;
		int top = params.restingTop;

		// Once an earlier release has set dragging, later releases settle at restingTop without
		// dismissing again.
		if (owner.dragging) {
			finalTop = top;
		} else {
			if (params.direction == 1) {
				// Dismisses when the last captured top passed dismissTop or the vertical release
				// speed exceeds dismissVelocity; either one alone is enough.
				if (capturedTop > params.dismissTop || yvel > params.dismissVelocity) {
					top = params.offscreenTop;
					owner.dragging = true;
					MessageViewListener listener = owner.listener;

					if (listener != null) {
						com.onesignal.i messageView = (com.onesignal.i) listener.target;

						MessageHolder holder = messageView.t;
						if (holder != null) {
							com.onesignal.q controller = com.onesignal.x.r();
							MessageContent content = holder.message.content;
							controller.c_2.getClass();
							com.onesignal.d.h("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
						}
						messageView.f(null);
					}
				}
			} else if (capturedTop < params.dismissTop || yvel < params.dismissVelocity) {
				// Mirror case for upward dragging: a top above dismissTop or a velocity below
				// dismissVelocity dismisses.
				top = params.offscreenTop;
				owner.dragging = true;
				MessageViewListener listener = owner.listener;

				if (listener != null) {
					com.onesignal.i messageView = (com.onesignal.i) listener.target;

					MessageHolder holder = messageView.t;
					if (holder != null) {
						com.onesignal.q controller = com.onesignal.x.r();
						MessageContent content = holder.message.content;
						controller.c_2.getClass();
						com.onesignal.d.h("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
					}
					messageView.f(null);
				}
			}
			finalTop = top;
		}
		if (owner.dragHelper.s(
			owner.layoutState.leftPosition,
			finalTop
		)) {
			ViewCompat.S(owner);
		}
	}

	public DismissDragCallback(DraggableLayout owner) {
		this.owner = owner;
	}
}
