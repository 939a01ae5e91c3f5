/*
 * Runs a three-second countdown. When it ends, it makes the interstitial dialog cancelable, shows
 * its close view and dismisses the fragment if it is still added. It then navigates from the main
 * page and sends a trace event. Ticks do nothing, so all the work happens in onFinish.
 */
package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class InterstitialCountdownTimer extends CountDownTimer {
   public final InterstitialDialogFragment dialogFragment;
   public final MainPage mainPage;

   public InterstitialCountdownTimer(MainPage mainPage, InterstitialDialogFragment dialogFragment) {
      // Counts 3000 ms in total with 1000 ms ticks.
      super(3000L, 1000L);
      this.mainPage = mainPage;
      this.dialogFragment = dialogFragment;
   }

   @Override
   public final void onFinish() {
      InterstitialDialogFragment dialogFragment = this.dialogFragment;
      Dialog dialog = dialogFragment.getDialog();
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(true);
         dialog.setCancelable(true);
      }

      InterstitialDialogBinding binding = dialogFragment.binding;
      if (binding == null) {
         // If the helper returns, throw null raises a NullPointerException, so onFinish never goes
         // on without a binding.
         Preconditions2.throwUninitializedProperty("mBinding");
         throw null;
      }

      View closeButton = binding.deleteAdapter;
      closeButton.setVisibility(View.VISIBLE);
      // The fragment is dismissed only while it is still attached; dismissAllowingStateLoss also
      // works after its state has been saved.
      if (dialogFragment.isAdded()) {
         dialogFragment.dismissAllowingStateLoss();
      }

      DelegatingWebViewClient callback = new DelegatingWebViewClient(this, 0);
      MainPage mainPage = this.mainPage;
      Navigator2.navigate(mainPage, callback, false);
      MixerBoxUtils.sendTraceEvent(mainPage, "showACPSIaa", null);
      this.cancel();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
