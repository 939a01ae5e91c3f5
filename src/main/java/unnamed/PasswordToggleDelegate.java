/*
 * End-icon delegate for a password field: it keeps the attached EditText, offers an eye icon or a
 * caller-supplied one, and builds a single click listener that it hands out on request. Attaching
 * a field and refresh both run updateState. The transformation methods put
 * PasswordTransformationMethod back on the field, one unconditionally and one only for certain
 * input types.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate extends EndIconDelegate {
   public EditText editText;
   public int iconResId;
   public final ViewClickDispatcherInternals clickListener;

   public PasswordToggleDelegate(EndIconHost host, int customIconResId) {
      super(host);
      this.iconResId = rt3.design_password_eye;
      this.clickListener = new ViewClickDispatcherInternals(this, 9);
      // Zero means no custom icon, so rt3.design_password_eye stays the default.
      if (customIconResId != 0) {
         this.iconResId = customIconResId;
      }

   }

   @Override
   public final boolean isIconSupported() {
      return true;
   }

   @Override
   public final int getIconResId() {
      return this.iconResId;
   }

   @Override
   public final int getContentDescriptionResId() {
      return su3.password_toggle_content_description;
   }

   @Override
   public final void onEditTextAttached(EditText editText) {
      this.editText = editText;
      this.updateState();
   }

   @Override
   public final void applyPasswordTransformationIfNeeded() {
      // The match is exact, so an input type carrying any bit beyond one of these four values
      // keeps its current transformation; a null field is skipped.
      EditText editText = this.editText;
      // Only plain password-style input types get the transformation back
      boolean isPasswordInput = editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224);
      if (isPasswordInput) {
         this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }

   }

   @Override
   public final void applyPasswordTransformation() {
      EditText editText = this.editText;
      if (editText != null) {
         editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }

   }

   @Override
   public final View.OnClickListener getOnIconClickListener() {
      return this.clickListener;
   }

   @Override
   public final void refresh() {
      this.updateState();
   }

   @Override
   public final boolean isEndIconVisible() {
      EditText editText = this.editText;
      // True when no field is attached or its text is not masked by a
      // PasswordTransformationMethod; false only while the text is masked.
      return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
   }
}
