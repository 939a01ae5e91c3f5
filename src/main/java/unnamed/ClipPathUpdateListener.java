/*
 * On each animation frame, rebuilds a rounded-rectangle Path on the holder's clippable layout from
 * the stored bounds, then invalidates the layout so it redraws. The Rect is read afresh every
 * frame, and the layout's Path is created once and reused.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class ClipPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final Rect bounds;
  public final ClipLayoutHolder layout;
  public final float cornerRadius;

  public ClipPathUpdateListener(ClipLayoutHolder layout, float cornerRadius, Rect bounds) {
    this.layout = layout;
    this.cornerRadius = cornerRadius;
    this.bounds = bounds;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    ClipLayoutHolder holder = this.layout;
    // getClass() is called only to throw NullPointerException at once if the holder is null.
    holder.getClass();
    // The corner radius shrinks to zero as the animation progresses.
    float radius = (1.0F - animation.getAnimatedFraction()) * cornerRadius;
    ClippableRoundedCornerLayout clippableLayout = holder.clippableLayout;
    clippableLayout.getClass();
    Rect rect = this.bounds;
    float left = rect.left;
    float top = rect.top;
    float right = rect.right;
    float bottom = rect.bottom;
    // A new RectF is built from the Rect on every frame, so any changes made to the shared Rect
    // between frames show up in the next path.
    RectF rectF = new RectF(left, top, right, bottom);
    // The Path is created lazily on the first frame; reset() then drops the previous frame's shape
    // so shapes never pile up.
    if (clippableLayout.b == null) {
      clippableLayout.b = new Path();
    }
    clippableLayout.b.reset();
    clippableLayout.b.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    clippableLayout.b.close();
    // Without invalidate() the new path would not be drawn until some unrelated redraw happened.
    clippableLayout.invalidate();
  }
}
