package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;

/**
 * Mode 0 resets the draritra and logs out of Facebook; other modes also refresh points club
 * rewards.
 */
public final class MainPageLauncher implements Runnable {
    public final int mode;
    public final Activity activity;
    /**
     * The activity must really be a MainPage, because run() casts it. Any other FragmentActivity
     * fails with ClassCastException when run() is called.
     */
    public MainPageLauncher (final FragmentActivity activity, final int mode) {

        super ();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run () {

        switch (mode) {
            case 0: {

                DraritraManager2.getInstance().reset();
                // The draritra reset runs before the logout in both branches, so the logout sees
                // the state already cleared.
                AppUtils.logOutFacebook((MainPage) this.activity);
                break;
            }
            default: {

                DraritraManager2.getInstance().reset();
                AppUtils.logOutFacebook((MainPage) this.activity);
                PointsClubRewards.refreshMissions();
                break;
            }
        }
    }
}
