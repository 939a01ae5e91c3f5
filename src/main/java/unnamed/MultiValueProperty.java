/*
 * One Float-valued Property class that serves nine properties, chosen by index. Indexes 0 to 3 are
 * a view's width, height, start padding and end padding; 4 and 5 are fields of m30; 6 is a field
 * of rx0; 7 drives nd2; and any higher index drives pd2. set and get switch on index, sending view
 * cases to setViewValue and getViewValue and m30 cases to setIndicatorValue. Several cases turn a
 * 0 to 1 fraction into a playtime and redraw through invalidateSelf.
 */
package unnamed;

import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.Arrays;

public final class MultiValueProperty extends Property {
   public final int index;

   @Override
   public final void set(Object target, Object value) {
      switch(this.index) {
      case 0:
         this.setViewValue((View)target, (Float)value);
         break;
      case 1:
         this.setViewValue((View)target, (Float)value);
         break;
      case 2:
         this.setViewValue((View)target, (Float)value);
         break;
      case 3:
         this.setViewValue((View)target, (Float)value);
         break;
      case 4:
         this.setIndicatorValue((m30)target, (Float)value);
         break;
      case 5:
         this.setIndicatorValue((m30)target, (Float)value);
         break;
      case 6: {
         rx0 drawable = (rx0)target;
         float fraction = (Float)value;
         // Redraws only when the value actually changes.
         if(drawable.j != fraction) {
            drawable.j = fraction;
            drawable.invalidateSelf();
         }
         break;
      }
      case 7: {
         nd2 delegate = (nd2)target;
         float fraction = (Float)value;
         delegate.i = fraction;
         // Playtime is truncated to whole units: fraction 0.5 gives 166, and progress 166/667 is
         // about 0.249.
         int playtime = (int)(fraction * 333.0F);
         float[] points = delegate.b;
         points[0] = 0.0F;
         float progress = (float)(playtime - 0) / 667;
         FastOutSlowInInterpolator interpolator = delegate.e;
         points[1] = interpolator.getInterpolation(progress);
         points[2] = points[1];
         // The offset equals 333/667, so the second pair of points follows the first by the full
         // 333-unit span.
         float interpolation = interpolator.getInterpolation(progress + 0.49925038F);
         points[4] = interpolation;
         points[3] = interpolation;
         points[5] = 1.0F;
         // A pending colour change is applied once: colours shift one slot back, and slot 0 takes
         // the value om1.l makes from palette entry f.c[g].
         if(delegate.h && interpolation < 1.0F) {
            int[] colors = delegate.c;
            colors[2] = colors[1];
            colors[1] = colors[0];
            colors[0] = om1.l(delegate.f.c[delegate.g], delegate.a.l);
            delegate.h = false;
         }

         delegate.a.invalidateSelf();
         break;
      }
      default: {
         pd2 delegate = (pd2)target;
         float fraction = (Float)value;
         delegate.j = fraction;
         int playtime = (int)(fraction * 1800.0F);

         for(int line = 0; line < 4; ++line) {
            // Each of the four lines has its own delay m and duration l, and results are clamped
            // to 0 to 1. The arrays must hold at least four entries.
            float progress = (float)(playtime - pd2.m[line]) / pd2.l[line];
            delegate.b[line] = Math.max(0.0F, Math.min(1.0F, delegate.f[line].getInterpolation(progress)));
         }

         if(delegate.i) {
            int color = om1.l(delegate.g.c[delegate.h], delegate.a.l);
            Arrays.fill(delegate.c, color);
            delegate.i = false;
         }

         delegate.a.invalidateSelf();
      }
      }

   }

   public final void setIndicatorValue(m30 delegate, Float value) {
      switch(this.index) {
      case 4: {
         float fraction = value;
         delegate.i = fraction;
         // Fraction 1 gives playtime 5400 and rotation 1520; points[0] starts 20 below points[1].
         int playtime = (int)(5400.0F * fraction);
         float rotation = fraction * 1520.0F;
         float[] points = delegate.b;
         points[0] = -20.0F + rotation;
         points[1] = rotation;
         FastOutSlowInInterpolator interpolator = delegate.f;

         for(int step = 0; step < 4; ++step) {
            // FastOutSlowInInterpolator clamps inputs outside 0 to 1, so each of the four steps
            // adds between 0 and 250 to each point.
            points[1] += interpolator.getInterpolation((float)(playtime - m30.l[step]) / 667.0F) * 250.0F;
            points[0] += interpolator.getInterpolation((float)(playtime - m30.m[step]) / 667.0F) * 250.0F;
         }

         // j, set through index 5, pulls points[0] toward points[1]: 0 leaves it in place and 1
         // makes them equal. Both points are then divided by 360.
         points[0] += (points[1] - points[0]) * delegate.j;
         points[0] /= 360.0F;
         points[1] /= 360.0F;

         for(int step = 0; step < 4; ++step) {
            float progress = (float)(playtime - m30.n[step]) / 333;
            // Only the first step whose 333-unit window contains playtime sets colour 0, blending
            // palette entry step plus h with the next one. The modulo wraps, so with three
            // colours, step 2 and h 2 blend entries 1 and 2.
            if(progress >= 0.0F && progress <= 1.0F) {
               int colorIndex = step + delegate.h;
               tr spec = delegate.g;
               int[] colors = spec.c;
               int startIndex = colorIndex % colors.length;
               int endIndex = (startIndex + 1) % colors.length;
               int startColor = om1.l(colors[startIndex], delegate.a.l);
               int endColor = om1.l(spec.c[endIndex], delegate.a.l);
               delegate.c[0] = zf.a(interpolator.getInterpolation(progress), startColor, endColor);
               break;
            }
         }

         delegate.a.invalidateSelf();
         break;
      }
      default:
         // Index 5 only stores j, which the next index 4 update reads; no redraw is requested
         // here.
         delegate.j = value;
      }

   }

   public final void setViewValue(View view, Float value) {
      switch(this.index) {
      case 0:
         view.getLayoutParams().width = value.intValue();
         // Changing layout params has no visible effect until a layout pass is requested.
         view.requestLayout();
         break;
      case 1:
         view.getLayoutParams().height = value.intValue();
         view.requestLayout();
         break;
      case 2:
         // Relative padding keeps start and end correct in right-to-left layouts, and the other
         // three sides are carried over unchanged.
         ViewCompat.setPaddingRelative(view, value.intValue(), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
         break;
      default:
         ViewCompat.setPaddingRelative(view, ViewCompat.getPaddingStart(view), view.getPaddingTop(), value.intValue(), view.getPaddingBottom());
      }

   }

   @Override
   public final Object get(Object target) {
      switch(this.index) {
      case 0:
         return this.getViewValue((View)target);
      case 1:
         return this.getViewValue((View)target);
      case 2:
         return this.getViewValue((View)target);
      case 3:
         return this.getViewValue((View)target);
      case 4:
         return ((m30)target).i;
      case 5:
         return ((m30)target).j;
      case 6:
         return ((rx0)target).b();
      case 7:
         return ((nd2)target).i;
      default:
         return ((pd2)target).j;
      }
   }

   public final Float getViewValue(View view) {
      switch(this.index) {
      case 0:
         return Float.valueOf((float)view.getLayoutParams().width);
      case 1:
         return Float.valueOf((float)view.getLayoutParams().height);
      case 2:
         return Float.valueOf((float)ViewCompat.getPaddingStart(view));
      default:
         return Float.valueOf((float)ViewCompat.getPaddingEnd(view));
      }
   }

   public MultiValueProperty(String name, int index) {
      super(Float.class, name);
      this.index = index;
   }
}
