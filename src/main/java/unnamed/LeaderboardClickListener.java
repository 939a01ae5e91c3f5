package unnamed;

import android.app.Dialog;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The two header icons of LeaderboardFragment: kind 0 (share icon) shares the app, kind 1
 * (question icon) shows the leaderboard guidance dialog again.
 */
public final class LeaderboardClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;
    public final int kind;

    public LeaderboardClickListener(LeaderboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (kind == 0) {
            MixerBoxUtils.shareApp((MainPage) fragment.getActivity());
        } else {
            Dialog guideDialog = DialogUtils.createGuidanceDialog(fragment.getActivity());
            if (!fragment.getActivity().isFinishing()) {
                guideDialog.show();
            }
        }
    }
}
