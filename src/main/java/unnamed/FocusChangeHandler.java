/*
 * Routes a single focus callback to behaviour for search, dialogs, onboarding and a floating
 * player, chosen by the action code.
 */
package unnamed;

import android.view.WindowManager;
import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.search.SearchEditText;

/**
 * One listener for several screens. action picks the case, and target must have the type that case
 * casts to, or a ClassCastException follows. (Actions 0 to 2, library roles of Material's text fields
 * and toggles, are in FocusChangeHandlerInternals.)
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
	public final int action;
	public final Object target;

	public FocusChangeHandler(Object obj, int objectId) {
		this.action = objectId;
		this.target = obj;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		int id = action;
		switch (id)
		{
		// Any action outside 3–6 lands here. It expects a SearchEditText whose context is a
		// MainPage.
		default:
			Context context = ((SearchEditText)target).context;
			// Gaining focus opens the drop-down and notifies the page; losing it closes the
			// drop-down.
			if (hasFocus) {
				MainPage activity = (MainPage)context;
				activity.showDropDown();
				activity.onSearchFieldFocused();
			}
			else {
				((MainPage)context).hideDropDown();
			}
			break;
		case 3:
			ForceEmsDialogFragment forceEmsDialogFragment = (ForceEmsDialogFragment)target;
			if (hasFocus) {
				// Forces the soft keyboard to stay visible while the dialog's field has focus;
				// losing focus changes nothing.
				forceEmsDialogFragment.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
			break;
		case 4:
			OnBoardingActivity onBoardingActivity = (OnBoardingActivity)target;
			if (hasFocus) {
				// With the picker-type setting on, focus turns the yes button into a disabled
				// continue-with-email button and hides the divider.
				if (onBoardingActivity.onBoardingLogin.getUISetting().getChangeAccountPickerType()) {
					onBoardingActivity.binding.yesButton.setText(onBoardingActivity.getString(R.string.continue_with_email));
					onBoardingActivity.binding.yesButton.setEnabled(false);
					onBoardingActivity.binding.divideLayout.setVisibility(View.INVISIBLE);
				}
				if (onBoardingActivity.isLinearAutoComplete && onBoardingActivity.isLinearAutoComplete) {
					onBoardingActivity.binding.emailAutoCompleteSheet.setVisibility(View.VISIBLE);
					onBoardingActivity.binding.alreadyHaveAccountBottomText.setVisibility(View.GONE);
				}
			}
			break;
		case 5:
			SearchOnboardingActivity searchOnboardingActivity = (SearchOnboardingActivity)target;
			// Switches to the list layout only when the screen is in grid mode.
			if (searchOnboardingActivity.gridMode && hasFocus) {
				searchOnboardingActivity.showListLayout();
			}
			break;
		case 6:
			WindowMusicService windowMusicService = (WindowMusicService)target;
			if (hasFocus) {
				// Bit 8 is WindowManager's FLAG_NOT_FOCUSABLE; clearing it lets the floating
				// window take input, and setting it on blur gives input back.
				windowMusicService.playerLayoutParams.flags &= ~8;
				// DispatchRunnable4 with code 26 runs 300 ms later with the service and the
				// focused view.
				view.postDelayed(new DispatchRunnable4(26, windowMusicService, view), 300L);
			}
			else {
				windowMusicService.playerLayoutParams.flags |= 8;
			}
			// Passes the changed flags back through attachView on every focus change, gained or
			// lost.
			windowMusicService.attachView(windowMusicService.windowRootView, windowMusicService.playerLayoutParams);
			break;
		}
	}
}
