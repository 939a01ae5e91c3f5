/*
 * One listener serves two screens, chosen by mode. Mode 0 measures a view on the main page once
 * and hands a derived height to the page. Any other mode sets an onboarding bottom sheet's peek
 * height once the sheet has a height. Both paths unregister the listener themselves, so it must be
 * added to the tree observer of the view it later removes itself from.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Mode 0 takes the main-page path, and every other value takes the onboarding path.
     */
    public final int mode;

    public final AppCompatActivity activity;

    /**
     * This is a View in mode 0 and a BottomSheetBehavior in other modes. The activity must match,
     * as MainPage or OnBoardingActivity, or the casts throw ClassCastException.
     */
    public final Object target;


    public GlobalLayoutListener(AppCompatActivity activity, Object target, int kind) {
        this.mode = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int status = this.mode;
        AppCompatActivity activity = this.activity;
        Object obj = this.target;
        switch (status) {
            case 0:
                all((View) obj,(MainPage) activity);
                break;
            default:
                one((OnBoardingActivity) activity,(BottomSheetBehavior) obj);
                break;
        }
    }

    private void all(View view,  MainPage act) {
        // Removing the listener first makes this path run only on the first layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MainPage activity = (MainPage)act;
        // Converts 26 dp to pixels and rounds. At a density of 2.0 this is 52 px, so a view
        // measured at 100 px gives 152.
        int defMotionUneasiness = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                26.0F,
                activity.getResources().getDisplayMetrics()
        ));
        int rectHeight = defMotionUneasiness + view.getMeasuredHeight();
        activity.failedCount = rectHeight;
        MainPage.reschedulePendingAlarm(activity.failedCount);
    }

    private void one(final OnBoardingActivity activity,  final BottomSheetBehavior sheetBehavior) {
        // A zero height means the sheet has not been laid out yet. The listener then stays
        // registered and tries again on the next layout pass.
        if (activity.binding.bottomSheet.getHeight() != 0) {
            int height = activity.binding.bottomSheet.getHeight();
            sheetBehavior.setPeekHeight(height);
            activity.binding.bottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

}
