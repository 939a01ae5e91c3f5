/*
 * List entry for a song that builds or reuses its row view, keeping a view holder in the view's
 * tag. getView sets each part of the row on every call: thumbnail or play icon, artist, title,
 * duration, hidden rank, add button, divider and full opacity, so a reused row shows this entry's
 * data. getViewType and getJson report the row type and the song's JSON.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SongListItem extends SongEntry {
	@Override
	public final View getView(LayoutInflater li, View v, int type) {
		SongListItemHolder ViewHolder = null;

		// A null convert view means a new row, so the layout is inflated and its children are
		// looked up once; otherwise the holder is read back from the tag, which assumes the view
		// was made here.
		if (v == null) {
			// Inflating with a null parent means the root's layout attributes from the XML are not
			// applied.
			v = li.inflate(R.layout.listitem_song, null);
			ViewHolder = new SongListItemHolder();

			ViewHolder.divider = v.findViewById(R.id.divider);
			ViewHolder.container = v.findViewById(R.id.music_item_container);
			ViewHolder.name = v.findViewById(R.id.song_listitem_tv_name);
			ViewHolder.time = v.findViewById(R.id.song_listitem_tv_time);
			ViewHolder.thumbnail = v.findViewById(R.id.music_item_thumbnail);
			ViewHolder.play = v.findViewById(R.id.music_item_play);
			ViewHolder.add = v.findViewById(R.id.music_item_add);
			ViewHolder.mask = v.findViewById(R.id.music_item_mask);
			ViewHolder.artist = v.findViewById(R.id.song_listitem_tv_artist);
			ViewHolder.rankContainer = v.findViewById(R.id.ll_rank_container);
			ViewHolder.rankIcon = v.findViewById(R.id.iv_rank);
			ViewHolder.rankText = v.findViewById(R.id.tv_rank);

			v.setTag(ViewHolder);
		} else {
			ViewHolder = (SongListItemHolder) v.getTag();
		}

		// Set item background
		v.setBackgroundColor(Color.WHITE);

		// The thumbnail is used only when it is enabled and the URL is non-empty; otherwise the
		// play icon takes its place.
		if (this.useThumbnail && this.thumbnailUrl != null && this.thumbnailUrl.length() > 0) {
			// Set thumbnail
			ImageLoader2.loadThumbnail(context,
					this.thumbnailUrl,
					ViewHolder.thumbnail,
					4,
					context.getResources().getColor(R.color.transparent),
					0,
					ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
			ViewHolder.thumbnail.setVisibility(View.VISIBLE);
			ViewHolder.play.setVisibility(View.GONE);

			MixerBoxUtils.applyCompactSize(context,
					ViewHolder.thumbnail,
					ViewHolder.container,
					(int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width),
					(int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width),
					4.0f);
		} else {
			ViewHolder.thumbnail.setVisibility(View.GONE);
			ViewHolder.play.setVisibility(View.VISIBLE);
		}

		// Set Artist
		String artist = this.getArtist();
		// A null or empty artist hides the artist line; with an artist, the title is limited to
		// one line.
		if (artist != null && !artist.isEmpty()) {
			ViewHolder.artist.setText(artist);
			ViewHolder.artist.setVisibility(View.VISIBLE);
			ViewHolder.name.setMaxLines(1);
		} else {
			ViewHolder.artist.setVisibility(View.GONE);
		}

		// Set title
		ViewHolder.name.setText(getTitle());

		// Set time
		MixerBoxUtils.setSpacedUpperText(ViewHolder.time, MixerBoxUtils.formatDuration(this.duration), 0.4f);

		// INVISIBLE keeps the rank area's space in the layout, unlike GONE.
		ViewHolder.rankContainer.setVisibility(View.INVISIBLE);

		// Icon
		ImageLoader2.loadResourceImage(context,
				R.drawable.mbtn_playlist_add,
				ViewHolder.add,
				ImageType.IMAGE_TYPE_OTHERS.ordinal());
		// A new listener is set on every call, replacing the one from any earlier bind of this
		// reused row.
		ViewHolder.add.setOnClickListener(new SongRecommendClickListener(this, 8));
		// getDimension returns pixels as a float, and the cast truncates it.
		int padding = (int) context.getResources().getDimension(R.dimen.music_item_add_padding);
		ViewHolder.add.setPadding(padding, padding, padding, padding);

		// Divider
		ViewHolder.divider.setVisibility(View.VISIBLE);
		int margin = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
		// The cast requires the divider's layout params to be LinearLayout ones, or it throws
		// ClassCastException.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ViewHolder.divider.getLayoutParams();
		params.setMargins(margin, 0, margin, 0);
		ViewHolder.divider.setLayoutParams(params);
		ViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));

		// Mask (Alpha)
		ViewHolder.mask.setVisibility(View.GONE);
		ViewHolder.name.setAlpha(1.0f);
		ViewHolder.time.setAlpha(1.0f);

		v.setVisibility(View.VISIBLE);

		return (v);
	}

	@Override
	public final int getViewType() {
		// The view type is the ordinal of MUSIC_ITEM, so reordering that enum changes the value.
		return ItemType.MUSIC_ITEM.ordinal();
	}

	// Constructor
	public SongListItem(FragmentActivity context, JSONObject songJson, int onSurface, boolean useThumbnail) {
		super(context, songJson, useThumbnail);
	}

	@Override
	public final JSONObject getJson() {
		return this.songJson;
	}
}
