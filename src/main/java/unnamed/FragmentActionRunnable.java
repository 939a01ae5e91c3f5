/*
 * Runs one of two UI actions against the host's fragment. Code 0 shows a long try-again toast
 * through the fragment's activity, and any other code tells the fragment's loader it has loaded.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FragmentActionRunnable implements Runnable {

    public final PageResponseCallback2 host;
    public final int action;

    public FragmentActionRunnable(PageResponseCallback2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // getActivity is called twice and dereferenced, so this path needs the fragment
                // attached to an activity.
                final Fragment fragment = this.host.fragment;
                MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            }
            default:
                host.fragment.loader.onLoaded();
        }
    }
}
