/*
 * Data-binding class for a settings layout whose only bound value is smallTabBar, which decides
 * the tab bar's height. The constructor maps the layout's views into slots, keeps only the tabBar
 * view, registers itself on the root and invalidates everything. setSmallTabBar stores the value
 * and sets dirty bit 0x1, while invalidateAll resets the flags to 0x2; both request a rebind.
 * executeBindings then takes and clears the flags under the lock on this, and when either bit is
 * set it loads the small or normal tab height dimension and writes it into tabBar's layout params.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

public final class FragmentPersonalizedBindingImpl extends FragmentPersonalizedBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings, covering slots 2 to 23; slots 0
     * and 1 are not listed and are read as the root scroll view and tabBar.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_volume, 2);
        VIEW_ID_MAP.put(R.id.tv_volume_type, 3);
        VIEW_ID_MAP.put(R.id.sb_volume, 4);
        VIEW_ID_MAP.put(R.id.tv_lock_screen, 5);
        VIEW_ID_MAP.put(R.id.sw_lock_screen, 6);
        VIEW_ID_MAP.put(R.id.tv_change_bg, 7);
        VIEW_ID_MAP.put(R.id.sw_change_bg, 8);
        VIEW_ID_MAP.put(R.id.tv_repeat_playlists, 9);
        VIEW_ID_MAP.put(R.id.sw_repeat_playlists, 10);
        VIEW_ID_MAP.put(R.id.tv_autoplay, 11);
        VIEW_ID_MAP.put(R.id.sw_autoplay, 12);
        VIEW_ID_MAP.put(R.id.notification_container, 13);
        VIEW_ID_MAP.put(R.id.tv_notification_setting, 14);
        VIEW_ID_MAP.put(R.id.tv_daily_push, 15);
        VIEW_ID_MAP.put(R.id.sw_daily_push, 16);
        VIEW_ID_MAP.put(R.id.tv_editor_push, 17);
        VIEW_ID_MAP.put(R.id.sw_editor_push, 18);
        VIEW_ID_MAP.put(R.id.podcast_container, 19);
        VIEW_ID_MAP.put(R.id.tv_podcast_setting, 20);
        VIEW_ID_MAP.put(R.id.tv_auto_download, 21);
        VIEW_ID_MAP.put(R.id.sw_podcast_auto_download, 22);
        VIEW_ID_MAP.put(R.id.presonalized_pb, 23);
    }
    /**
     * Starts as all bits set, so everything counts as dirty until invalidateAll() first runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final View tabBar;

    public FragmentPersonalizedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The array size 24 is one more than the highest slot, 23, so every index read below is in
        // range.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_ID_MAP);
        LinearLayout notificationContainer = (LinearLayout) bindings[13];
        LinearLayout podcastContainer = (LinearLayout) bindings[19];
        ProgressBar presonalizedPb = (ProgressBar) bindings[23];
        SeekBar sbVolume = (SeekBar) bindings[4];
        Switch swAutoplay = (Switch) bindings[12];
        Switch swChangeBg = (Switch) bindings[8];
        Switch swDailyPush = (Switch) bindings[16];
        Switch swEditorPush = (Switch) bindings[18];
        Switch swLockScreen = (Switch) bindings[6];
        Switch swPodcastAutoDownload = (Switch) bindings[22];
        Switch swRepeatPlaylists = (Switch) bindings[10];
        TextView tvAutoDownload = (TextView) bindings[21];
        TextView tvAutoplay = (TextView) bindings[11];
        TextView tvChangeBg = (TextView) bindings[7];
        TextView tvDailyPush = (TextView) bindings[15];
        TextView tvEditorPush = (TextView) bindings[17];
        TextView tvLockScreen = (TextView) bindings[5];
        TextView tvNotificationSetting = (TextView) bindings[14];
        TextView tvPodcastSetting = (TextView) bindings[20];
        TextView tvRepeatPlaylists = (TextView) bindings[9];
        TextView tvVolume = (TextView) bindings[2];
        TextView tvVolumeType = (TextView) bindings[3];
        this.tabBar = (View) bindings[1];
        // Clears the tag that data binding uses to recognize bound views, once mapping is done;
        // the root view gets the same treatment below.
        this.tabBar.setTag(null);
        ObservableScrollView view0 = (ObservableScrollView) bindings[0];
        view0.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so it can be looked
        // up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs only after tabBar is assigned, since the rebind it requests reads that view.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, dropping any other pending bits, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setSmallTabBar(boolean smallTabBar) {
        this.mSmallTabBar = smallTabBar;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so a change made while a pass
            // runs keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the tab bar changes only through setSmallTabBar.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        float dirtyM = 0.0f;
        boolean hasPendingUpdates = false;
        // Snapshot and reset happen in one locked block, so a bit set between reading and clearing
        // cannot be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hasPendingUpdates = this.mSmallTabBar;

        // The mask 0x3 covers bit 0x1 from setSmallTabBar and bit 0x2 from invalidateAll; with
        // neither set, the final block is skipped too and tabBar keeps its height.
        if ((dirtyFlags & 0x3L) != 0) {



            if ((dirtyFlags & 0x3L) != 0) {
                if(hasPendingUpdates) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
                // Example: after setSmallTabBar(true) the flags are 0x1, 0x1 & 0x3 is 1, and the
                // small tab height is loaded; false loads the normal one.
                if(hasPendingUpdates) {
                    dirtyM = this.tabBar.getResources().getDimension(R.dimen.mainpage_tab_height_small);
                }
                else {
                    dirtyM = this.tabBar.getResources().getDimension(R.dimen.mainpage_tab_height);
                }
        }
        // After invalidateAll(), the flags are 0x2, 0x2 & 0x3 is non-zero, and the height is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.ViewGroup.LayoutParams params = this.tabBar.getLayoutParams();
            // getDimension gives pixels as a float and the cast drops the fraction, so 48.75
            // becomes 48.
            params.height = (int) dirtyM;
            this.tabBar.setLayoutParams(params);
        }
    }
}
