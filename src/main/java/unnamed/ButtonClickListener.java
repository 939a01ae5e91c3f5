package unnamed;

import android.view.View;

public final class ButtonClickListener extends AbstractClickListener {
	public final int action;
	public final PlaylistFeedItem2 presenter;

    public ButtonClickListener(PlaylistFeedItem2 presenter, int action) {
        super(0);
	    this.action = action;
        this.presenter = presenter;
    }

	@Override
    public void onClick(View view) {
        // Action 0 opens the user; every other value opens the playlist.
        switch (action) {
            case 0:
                presenter.showUser(presenter.user, "text");
                break;
            default:
                presenter.showContent("text", presenter.playlist);
                break;
        }
    }
}
