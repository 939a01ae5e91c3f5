package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Told (on the main thread) when one theme of a ThemeManager.downloadThemeList batch has been
 * unpacked. The theme the user picked (selectedItem) is applied as soon as it is in; once no
 * download is left the progress dialog closes, and with refreshList an open theme list is
 * redrawn so its buttons leave the "downloading" state.
 */
public final class ThemeDownloadCallback extends Profile {
    public final String id;
    public final Boolean refreshList;
    public final Context context;
    public final ProgressDialog progressDialog;
    public final String selectedItem;

    public ThemeDownloadCallback(String id, Boolean refreshList, Context context, ProgressDialog progressDialog, String selectedItem) {
        this.id = id;
        this.refreshList = refreshList;
        this.context = context;
        this.progressDialog = progressDialog;
        this.selectedItem = selectedItem;
    }

    @Override
    public final void onComplete() {
        if (this.id.equals(this.selectedItem) && ThemeManager.loadThemeConfig(this.context, this.id) != null) {
            ThemeManager.applyTheme(this.context, this.id);
        }
        synchronized (ThemeManager.downloadingIds) {
            if (!ThemeManager.downloadingIds.isEmpty()) {
                return;
            }
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (Boolean.TRUE.equals(this.refreshList) && this.context instanceof MainPage) {
            Fragment fragment = ((MainPage) this.context).pageState.getCurrentFragment();
            if (fragment instanceof ThemeListFragment && ((ThemeListFragment) fragment).listView != null) {
                BaseAdapter adapter = MixerBoxUtils.findBaseAdapter(((ThemeListFragment) fragment).listView.getAdapter());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
