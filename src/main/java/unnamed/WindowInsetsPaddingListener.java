/*
 * Adds window inset amounts to a shared padding record and applies it to the view with
 * setPaddingRelative. It then passes the view, the insets and the same record to the next
 * listener, returning that listener's result or the insets unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements d75 {
   public final boolean padTop;
   public final boolean padStart;
   public final boolean padEnd;
   public final d75 next;

   @Override
   public final WindowInsetsCompat a(View view, WindowInsetsCompat insets, e75 padding) {
      if (this.padTop) {
         padding.d += insets.h();
      }

      // In right-to-left layouts the i() amount goes to c and the j() amount goes to a, the
      // reverse of left-to-right. padTop adds h() to d, the bottom argument.
      boolean rtl = f75.f(view);

      if (this.padStart) {
         if (rtl) {
            padding.c += insets.i();
         } else {
            padding.a += insets.i();
         }
      }

      if (this.padEnd) {
         if (rtl) {
            padding.a += insets.j();
         } else {
            padding.c += insets.j();
         }
      }

      ViewCompat.setPaddingRelative(view, padding.a, padding.b, padding.c, padding.d);
      d75 next = this.next;
      WindowInsetsCompat result;
      if (next != null) {
         result = next.a(view, insets, padding);
      } else {
         result = insets;
      }

      return result;
   }

   public WindowInsetsPaddingListener(boolean padTop, boolean padStart, boolean padEnd, cb0 next) {
      this.padTop = padTop;
      this.padStart = padStart;
      this.padEnd = padEnd;
      this.next = next;
   }
}
