/*
 * Shows and hides an ad or loading area in one of several fragments, with the fragment type chosen
 * by kind: 0 select-song dialog, 1 playlist, 2 radio, 3 playlist sort, 4 vector list, 5 social
 * wall. showAd and hideAd set isAdVisible and change the matching view, either directly or by
 * posting a runnable to it. shouldShowAd allows a show only while openAcp is set, nothing is
 * visible and the fragment has content.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public final class VisibilityController extends ScrollAdHolder {
	// Selects which fragment type this controller drives.
	public int kind;
	/**
	 * Cast to the class that kind selects, so a fragment of the wrong class throws
	 * ClassCastException.
	 */
	public final Fragment fragment;

	public VisibilityController(PlaylistFragment playlistFragment) {
		this(playlistFragment, 1);
	}

	public VisibilityController(RadioFragment radioFragment) {
		this(radioFragment, 2);
	}

	public VisibilityController(SelectSongDialogFragment selectSongDialogFragment) {
		this(selectSongDialogFragment, 0);
	}

	public VisibilityController(AbstractSocialWallFragment abstractSocialWallFragment) {
		this(abstractSocialWallFragment, 5);
	}

	/**
	 * Kinds 3 and 4 have no typed constructor, so the caller must pair them with the right
	 * fragment class here.
	 */
	public VisibilityController(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void showAd() {
		Fragment fragment = this.fragment;
		// Kind 4 falls into default, which only sets the flag.
		switch (this.kind) {
			case 0:
				this.isAdVisible = true;
				((SelectSongDialogFragment) fragment).progressBar.post(new AdVisibilityRunnable(this, 0));
				return;
			case 1:
				this.isAdVisible = true;
				View adContainer = ((PlaylistFragment) fragment).adContainer;
				if (adContainer != null) {
					adContainer.setVisibility(View.VISIBLE);
				}
				return;
			case 2:
				this.isAdVisible = true;
				// With a null bottomLoading neither post runs, even though the flag is already
				// set.
				if (((RadioFragment) fragment).bottomLoading != null) {
					((RadioFragment) fragment).progressBar.post(new VisibilityRunnable(this, 0));
					((RadioFragment) fragment).bottomLoading.post(new VisibilityRunnable(this, 1));
				}
				return;
			case 3:
				this.isAdVisible = true;
				PlaylistSortFragment playlistSortFragment = (PlaylistSortFragment) fragment;
				View progressBar = playlistSortFragment.progressBar;
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
					return;
				}
				return;
			default:
				this.isAdVisible = true;
				return;
			case 5:
				this.isAdVisible = true;
				MbIdDao binding = ((AbstractSocialWallFragment) fragment).binding;
				if (binding != null) {
					((LinearLayout) binding.appInfo).setVisibility(View.VISIBLE);
					return;
				}
				return;
		}
	}

	@Override
	public final boolean shouldShowAd() {
		Fragment fragment = this.fragment;
		switch (this.kind) {
			case 5:
				// Social wall pages with index 5 or higher never show an ad.
				if (((AbstractSocialWallFragment) fragment).pageIndex >= 5) {
					return false;
				}
				return this.openAcp && !this.isAdVisible && hasContent();
			default:
				return this.openAcp && !this.isAdVisible && hasContent();
		}
	}

	public final boolean hasContent() {
		Object fragment = this.fragment;
		switch (this.kind) {
			case 0:
				return ((SelectSongDialogFragment) fragment).lastResponse != null;
			// Kinds 1 and 3 always report no content, so shouldShowAd is always false for them;
			// getClass only forces a null check.
			case 1:
				((PlaylistFragment) fragment).getClass();
				return false;
			case 2:
				if (((RadioFragment) fragment).next != null) {
					return true;
				}
				return false;
			case 3:
				((PlaylistSortFragment) fragment).getClass();
				return false;
			case 4:
				return ((VectorListFragment) fragment).requestBody != null;
			// Kind 5 and any unknown kind other than 4 are treated as a social wall.
			default:
				return ((AbstractSocialWallFragment) fragment).requestJson != null;
		}
	}

	/**
	 * Mirror of showAd; for the radio fragment the two views are posted in the opposite order.
	 */
	public final void hideAd() {
		Fragment fragment = this.fragment;
		switch (this.kind) {
			case 0:
				this.isAdVisible = false;
				((SelectSongDialogFragment) fragment).progressBar.post(new AdVisibilityRunnable(this, 1));
				return;
			case 1:
				this.isAdVisible = false;
				View adContainer = ((PlaylistFragment) fragment).adContainer;
				if (adContainer != null) {
					adContainer.setVisibility(View.GONE);
				}
				return;
			case 2:
				this.isAdVisible = false;
				if (((RadioFragment) fragment).bottomLoading != null) {
					((RadioFragment) fragment).bottomLoading.post(new VisibilityRunnable(this, 2));
					((RadioFragment) fragment).progressBar.post(new VisibilityRunnable(this, 3));
				}
				return;
			case 3:
				this.isAdVisible = false;
				PlaylistSortFragment playlistSortFragment = (PlaylistSortFragment) fragment;
				View progressBar = playlistSortFragment.progressBar;
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
					return;
				}
				return;
			default:
				this.isAdVisible = false;
				return;
			case 5:
				this.isAdVisible = false;
				MbIdDao binding = ((AbstractSocialWallFragment) fragment).binding;
				if (binding != null) {
					((LinearLayout) binding.appInfo).setVisibility(View.GONE);
					return;
				}
				return;
		}
	}
}
