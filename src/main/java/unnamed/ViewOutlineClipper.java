/*
 * Clips a view to its outline through a ClipOutlineProvider set at construction; compatClipping
 * chooses platform clipping or a plain redraw.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

public final class ViewOutlineClipper extends OutlineClipDelegate {

  public ViewOutlineClipper(View view) {
    setupOutlineProvider(view);
  }

  @Override
  public final boolean isClipToOutline() {
    return compatClipping;
  }

  @Override
  public final void applyOutline(View view) {
    view.setClipToOutline(!compatClipping);

    // Compat mode redraws the view, while platform mode only recomputes its outline.
    if (compatClipping) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  @DoNotInline
  private void setupOutlineProvider(View view) {
    view.setOutlineProvider(
        new ClipOutlineProvider(this, 2));
  }
}
