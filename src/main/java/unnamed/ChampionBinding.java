/*
 * Binds a fixed layout that has no variables. A static table gives each of ten child view ids a
 * slot in the array that mapBindings fills. The private constructor casts those slots to their
 * view types and hands slot 7 to the base class. One dirty flag, guarded by the instance lock,
 * records whether a rebind is pending, and construction ends by marking it dirty through h().
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;

public final class ChampionBinding extends BaseFrameBinding {

    /**
     * Slot numbers start at 1 because slot 0 holds the root view. This is why the public
     * constructor asks mapBindings for 11 slots, covering 0 through 10.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 (all bits set), becomes 1 once the constructor calls h(), and is cleared to 0
     * by d().
     */
    public long dirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.champion_header, 1);
        viewIds.put(R.id.leaderboard_button_container, 2);
        viewIds.put(R.id.iv_share, 3);
        viewIds.put(R.id.iv_question, 4);
        viewIds.put(R.id.iv_champion, 5);
        viewIds.put(R.id.leaderboard_top3, 6);
        viewIds.put(R.id.tabs_host, 7);
        viewIds.put(R.id.tabs, 8);
        viewIds.put(R.id.viewpager, 9);
        viewIds.put(app.draritra.R.id.progress_bar, 10);
    }

    public ChampionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIds));
    }

    private ChampionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 7 must be a FrameLayout. A layout with another view type at that id throws
        // ClassCastException here, as do the other casts below.
        super(dataBindingComponent, view, (FrameLayout) objArr[7]);
        this.dirtyFlags = -1;

        RelativeLayout championHeader = (RelativeLayout) objArr[1];
        ImageView championImage = (ImageView) objArr[5];
        ImageView questionImage = (ImageView) objArr[4];
        ImageView shareImage = (ImageView) objArr[3];
        LinearLayout buttonContainer = (LinearLayout) objArr[2];
        ObservableListView top3List = (ObservableListView) objArr[6];
        ProgressBar progressBar = (ProgressBar) objArr[10];
        TabLayout tabs = (TabLayout) objArr[8];
        ViewPager viewPager = (ViewPager) objArr[9];
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the constructor's -1 and the 1 set by
            // h().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        // Overwrites the flag rather than adding a bit to it, and calls k() only after the lock is
        // released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        k();
    }
}
