/*
 * A click listener that uses the index fixed at construction to send a click on a settings row to
 * one of the dialog fragment's static handlers, passing the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;

public final class SettingsClickListener implements View.OnClickListener {
	public final int index;
	public final SettingsDialogFragment fragment;

	/**
	 * 생성자입니다.
	 *
	 * @param fragmentIn 프래그먼트
	 * @param index  인덱스
	 */
	public SettingsClickListener(SettingsDialogFragment fragmentIn, int index) {
		this.index = index;
		this.fragment = fragmentIn;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param view 클릭된 뷰
	 */
	@Override
	public final void onClick(View view) {
		// Indices 0 to 4 choose Twitter login, Twitter disconnect confirmation, Facebook login,
		// Facebook disconnect confirmation and Instagram login. Any other index, negatives
		// included, goes to onOtherItemClick.
		switch (this.index) {
			case 0:
				SettingsDialogFragment.loginTwitter(fragment, view);
				break;

			case 1:
				SettingsDialogFragment.confirmTwitterDisconnect(fragment, view);
				break;

			case 2:
				SettingsDialogFragment.loginFacebook(fragment, view);
				break;

			case 3:
				SettingsDialogFragment.confirmFacebookDisconnect(fragment, view);
				break;

			case 4:
				SettingsDialogFragment.loginInstagram(fragment, view);
				break;

			default:
				SettingsDialogFragment.onOtherItemClick(fragment, view);
				break;
		}
	}
}
