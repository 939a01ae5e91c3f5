/*
 * Data binding for a tab layout. The constructor maps six views from the root, keeps the tab bar
 * and an included divider binding, tags the root with this binding and marks everything dirty
 * through h. d then applies pending changes by setting the tab bar height from the small flag. g
 * reports whether this binding or its divider still has pending work.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

public final class TabLayoutBinding extends ViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags = -1L;
    public final ViewBindingBase3 divider;
    public final View tabBar;

    public TabLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Slot numbers follow the static tables: slot 3 holds the included divider, and slots 4
        // and 5 hold the views mapped by id.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 6, INCLUDED_LAYOUTS, SPARSE_IDS);
        LinearLayout questions = (LinearLayout)bindings[5];
        TextView title = (TextView)bindings[4];
        ((ObservableScrollView)bindings[0]).setTag((Object)null);
        ((LinearLayout)bindings[1]).setTag((Object)null);
        this.divider = (ViewBindingBase3)bindings[3];
        if(this.divider != null) {
            this.divider.k = this;
        }
        this.tabBar = (View)bindings[2];
        this.tabBar.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.h();
    }

    public final void d() {
        float dimension = 0.0F;
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change marked during this pass stays set
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Resources resources = null;
        int dimenId = 0;
        boolean small = this.mSmall;
        // The mask 3 tests bits 0 and 1; after h sets the flags to 2, d computes 2 & 3 = 2 and
        // applies the height.
        long changed = dirtyFlags & 3L;
        if(changed != 0L) {
            if(changed != 0L) {
                dirtyFlags |= small?8L:4L;
            }

            if(small) {
                resources = this.tabBar.getResources();
                dimenId = R.dimen.mainpage_tab_height_small;
            } else {
                resources = this.tabBar.getResources();
                dimenId = R.dimen.mainpage_tab_height;
            }

            // getDimension returns a pixel value for the current display as a float, and setHeight
            // receives that float.
            dimension = resources.getDimension(dimenId);
        }

        if((dirtyFlags & 3L) != 0L) {
            AccountUtils.setHeight(this.tabBar, dimension);
        }

        this.divider.e();
    }

    public final boolean g() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.divider.g()) {
            return true;
        } else {
            return false;
        }
    }

    public final void h() {
        synchronized(this) {
            // This assignment overwrites rather than ORs, so the initial -1 becomes just bit 1.
            this.mDirtyFlags = 2L;
        }

        this.divider.h();
        this.k();
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"listitem_simple_divider"}, new int[]{3}, new int[]{R.layout.listitem_simple_divider});
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(app.draritra.R.id.title, 4);
        SPARSE_IDS.put(R.id.questions, 5);
    }
}
