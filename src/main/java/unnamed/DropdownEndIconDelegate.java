/*
 * Drives the end icon of a text input layout that hosts an exposed dropdown menu backed by an
 * AutoCompleteTextView. setEditText accepts only an AutoCompleteTextView and wires touch and
 * dismiss listeners to it. initAnimators builds the show and hide animators and fetches the
 * AccessibilityManager, which the accessibility-aware methods then read. Icon clicks and
 * accessibility events reach toggleDropdown, which uses lastTouchTime and touchPending to swallow
 * a second toggle arriving within 300 ms. An input type of 0 marks a non-editable field.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownEndIconDelegate extends v11 {
   public final MultiCallback4 touchExplorationListener;
   public AutoCompleteTextView autoCompleteTextView;
   public final ViewClickDispatcherInternals iconClickListener;
   public boolean dropdownOpen;
   public boolean fieldEnabled;
   public final int hideDuration;
   public ValueAnimator hideAnimator;
   public final TimeInterpolator interpolator;
   public final FocusChangeHandlerInternals focusChangeListener;
   public long lastTouchTime;
   public AccessibilityManager accessibilityManager;
   public final int showDuration;
   public ValueAnimator showAnimator;
   public boolean touchPending;

   public DropdownEndIconDelegate(EndIconHost host) {
      super(host);
      this.iconClickListener = new ViewClickDispatcherInternals(this, 8);
      this.focusChangeListener = new FocusChangeHandlerInternals(this, 2);
      this.touchExplorationListener = new MultiCallback4(this, 3);
      // Long.MAX_VALUE makes the elapsed time negative until a real time is recorded, so
      // toggleDropdown treats the pending state as stale.
      this.lastTouchTime = Long.MAX_VALUE;
      // Both durations resolve the same theme attribute and differ only in the value passed: 67
      // for showing and 50 for hiding.
      this.showDuration = CharMatcherBase.resolveDuration(AttrIds.motionDurationShort3, host.getContext(), 67);
      this.hideDuration = CharMatcherBase.resolveDuration(AttrIds.motionDurationShort3, host.getContext(), 50);
      this.interpolator = CharMatcherBase.resolveInterpolator(host.getContext(), AttrIds.motionEasingLinearInterpolator, InterpolationUtils.LINEAR_INTERPOLATOR);
   }

   @Override
   public int getIconContentDescription() {
      return StringIds.exposed_dropdown_menu_content_description;
   }

   @Override
   public boolean isEndIconVisible(int inputType) {
      // The icon is hidden only for input type 0 and shown for every other type.
      return inputType != 0;
   }

   @Override
   public void onEndIconChanged() {
      boolean editable;
      if (this.autoCompleteTextView.getInputType() != 0) {
         editable = true;
      } else {
         editable = false;
      }

      // With touch exploration on, an editable field that lacks focus has its popup dismissed
      // before the deferred post runs.
      if (this.accessibilityManager.isTouchExplorationEnabled() && editable && !this.editText.hasFocus()) {
         this.autoCompleteTextView.dismissDropDown();
      }

      this.autoCompleteTextView.post(new com.facebook.internal.c(this, 10));
   }

   @Override
   public View.OnFocusChangeListener getFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public View.OnClickListener getClickListener() {
      return this.iconClickListener;
   }

   @Override
   public AccessibilityManagerCompat.TouchExplorationStateChangeListener getTouchExplorationListener() {
      return this.touchExplorationListener;
   }

   @Override
   public boolean isFieldEnabled() {
      return this.fieldEnabled;
   }

   @Override
   public boolean isDropdownOpen() {
      return this.dropdownOpen;
   }

   @Override
   public int getIconDrawableRes() {
      return DrawableIds.mtrl_dropdown_arrow;
   }

   @Override
   public void setEditText(EditText text) {
      if (text instanceof AutoCompleteTextView) {
         this.autoCompleteTextView = (AutoCompleteTextView)text;
         this.autoCompleteTextView.setOnTouchListener(new TouchListener(this, 1));
         this.autoCompleteTextView.setOnDismissListener(new DismissListener(this));
         // A threshold of 0 lets the dropdown open with no typed characters.
         this.autoCompleteTextView.setThreshold(0);
         TextInputLayout layout = this.inputLayout;
         layout.setErrorIconDrawable(null);
         boolean editable;
         if (text.getInputType() != 0) {
            editable = true;
         } else {
            editable = false;
         }

         if (!editable && this.accessibilityManager.isTouchExplorationEnabled()) {
            ViewCompat.j0(this.editText, 2);
         }

         layout.setEndIconVisible(true);
      } else {
         throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
      }
   }

   @Override
   public void initAccessibilityNode(AccessibilityNodeInfoCompat info) {
      boolean editable;
      if (this.autoCompleteTextView.getInputType() != 0) {
         editable = true;
      } else {
         editable = false;
      }

      // For a non-editable field, the Spinner class name is passed to the node info.
      if (!editable) {
         info.l(Spinner.class.getName());
      }

      boolean showingHint;
      // On API 26 and later, the wrapped platform node is asked whether hint text is showing;
      // older releases take the answer from f(4).
      if (Build.VERSION.SDK_INT >= 26) {
         showingHint = info.a.isShowingHintText();
      } else {
         showingHint = info.f(4);
      }

      if (showingHint) {
         info.r((CharSequence)null);
      }

   }

   @Override
   public void sendAccessibilityEvent(AccessibilityEvent event) {
      if (this.accessibilityManager.isEnabled()) {
         boolean editable;
         if (this.autoCompleteTextView.getInputType() != 0) {
            editable = true;
         } else {
            editable = false;
         }

         if (!editable) {
            boolean focusedWhileOpen;
            // 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED and 1 is TYPE_VIEW_CLICKED. Focus landing
            // while dropdownOpen is true but no popup shows counts as a click, which brings the
            // flag and the popup back into step.
            if (event.getEventType() == 32768 && this.dropdownOpen && !this.autoCompleteTextView.isPopupShowing()) {
               focusedWhileOpen = true;
            } else {
               focusedWhileOpen = false;
            }

            if (event.getEventType() == 1 || focusedWhileOpen) {
               this.toggleDropdown();
               // Marking touchPending and stamping the time after the toggle makes a
               // toggleDropdown call within 300 ms consume the flag instead of toggling again.
               this.touchPending = true;
               this.lastTouchTime = System.currentTimeMillis();
            }
         }
      }

   }

   @Override
   public void initAnimators() {
      int showTime = this.showDuration;
      TimeInterpolator timeInterpolator = this.interpolator;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.setInterpolator(timeInterpolator);
      animator.setDuration((long)showTime);
      // Show runs 0 to 1 and hide runs 1 to 0, each over its own duration, with the same
      // interpolator and the same kind of update handler.
      animator.addUpdateListener(new AnimatorUpdateHandler(this, 4));
      this.showAnimator = animator;
      int hideTime = this.hideDuration;
      animator = ValueAnimator.ofFloat(1.0F, 0.0F);
      animator.setInterpolator(timeInterpolator);
      animator.setDuration((long)hideTime);
      animator.addUpdateListener(new AnimatorUpdateHandler(this, 4));
      this.hideAnimator = animator;
      animator.addListener(new IndicatorRepeatListener(this, 7));
      // accessibilityManager is assigned only here, so this must run before setEditText,
      // onEndIconChanged, initAccessibilityNode or sendAccessibilityEvent dereference it.
      this.accessibilityManager = (AccessibilityManager)this.context.getSystemService("accessibility");
   }

   @Override
   public void tearDown() {
      // The null check lets tearDown run even if setEditText was never called.
      View view = this.autoCompleteTextView;
      if (view != null) {
         view.setOnTouchListener(null);
         this.autoCompleteTextView.setOnDismissListener(null);
      }

   }

   public void setDropdownOpen(boolean open) {
      // Does nothing when the state is unchanged, so repeated calls with the same value do not
      // restart the animators.
      if (this.dropdownOpen != open) {
         this.dropdownOpen = open;
         this.showAnimator.cancel();
         this.hideAnimator.start();
      }

   }

   public void toggleDropdown() {
      if (this.autoCompleteTextView == null) {
         return;
      }

      // a touch older than 300 ms (or from the future) no longer suppresses the toggle
      long elapsed = System.currentTimeMillis() - this.lastTouchTime;
      boolean stale;
      if (elapsed >= 0L && elapsed <= 300L) {
         stale = false;
      } else {
         stale = true;
      }

      if (stale) {
         this.touchPending = false;
      }

      // Example: an accessibility click at t=1000 toggles the dropdown and sets lastTouchTime to
      // 1000. A call at t=1200 sees 200 ms elapsed, so touchPending survives and is merely
      // cleared. A call at t=1400 sees 400 ms, clears touchPending as stale, and toggles.
      if (!this.touchPending) {
         boolean open = this.dropdownOpen;
         this.setDropdownOpen(!open);
         if (this.dropdownOpen) {
            // Opening focuses the field and shows the popup; closing dismisses it.
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
         } else {
            this.autoCompleteTextView.dismissDropDown();
         }
      } else {
         this.touchPending = false;
      }

   }
}
