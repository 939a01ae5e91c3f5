/*
 * Runs one of three UI follow-ups for a RadioInfoCallback's fragment, chosen by action. Action 0
 * hides MainPage's progress and shows a try-again toast, action 1 only hides the progress, and any
 * other value shows the toast with last argument 1 instead of 0. Each case returns early when the
 * fragment has no activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FragmentTaskRunnable implements Runnable {
    public final int action;
    public final RadioInfoCallback owner;

    public FragmentTaskRunnable(RadioInfoCallback radioInfoCallback, int action) {
        this.action = action;
        this.owner = radioInfoCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Fragment fragment = this.owner.fragment;
                // getActivity() returns null once the fragment is detached, and then nothing is
                // shown.
                MainPage mainPage = (MainPage) fragment.getActivity();
                if (mainPage == null) return;
                // The activity must be a MainPage, or the cast above throws ClassCastException.
                mainPage.setProgressVisible(false);
                MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later), 0);
                return;
            }
            case 1: {
                // The activity is fetched again for the cast, so this depends on the fragment
                // staying attached between the two calls.
                if (this.owner.fragment.getActivity() == null) return;
                ((MainPage) this.owner.fragment.getActivity()).setProgressVisible(false);
                return;
            }
            default: {
                Fragment fragment = this.owner.fragment;
                if (fragment.getActivity() == null) return;
                MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later), 1);
                return;
            }
        }
    }
}
