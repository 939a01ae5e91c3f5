/*
 * An array adapter for a MaterialAutoCompleteTextView's dropdown that highlights the row whose
 * text equals the field's current text. updateColorStates derives two color lists, rippleColors
 * and iconTint, from the view's m list and l value, and getView applies them to the matching row.
 * That row gets a solid l background, which is tinted and wrapped in a ripple when m is set. Every
 * other row has its background cleared, so a recycled row drops an earlier highlight.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class TintedDropdownAdapter extends ArrayAdapter<String> {
    public TintedDropdownAdapter(
            MaterialAutoCompleteTextView dropdownView, Context context, int layout, String[] stringArray) {
        super(context, layout, stringArray);
        this.dropdownView = dropdownView;
        updateColorStates();
    }

    public final MaterialAutoCompleteTextView dropdownView;

    public ColorStateList rippleColors;
    public ColorStateList iconTint;

    /**
     * Runs once from the constructor; if the view's m or l changes later, this must be called
     * again before rows show the new colors.
     */
    public final void updateColorStates() {
        MaterialAutoCompleteTextView dropdownView = this.dropdownView;
        // When m is null, both derived lists end up null and a matching row gets a plain color
        // background with no ripple.
        ColorStateList background = dropdownView.m;

        if (background != null) {
            // Takes m's pressed-state color, or transparent when m defines none for that state.
            int alpha = background.getColorForState(new int[] {android.R.attr.state_pressed}, Color.TRANSPARENT);

            // Pressed rows show that color; the empty state set makes every other state
            // transparent.
            rippleColors =
                    new ColorStateList(
                            new int[][] {
                                new int[] {android.R.attr.state_pressed}, new int[] {}
                            },
                            new int[] {alpha, Color.TRANSPARENT});
        } else {
            rippleColors = null;
        }

        // The tint list is built only when l is not fully transparent and m exists.
        if (dropdownView.l != Color.TRANSPARENT && background != null) {
            // A negative attribute means that state must be absent, so these sets match selected
            // or hovered rows only while they are not pressed.
            int checkedList[] =
                    new int[] {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int selectedList[] =
                    new int[] {android.R.attr.state_hovered, -android.R.attr.state_pressed};

            int checkedColor = background.getColorForState(checkedList, Color.TRANSPARENT);
            int selectedColor = background.getColorForState(selectedList, Color.TRANSPARENT);

            // ColorStateList picks the first set that matches, so selected wins over hovered and
            // the empty set falls back to plain l. Each state color comes from ColorUtils.i
            // applied to m's color for that state and l.
            iconTint =
                    new ColorStateList(
                            new int[][] {
                                checkedList, selectedList, new int[] {}
                            },
                            new int[] {
                                ColorUtils.i(checkedColor, dropdownView.l),
                                ColorUtils.i(selectedColor, dropdownView.l),
                                dropdownView.l
                            });
        } else {
            iconTint = null;
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or recycles the row and sets the item's string on it.
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Compares the row's string with the field contents; duplicate entries in the array
            // all match and all get highlighted.
            boolean checked = dropdownView.getText().toString().contentEquals(textView.getText());
            Drawable background = null;
            if (checked && dropdownView.l != Color.TRANSPARENT) {
                // If the color is 100% transparent, skip tinting. Prevents tinting the transparent
                // color if
                // total transparency is requested.
                background = new ColorDrawable(dropdownView.l);
                // Reaching here means m is set and l is not transparent, the same conditions that
                // built iconTint, so the tint list is non-null.
                if (rippleColors != null) {
                    DrawableCompat.setTintList(background, iconTint);
                    // The ripple wraps the tinted color layer, so presses draw over the highlight.
                    background =
                            new RippleDrawable(rippleColors, background, /* mask= */ null);
                }
            }
            // Passing null clears a background left on a recycled row that was highlighted before.
            ViewCompat.setBackground(textView, background);
        }
        return view;
    }
}
