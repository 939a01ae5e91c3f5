/*
 * Click handler with two targets: an account picker activity, which it finishes with a result
 * intent, or a playlist feed presenter, to which it forwards the click. Each instance is built for
 * one target and leaves the other field null, and onClick branches on whether picker is set.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener extends AbstractClickListener {
	public final int action;
	public final PlaylistFeedItem2 presenter;
	public final com.synelix.mbid.loginsdk.AccountPickerActivity picker;

    /**
     * The account picker's buttons: action 0 continues with the shown account (result action 2
     * with its data under keyExtraMBIDInfo), any other action skips it (result action 1).
     */
    public ButtonClickListener(com.synelix.mbid.loginsdk.AccountPickerActivity picker, int action) {
        super(0);
        this.action = action;
        this.presenter = null;
        this.picker = picker;
    }

    /**
     * Presenter buttons: action 0 opens the presenter's user through onDjClicked, and any other
     * action opens its playlist; both calls pass the string "text".
     */
    public ButtonClickListener(PlaylistFeedItem2 presenter, int action) {
        super(0);
	    this.action = action;
        this.presenter = presenter;
        this.picker = null;
    }

	@Override
    public void onClick(View view) {
        if (picker != null) {
            android.content.Intent result = new android.content.Intent();
            if (action == 0) {
                result.putExtra("keyExtraAction", 2);
                result.putExtra("keyExtraMBIDInfo", picker.accountUserData);
            } else {
                result.putExtra("keyExtraAction", 1);
            }
            // RESULT_OK is used in both branches, so the caller tells continue from skip only by
            // keyExtraAction; the result is set before finish so it is delivered.
            picker.setResult(android.app.Activity.RESULT_OK, result);
            picker.finish();
            // The presenter field is null for picker instances, so the method must stop here.
            return;
        }
        switch (action) {
            case 0:
                presenter.onDjClicked(presenter.user, "text");
                break;
            default:
                presenter.onPlaylistClicked("text", presenter.playlist);
                break;
        }
    }
}
