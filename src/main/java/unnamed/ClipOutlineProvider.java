/*
 * Supplies view outlines for three kinds of clipping target, all held as a plain Object, with kind
 * choosing how target is cast. Kind 1 treats it as a RoundRectClipper and sets a rounded
 * rectangle. Kind 2 treats it as a PathClipper and uses its path. Any other kind treats it as a
 * material Chip and delegates to the ChipOutline it holds.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ClipOutlineProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                RoundRectClipper roundRectClipper = (RoundRectClipper) target;
                // With no shape or with empty bounds nothing is set, and the outline is left
                // untouched.
                if (roundRectClipper.shape != null) {
                    if (!roundRectClipper.bounds.isEmpty()) {
                        RectF rectF = roundRectClipper.bounds;
                        // Bounds are truncated to int, so a rect from 10.7 to 20.9 becomes 10 to
                        // 20, while the radius is still computed from the unrounded RectF.
                        int i = (int) rectF.left;
                        int i2 = (int) rectF.top;
                        int i3 = (int) rectF.right;
                        int i4 = (int) rectF.bottom;
                        CornerRadius cornerRadius = roundRectClipper.shape.cornerRadius;
                        outline.setRoundRect(i, i2, i3, i4, cornerRadius.getRadius(rectF));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PathClipper pathClipper = (PathClipper) target;
                // An empty path is skipped rather than set on the outline.
                if (!pathClipper.path.isEmpty()) {
                    outline.setPath(pathClipper.path);
                    return;
                }
                return;
            default:
                ChipOutline chipOutline = ((Chip) target).g;
                if (chipOutline != null) {
                    chipOutline.getOutline(outline);
                    return;
                } else {
                    // With no chip outline helper, alpha 0 makes the outline fully transparent, so
                    // it casts no shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
