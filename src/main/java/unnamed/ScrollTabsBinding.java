/*
 * Data binding for a layout with a scroll view, a tab indicator and a linear layout, whose only
 * bound value is the indicator's height. The constructor maps the views, tags the root and calls
 * invalidateAll, which marks bit 2 dirty and requests a rebind. executeBindings then clears the
 * flags and sets the small or normal tab height depending on the inherited dirty field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

public final class ScrollTabsBinding extends ScopedDataBinding {

    public static final SparseIntArray sViewsWithIds;
    public final View tabIndicator;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 2 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 2);
    }

    public ScrollTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Three bindings are mapped: index 0 is the scroll view, 1 the tab indicator, and 2 the
        // view registered for linear_layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                null,
                sViewsWithIds
        ));
    }

    private ScrollTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ((ObservableScrollView) bindings[0]).setTag(null);

        tabIndicator = (View) bindings[1];
        tabIndicator.setTag(null);
        // Tags the root with this binding under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = ScrollTabsBinding.this.dirtyFlags;
            ScrollTabsBinding.this.dirtyFlags = 0L;
        }

        boolean dimModified = ScrollTabsBinding.this.dirty;
        float tabHeight = 0.0F;

        // With flags 2 after invalidateAll, flags & 3 is 2, so the height is computed and applied;
        // with flags 0 nothing changes.
        long conditionMask = flags & 3L;
        if (conditionMask != 0L) {
            if (conditionMask != 0L) {
                // Bits 8 and 4 are added only to the local copy and are never read again.
                flags |= dimModified ? 8L : 4L;
            }

            if (dimModified) {
                tabHeight = ScrollTabsBinding.this.tabIndicator
                        .getResources()
                        .getDimension(R.dimen.mainpage_tab_height_small);
            } else {
                tabHeight = ScrollTabsBinding.this.tabIndicator
                        .getResources()
                        .getDimension(R.dimen.mainpage_tab_height);
            }
        }

        if ((flags & 3L) != 0L) {
            AccountUtils.setHeight(ScrollTabsBinding.this.tabIndicator, tabHeight);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return ScrollTabsBinding.this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
