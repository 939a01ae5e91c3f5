/*
 * On its first attach, removes itself as a listener and then calls ViewCompat.X on the view;
 * detaching is ignored.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {

  @Override
  public final void onViewDetachedFromWindow(View v) {
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    v.removeOnAttachStateChangeListener(this);
    ViewCompat.X(v);
  }
}
