/*
 * A bottom sheet callback whose behaviour depends on kind. Kinds 0 and 1 act only when the new
 * state is 5: kind 0 calls cancel on a zu target, and kind 1 passes an av target to
 * av._access$100. Any other kind hands every state to the drag handle view's d.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class BottomSheetCallback2 extends su {
    /**
     * kind decides how target is cast in c, so the two constructor arguments must match. A
     * mismatch raises ClassCastException on the first call that casts target.
     */
    public final int kind;
    public final Object target;

    public BottomSheetCallback2(Object object, int n2) {
        this.kind = n2;
        this.target = object;
    }

    @Override
    public final void b(View view) {
    }

    @Override
    public final void c(int n2, View view) {
        switch (this.kind) {
            case 0:
                // 5 is the hidden state
                if (n2 == 5) {
                    ((zu) this.target).cancel();
                }
                return;
            case 1:
                if (n2 == 5) {
                    av._access$100((av) this.target);
                }
                return;
            default: {
                BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
                int unused = BottomSheetDragHandleView.m;
                handleView.d(n2);
                return;
            }
        }
    }
}
