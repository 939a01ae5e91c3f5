/*
 * Data binding for the main page tabs layout. It maps the layout's views into six slots, with the
 * ViewPager in slot 1 and the root in slot 0, and tracks dirty bits in a long. executeBindings
 * takes and clears those bits under the object lock. When either of the two low bits is set, it
 * sets the pager's bottom padding to the small or normal tab height, depending on smallTabs.
 * invalidateAll marks that padding as dirty and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lanmevia.mb32.R;

public final class MainPageTabsBinding extends ViewPagerDataBinding {

    /**
     * Slots for the views found by id: tabs 2, progress bar 3, block view 4, block progress bar 5.
     * Slots 0 and 1 are not in this map, and the constructor clears the tags of the views in those
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabs, 2);
        sparseIntArray.put(app.draritra.R.id.progress_bar, 3);
        sparseIntArray.put(R.id.block_view, 4);
        sparseIntArray.put(R.id.block_progress_bar, 5);
    }

    public MainPageTabsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six is the slot count, one more than the highest index, 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private MainPageTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ViewPager) bindings[1]);
        ProgressBar blockProgressBar = (ProgressBar) bindings[5];
        ConstraintLayout blockView = (ConstraintLayout) bindings[4];
        ProgressBar tabProgressBar = (ProgressBar) bindings[3];
        TabLayout tabLayout = (TabLayout) bindings[2];
        // Every bit stays set until invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id, so it can be found
        // again from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        float dimension;
        // Flags are read and cleared under the same lock. A change flagged after the clear stays
        // set for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean smallTabs = this.smallTabs;
        long paddingFlags = flags & 3;
        float bottomPadding = 0.0f;
        if (paddingFlags != 0) {
            if (paddingFlags != 0) {
                flags |= smallTabs ? 8L : 4L;
            }
            // The small tab height is used when smallTabs is true; otherwise the normal
            // mainpage_tab_height dimension is used.
            if (smallTabs) {
                dimension = this.viewPager.getResources().getDimension(R.dimen.mainpage_tab_height_small);
            } else {
                dimension = this.viewPager.getResources().getDimension(R.dimen.mainpage_tab_height);
            }
            bottomPadding = dimension;
        }
        if ((flags & 3) != 0) {
            View pager = this.viewPager;
            // Round to whole pixels; a non-zero size never becomes zero
            int bottom = (int) (0.5f + bottomPadding);
            // For example, 24.4 px becomes 24. A padding of 0.3 px rounds to 0 and is raised to 1,
            // and -0.7 px rounds to 0 and becomes -1.
            if (bottom == 0) {
                if (bottomPadding == 0.0f) {
                    bottom = 0;
                } else if (bottomPadding > 0.0f) {
                    bottom = 1;
                } else {
                    bottom = -1;
                }
            }
            // Only the bottom padding changes; the left, top and right padding are read back and
            // kept.
            pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(), bottom);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit counts, so this is true right after construction and after
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the next executeBindings() recomputes the padding.
            this.dirtyFlags = 2L;
        }
        // Asks for executeBindings to run again; the flag value set above makes it recompute the
        // padding.
        requestRebind();
    }

    /** The layout observes no fields. */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The small-tab flag is set through the field, so no variable id is bound here. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
