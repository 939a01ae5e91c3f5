/*
 * Routes a click to one of four actions chosen by the action code: a single-choice item click, a
 * toggle of an episode or podcast header text between argument lines and 2 lines, or a zoomable
 * image dialog. The target is cast to the type each action expects.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.ui.dialogs.SingleChoiceAdapter;

import java.util.List;

import lanmevia.mb32.MainPage;

public final class MultiActionClickListener implements View.OnClickListener {
	public final int action;
	public final Object target;
	public final int argument;

	/**
	 * The parameters come in the order argument, action, target.
	 */
	public MultiActionClickListener(int argument, int action, Object target) {
		this.action = action;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		int argument = this.argument;
		Object target = this.target;
		switch (action) {
			case 0: {
				SingleChoiceAdapter.onItemClicked((SingleChoiceAdapter) target, argument, view);
				return;
			}
			case 1: {
				EpisodeItem2 item = (EpisodeItem2) target;
				// The tag must already hold a Boolean; TRUE means the text is cut to 2 lines, so
				// it expands to argument lines and the tag flips.
				if ((Boolean) item.holder.descriptionText.getTag()) {
					item.holder.descriptionText.setMaxLines(argument);
					item.holder.descriptionText.setTag(Boolean.FALSE);
				} else {
					item.holder.descriptionText.setMaxLines(2);
					item.holder.descriptionText.setTag(Boolean.TRUE);
				}
				return;
			}
			case 2: {
				PodcastEpisodeHeaderItem header = ((ExpandRunnable) target).item;
				if ((Boolean) header.viewHolder.infoView.getTag()) {
					header.viewHolder.infoView.setMaxLines(argument);
					header.viewHolder.infoView.setTag(Boolean.FALSE);
				} else {
					header.viewHolder.infoView.setMaxLines(2);
					header.viewHolder.infoView.setTag(Boolean.TRUE);
				}
				return;
			}
			// Any code other than 0 to 2 lands here, and argument is the image index the dialog
			// opens at; nothing opens without an activity or when canNavigate is false.
			default: {
				SocialFeedImageAdapter adapter = (SocialFeedImageAdapter) target;
				MainPage page = adapter.activity;
				if (page != null) {
					List images = adapter.feedItems;
					if (page.canNavigate()) {
						ZoomableImageDialogFragment dialogFragment = new ZoomableImageDialogFragment();
						dialogFragment.images = images;
						dialogFragment.startIndex = argument;
						dialogFragment.show(page.getSupportFragmentManager(), "zoomableImageDialogFragment");
					}
				}
				return;
			}
		}
	}
}
