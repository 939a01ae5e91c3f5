/*
 * A Runnable run on behalf of a SearchVideoCallback that updates its song selection dialog along
 * one of two paths chosen by the action code. Action 0 ends a failed load; any other code finishes
 * a successful one.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DelayedDialogAction implements Runnable{
    public final SearchVideoCallback host;
    public final int action;

    public DelayedDialogAction(SearchVideoCallback host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override public final void run() {
        switch (this.action) {
            case 0: {
                SelectSongDialogFragment fragment = this.host.fragment;
                if(fragment.progressBar != null)
                    fragment.progressBar.setVisibility(View.GONE);
                Dialog dialog = fragment.getDialog();
                // Dismisses and shows the retry toast only while the dialog is still visible, so a
                // dialog that is already closed is left alone.
                if(dialog != null && dialog.isShowing()) {
                    fragment.dismiss();
                    AppCompatActivity activity = fragment.activity;
                    MixerBoxUtils.showToast(activity, activity.getResources()
                            .getString(R.string.try_again_later), 0);
                }
                return;
            }
        }
        SelectSongDialogFragment fragment = this.host.fragment;
        // OK is enabled only when a song is selected, since a selectedIndex of -1 means none. The
        // adapter and progress bar may not exist yet, hence the null checks.
        fragment.setOkEnabled(fragment.selectedIndex != -1);
        if(fragment.songAdapter != null)
            fragment.songAdapter.setSongs(fragment.songs);

        if(fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);

    }

}
