/*
 * Glide target that takes a loaded image and publishes it on the player service's media session,
 * together with the stored title, artist and duration, and then refreshes the service's
 * notification. Failed or cleared loads do nothing, so any earlier metadata stays in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

public final class AlbumArtTarget extends CustomTarget {

	final public MixerBoxMusicPlayerService service;

	final public String title;

	final public String artist;

	final public long duration;

	@Override
	final public void onLoadCleared(Drawable placeholder) {
	}

	@Override
	final public void onLoadFailed(Drawable errorDrawable) {
	}

	@Override
	final public void onResourceReady(Object resource, Transition transition) {
		// The cast assumes the load produced a Bitmap; any other resource type throws
		// ClassCastException.
		final Bitmap albumArt = (Bitmap) resource;
		// artist fills both the artist key and the display-subtitle key.
		final MediaMetadataCompat metadata = new android.support.v4.media.MediaMetadataCompat.Builder()
				.putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE, title)
				.putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
				.putLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION, duration)
				.putString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artist)
				.putBitmap(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
				.build();

		final MediaSessionCompat session = service.mediaSession;
		// Without a session, nothing is published and the notification is left untouched; the
		// metadata is set before updateNotification runs.
		if (session != null) {
			session.setMetadata(metadata);

			service.updateNotification();
		}
	}

	public AlbumArtTarget(MixerBoxMusicPlayerService service, String title, String artist, long duration) {
		this.service = service;
		this.title = title;
		this.artist = artist;
		this.duration = duration;
	}
}
