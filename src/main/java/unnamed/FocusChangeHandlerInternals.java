package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Library-internal roles that R8 merged into FocusChangeHandler (actions 0 to 2: Material's focus
 * clearing for a group of edit texts, a checkable toggle, and the dropdown end-icon delegate). Moved
 * here unchanged when FocusChangeHandler was split by role; only the class name differs. This class
 * is not part of the build.
 */
public final class FocusChangeHandlerInternals implements View.OnFocusChangeListener {
	public final int action;
	public final Object target;

	public FocusChangeHandlerInternals(Object obj, int objectId) {
		this.action = objectId;
		this.target = obj;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		int id = action;
		switch (id)
		{
		case 0:
            // Focus is cleared only when none of the given fields still holds it, so moving
            // between them keeps the state.
            for (EditText editText : (EditText[])target) {
                if (editText.hasFocus()) {
                    return;
                }
            }
            ViewHelper.clearFocusState(view, true);
			break;
		case 1:
			ListToggle listToggle = (ListToggle)target;
			listToggle.setChecked(listToggle.isChecked());
			break;
		case 2:
			DropdownEndIconDelegate dropdownEndIconDelegate = (DropdownEndIconDelegate)target;
			dropdownEndIconDelegate.fieldEnabled = hasFocus;
			dropdownEndIconDelegate.updateState();
			// Losing focus also closes the dropdown and drops any pending touch.
			if (!hasFocus) {
				dropdownEndIconDelegate.setDropdownOpen(false);
				dropdownEndIconDelegate.touchPending = false;
			}
			break;
		}
	}
}
