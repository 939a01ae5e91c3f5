package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal kind that R8 merged into CheckedChangeHandler (Material's Chip checked-state
 * relay to its ChipGroup and its own listener). Moved here unchanged when CheckedChangeHandler was
 * split by role; only the constructor name follows the new class name. This class is not part of
 * the build.
 */
public final class CheckedChangeHandlerInternals implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeHandlerInternals(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            default:
                Chip chip = (Chip) target;
                // The group listener is handled before the chip's own listener, so the group is
                // updated before that listener runs.
                CheckableListener listener = chip.l;
                if (listener != null) {
                    AnimatorHolder holder = (AnimatorHolder) listener;
                    boolean z2 = isChecked;
                    if (z2) {
                        // When checked, d() runs only if a(chip) returns true. When unchecked, it
                        // runs only if e(chip, group.e) returns true.
                        if (((CheckableGroup) holder.owner).a(chip)) {
                            ((CheckableGroup) holder.owner).d();
                        }
                    } else {
                        CheckableGroup group = (CheckableGroup) holder.owner;
                        if (group.e(chip, group.e)) {
                            ((CheckableGroup) holder.owner).d();
                        }
                    }
                }

                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }
}
