/*
 * A Runnable holding a kind and an ApiResponseHandler whose owner must be a DialogOwner; each
 * branch works from that owner's context. Kind 0 and any kind other than 1 hide the MainPage
 * progress indicator and show a "try again later" toast. Kind 1 posts BusEvent(7) on the default
 * EventBus and hides progress, but only when the context is a MainPage.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MainPageActionRunnable2 implements Runnable {
	public final int kind;
	public final ApiResponseHandler handler;

	public MainPageActionRunnable2(ApiResponseHandler dialogOwner, int i) {
		this.kind = i;
		this.handler = dialogOwner;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int i = this.kind;
		ApiResponseHandler dialogOwner = this.handler;
		switch (i) {
			case 0:
				// Casting the owner throws ClassCastException if it is not a DialogOwner.
				DialogOwner dialogOwner2 = (DialogOwner) dialogOwner.owner;
				Context applicationContext = dialogOwner2.context;
				if (applicationContext instanceof MainPage) {
					((MainPage) applicationContext).setProgressVisible(false);
				}
				Context applicationContext2 = dialogOwner2.context;
				// The toast is shown even when the context is not a MainPage; only the progress
				// hiding depends on the type check.
				MixerBoxUtils.showToast(applicationContext2, applicationContext2.getResources().getString(R.string.try_again_later), 0);
				return;
			case 1:
				DialogOwner dialogOwner3 = (DialogOwner) dialogOwner.owner;
				Context applicationContext3 = dialogOwner3.context;
				if (applicationContext3 instanceof MainPage) {
					// The event is posted before progress is hidden; when the context is not a
					// MainPage, nothing at all happens.
					EventBus.getDefault().post(new BusEvent(7));
					((MainPage) dialogOwner3.context).setProgressVisible(false);
					return;
				}
				return;
			default:
				DialogOwner dialogOwner4 = (DialogOwner) dialogOwner.owner;
				Context applicationContext4 = dialogOwner4.context;
				if (applicationContext4 instanceof MainPage) {
					((MainPage) applicationContext4).setProgressVisible(false);
				}
				Context applicationContext5 = dialogOwner4.context;
				MixerBoxUtils.showToast(applicationContext5, applicationContext5.getResources().getString(R.string.try_again_later), 0);
				return;
		}
	}
}
