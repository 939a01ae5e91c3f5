/*
 * Keeps an EndIconState in step with the EditText of a TextInputLayout. When the layout's EditText
 * changes, it moves the state's text watcher and delegate wiring to the new field.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputHelper {
   public final EndIconState state;

   public final void attachEditText(TextInputLayout layout) {
      EndIconState state = this.state;
      // If the EditText is the same, there is nothing to redo, so calling again does nothing.
      if (state.editText != layout.getEditText()) {
         TextView current = state.editText;
         if (current != null) {
            current.removeTextChangedListener(state.textWatcher);
            // The old field's focus listener is cleared only if it is still the delegate's, so a
            // listener set by other code stays in place.
            if (state.editText.getOnFocusChangeListener() == state.getDelegate().getOnFocusChangeListener()) {
               state.editText.setOnFocusChangeListener(null);
            }
         }

         EditText editText = layout.getEditText();
         // state.editText is updated before the delegate is notified, so the delegate sees the new
         // field; a null field gets no watcher.
         state.editText = editText;
         if (editText != null) {
            editText.addTextChangedListener(state.textWatcher);
         }

         state.getDelegate().onEditTextAttached(state.editText);
         state.applyDelegate(state.getDelegate());
      }
   }

   public TextInputHelper(EndIconState state) {
      this.state = state;
   }
}
