/*
 * One click listener class serves several views of an OnboardingPage. The index fixed at
 * construction picks the static handler that receives the page and the clicked view: 0 error
 * dismiss, 1 avatar add, 2 avatar image.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.onboarding.OnboardingPage;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingPage page;

    public OnboardingClickListener(OnboardingPage onboardingPage, int index) {
        this.index = index;
        this.page = onboardingPage;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OnboardingPage page = this.page;
        switch (index) {
            case 0:
                OnboardingPage.onErrorDismissClick(page, view);
                return;
            case 1:
                OnboardingPage.onAvatarAddClick(page, view);
                return;
            case 2:
                OnboardingPage.onAvatarImageClick(page, view);
                return;
            // Any index outside 0 to 2 goes to the skip handler.
            default:
                OnboardingPage.onSkipClick(page, view);
                return;
        }
    }
}
