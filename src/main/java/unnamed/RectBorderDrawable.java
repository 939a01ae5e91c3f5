/*
 * Rectangle overlay shape centred on the origin. Its bounds are rebuilt from a rect both at
 * construction and on every layout change. draw shifts them by the given position and grows them
 * by the stroke width on each side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class RectBorderDrawable implements OverlayShape {
   public int strokeWidth;
   /**
    * When true, the width is forced to Integer.MAX_VALUE, so the rectangle spans horizontally
    * beyond any canvas.
    */
   public boolean matchParent = false;
   public int width = 0;
   public int height = 0;
   public Rect bounds;

   @Override
   public final void draw(Canvas canvas, Paint paint, int x, int y) {
      // An empty bounds rect, such as one of zero height, draws nothing.
      if (!this.bounds.isEmpty()) {
         // Bounds -50,-20,50,20 drawn at x 100, y 200 with stroke 4 give a rectangle from 46,176
         // to 154,224.
         canvas.drawRect((float)(this.bounds.left + x - this.strokeWidth), (float)(this.bounds.top + y - this.strokeWidth), (float)(this.bounds.right + x + this.strokeWidth), (float)(this.bounds.bottom + y + this.strokeWidth), paint);
      }
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final void setStrokeWidth(int strokeWidth) {
      this.strokeWidth = strokeWidth;
   }

   public RectBorderDrawable(Rect rect, boolean matchParent) {
      this.matchParent = matchParent;
      this.height = rect.height();
      if (matchParent) {
         this.width = Integer.MAX_VALUE;
      } else {
         this.width = rect.width();
      }

      // Integer division halves each side. A 101 by 51 rect gives -50,-25,50,25, one pixel smaller
      // each way. With matchParent the half-width is 1073741823.
      this.bounds = new Rect(-this.width / 2, -this.height / 2, this.width / 2, this.height / 2);
   }

   @Override
   public final void onLayoutChanged(BoundsSource source) {
      ViewLocationProvider provider = (ViewLocationProvider)source;
      // Only the size of the window bounds is used, not their position.
      Rect rect = provider.getWindowBounds();
      this.height = rect.height();
      if (this.matchParent) {
         this.width = Integer.MAX_VALUE;
      } else {
         this.width = rect.width();
      }

      this.bounds = new Rect(-this.width / 2, -this.height / 2, this.width / 2, this.height / 2);

   }
}
