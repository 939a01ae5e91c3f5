package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Kind 12 of DispatchRunnable, which is constructed nowhere in this version of the app, moved here
 * verbatim from DispatchRunnable.run. It uses a class that exists nowhere, so this file is left
 * out of the build.
 */
public final class DispatchRunnableUnreached implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;

    public DispatchRunnableUnreached(int i, int i2, Object o) {
        this.kind = i2;
        this.target = o;
        this.code = i;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object target = this.target;
        switch (kind) {
            case 12:
                ContentFragment contentFragment = (ContentFragment) target;
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ((ConstraintLayout) contentFragment.binding.root).getLayoutParams();
                layoutParams2.setMargins(0, code, 0, 0);
                ((ConstraintLayout) contentFragment.binding.root).setLayoutParams(layoutParams2);
                return;
        }
    }
}
