package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

// Runs a deferred action on a time bar (type 0) or on a player control view (any other type)
public final class ViewActionRunnable implements Runnable {

	public final int type;
	public final View view;

	public ViewActionRunnable(View view, int type) {
		this.type = type;
		this.view = view;
	}

	@Override
	public final void run() {
		int type = this.type;
		View view = this.view;

		// Type 0 casts the view to DefaultTimeBar; any other value casts to
		// StyledPlayerControlView, so a mismatched view throws ClassCastException.
		switch(type) {
			default:
				StyledPlayerControlView.b((StyledPlayerControlView) view);
				break;
			case 0:
				DefaultTimeBar.a((DefaultTimeBar) view);
				break;
		}
	}
	

}
