/*
 * Click handler on the splash onboarding screen that moves on to the search onboarding screen. It
 * copies the given extras into a new intent, starts that activity through a wrapper that logs the
 * call, and then finishes the splash activity. Mode 0 also sends a SplashOnBoardingClickOutside
 * trace event first; any other mode skips the event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.onboarding.SplashOnboardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class OnboardingSkipClickListener implements View.OnClickListener {
    public final int mode;

    public final SplashOnboardingActivity activity;
    public final Bundle extras;

    public OnboardingSkipClickListener(SplashOnboardingActivity activity, Bundle extras, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final Bundle extras = this.extras;
        final SplashOnboardingActivity activity = this.activity;

        switch (mode) {
            // Only mode 0 sends the trace event; the navigation steps are the same in both
            // branches.
            case 0: {
                MixerBoxUtils.sendTraceEvent(activity, "SplashOnBoardingClickOutside", null);
                Intent intent = new Intent(activity, SearchOnboardingActivity.class);
                intent.putExtras(extras);
                safedkStartActivity(activity, intent);
                // Finishing after the start takes the splash screen off the back stack, so going
                // back does not return to it.
                activity.finish();
                break;
            }
            default: {
                Intent intent = new Intent(activity, SearchOnboardingActivity.class);
                intent.putExtras(extras);
                safedkStartActivity(activity, intent);
                activity.finish();
                break;
            }
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
