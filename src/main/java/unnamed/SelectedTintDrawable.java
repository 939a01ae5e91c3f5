/*
 * Shows one drawable in every state and tints it with tintColor (an SRC_ATOP colour filter) while
 * the state set contains state_selected, clearing the filter otherwise.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectedTintDrawable extends StateListDrawable {
    public final int tintColor;

    public SelectedTintDrawable(Drawable defaultDrawable, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[]{android.R.attr.state_selected}, defaultDrawable);
        addState(new int[]{}, defaultDrawable);
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean isSelected = false;
        for (int i : stateSet) {
            if (i == android.R.attr.state_selected) {
                isSelected = true;
            }
        }
        if (isSelected) {
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        return super.onStateChange(stateSet);
    }

    @Override
    public final boolean isStateful() {
        // Reporting itself as stateful makes views pass it state changes, so onStateChange gets to
        // run.
        return true;
    }

}
