package unnamed;

import android.view.View;

/**
 * Case 1 of LongClickDispatcher, a long press that does nothing for a NoOpLongClickOwner, a class the tree does not
 * have; nothing in this version constructs it. Moved here unchanged when LongClickDispatcher came into the build; only
 * the class name follows. This class is not part of the build.
 */
public final class LongClickDispatcherUnreached implements View.OnLongClickListener {
    public final int i;

    public final Object owner;

    public LongClickDispatcherUnreached(Object owner, int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = this.i;
        Object target = this.owner;
        switch (action) {
            case 1: {
                ((NoOpLongClickOwner) target).getClass();
                return false;
            }
        }
        return true;
    }
}
