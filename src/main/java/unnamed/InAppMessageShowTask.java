/*
 * Runnable that holds the arguments for one SongUtils.openSong call and makes that call when run.
 * It forwards the context, title, song, autoPlay, subtitle and callback, and inserts false before
 * showNotification.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.SongUtils;

public final class InAppMessageShowTask implements Runnable {
	public final boolean autoPlay;
	public final SongItem songItem;
	public final String title;
	public final Context context;
	public final String subtitle;
	public final boolean showNotification;
	public final Profile callback;

	@Override
	public final void run() {
		// Nothing is copied or checked beforehand, so each run repeats the same call with the
		// values given at construction.
		SongUtils.openSong(context, title, songItem, autoPlay, subtitle, callback, false, showNotification);
	}

	public InAppMessageShowTask(
			Context context,
			String title,
			SongItem songItem,
			boolean autoPlay,
			String subtitle,
			Profile callback,
			boolean showNotification) {
		this.context = context;
		this.title = title;
		this.songItem = songItem;
		this.autoPlay = autoPlay;
		this.subtitle = subtitle;
		this.callback = callback;
		this.showNotification = showNotification;
	}
}
