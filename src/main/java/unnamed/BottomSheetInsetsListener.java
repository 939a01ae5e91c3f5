/*
 * Applies window insets to a bottom sheet view, with each step gated by a flag on the
 * BottomSheetBehavior. It stores inset values on the behavior, adds inset-based padding on the
 * bottom and sides, and may set side and top margins. New padding is always built from the initial
 * padding passed in, not the current padding, so repeated inset dispatches do not stack. The
 * insets are returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener
implements InsetsListener {
public final BottomSheetBehavior behavior;
public final boolean extendsPaddingInsets;

   @Override
   public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, InitialPadding initialPadding) {
      Insets insets = windowInsetsCompat.e(7);
      Insets gestureInsets = windowInsetsCompat.e(32);
      BottomSheetBehavior bottomSheetBehavior = this.behavior;
      bottomSheetBehavior.w = insets.b;
      // In right-to-left layouts the initial start and end paddings swap sides, so the initial end
      // padding goes on the left.
      boolean rtl = ViewLayoutUtils.isRtl(view);
      boolean layoutChanged = false;
      // Each padding side defaults to the view's current value and is replaced only when the
      // matching behavior flag is set.
      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      if (bottomSheetBehavior.o) {
         bottomSheetBehavior.v = windowInsetsCompat.h();
         paddingBottom = bottomSheetBehavior.v + initialPadding.bottom;
      }
      if (bottomSheetBehavior.p) {
         paddingLeft = (rtl ? initialPadding.end : initialPadding.start) + insets.a;
      }
      if (bottomSheetBehavior.q) {
         paddingRight = (rtl ? initialPadding.start : initialPadding.end) + insets.c;
      }
      ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      // Margins are written only when they differ, and layoutChanged records this, so
      // setLayoutParams, which requests a new layout, runs at most once and only when a margin
      // changed.
      if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != insets.a) {
         marginLayoutParams.leftMargin = insets.a;
         layoutChanged = true;
      }
      if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != insets.c) {
         marginLayoutParams.rightMargin = insets.c;
         layoutChanged = true;
      }
      if (bottomSheetBehavior.u && marginLayoutParams.topMargin != insets.b) {
         marginLayoutParams.topMargin = insets.b;
         layoutChanged = true;
      }
      if (layoutChanged) {
         view.setLayoutParams(marginLayoutParams);
      }
      // Top padding is kept as it is; only bottom, left and right can come from the insets.
      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      if (this.extendsPaddingInsets) {
         bottomSheetBehavior.m = gestureInsets.d;
      }
      // O() is called only on the paths that may have written v or m.
      if (bottomSheetBehavior.o || this.extendsPaddingInsets) {
         bottomSheetBehavior.O();
      }
      return windowInsetsCompat;
   }

   public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean extendsPaddingInsets) {
      this.behavior = bottomSheetBehavior;
      this.extendsPaddingInsets = extendsPaddingInsets;
   }
}
