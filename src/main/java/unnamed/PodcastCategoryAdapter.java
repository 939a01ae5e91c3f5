/*
 * Feeds a RecyclerView of category chips, showing either podcast categories or music genres
 * depending on isPodcastMode. Each mode reads from its own set of parallel arrays indexed by
 * adapter position, so entry i of every array in a set must describe the same category.
 * onCreateViewHolder picks the chip background by mode, onBindViewHolder fills in the name and
 * icon and attaches a CategoryClickListener, and getItemCount caps both lists at ten entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class PodcastCategoryAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    /**
     * Display names for podcast mode; all four podcast arrays hold 19 entries in the same order,
     * so index 3 is Education, slug "education", id "1304".
     */
    public final String[] podcastCategoryNames;

    // Drawable resource ids of the music genre icons
    public final int[] musicGenreIcons;

    /**
     * Resource names in the same order as musicGenreIcons and musicGenreNames, 17 entries each.
     */
    public final String[] musicGenreIconNames;

    public final String[] musicGenreNames;

    /**
     * Lowercase hyphenated keys parallel to podcastCategoryNames, e.g. "Health & Fitness" at index
     * 6 pairs with "health-fitness".
     */
    public final String[] podcastCategorySlugs;

    public final String[] podcastCategoryIds;

    // Drawable resource ids of the podcast category icons
    public final int[] podcastCategoryIcons;

    public final Context context;

    /**
     * Chooses the array set, chip background and click-listener mode for every row; each method
     * reads it at call time.
     */
    public boolean isPodcastMode;

    public PodcastCategoryAdapter(Context context, boolean isPodcastIn) {
        this.inflater = LayoutInflater.from(context);
        this.podcastCategoryNames = new String[]{"Arts", "Business", "Comedy", "Education", "Fiction", "Government", "Health & Fitness", "History", "Kids & Family", "Leisure", "Music", "News", "Religion & Spirituality", "Science", "Society & Culture", "Sports", "TV & Film", "Technology", "True Crime"};
        this.musicGenreIcons = new int[]{2131231544, 2131231543, 2131231534, 2131231541, 2131231530, 2131231531, 2131231542, 2131231537, 2131231536, 2131231533, 2131231539, 2131231529, 2131231545, 2131231535, 2131231532, 2131231538, 2131231540};
        this.musicGenreIconNames = new String[]{"vector_systemlist_en_genre_rock", "vector_systemlist_en_genre_rnb", "vector_systemlist_en_genre_hiphop", "vector_systemlist_en_genre_pop", "vector_systemlist_en_genre_country", "vector_systemlist_en_genre_electronic", "vector_systemlist_en_genre_religious", "vector_systemlist_en_genre_latin", "vector_systemlist_en_genre_jazz", "vector_systemlist_en_genre_global", "vector_systemlist_en_genre_metal", "vector_systemlist_en_genre_classical", "vector_systemlist_en_genre_soundtracks", "vector_systemlist_en_genre_holidays", "vector_systemlist_en_genre_family", "vector_systemlist_en_mood_lifestyle", "vector_systemlist_en_mood_mood"};
        this.musicGenreNames = new String[]{"Rock", "R&B", "Hip-Hop/Rap", "Pop", "Country", "Electronic", "Religious", "Latin", "Jazz", "Global", "Metal", "Classical", "Soundtracks", "Holidays", "Family", "Lifestyle", "Mood"};
        this.podcastCategorySlugs = new String[]{"arts", "business", "comedy", "education", "fiction", "government", "health-fitness", "history", "kids-family", "leisure", "music", "news", "religion-spirituality", "science", "society-culture", "sports", "tv-film", "technology", "true-crime"};
        this.podcastCategoryIds = new String[]{"1301", "1321", "1303", "1304", "1483", "1511", "1512", "1487", "1305", "1502", "1310", "1489", "1314", "1533", "1324", "1545", "1309", "1318", "1488"};
        this.podcastCategoryIcons = new int[]{2131231850, 2131231851, 2131231852, 2131231854, 2131231855, 2131231857, 2131231858, 2131231859, 2131231860, 2131231861, 2131231862, 2131231863, 2131231864, 2131231865, 2131231866, 2131231867, 2131231856, 2131231868, 2131231853};
        this.context = context;
        this.isPodcastMode = isPodcastIn;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Caps at 10, so podcast mode shows Arts through Leisure (10 of 19) and music mode shows
        // Rock through Global (10 of 17); positions never exceed 9, which keeps indexes inside
        // both array sets.
        if (this.isPodcastMode) {
            String[] strArr = this.podcastCategoryNames;
            if (strArr.length > 10) {
                return 10;
            }
            return strArr.length;
        }
        String[] strArr2 = this.musicGenreNames;
        if (strArr2.length > 10) {
            return 10;
        }
        return strArr2.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof PodcastCategoryViewHolder) {
            if (this.isPodcastMode) {
                PodcastCategoryViewHolder categoryViewHolder = (PodcastCategoryViewHolder) viewHolder;
                categoryViewHolder.textView.setText(this.podcastCategoryNames[i]);
                categoryViewHolder.iconView.setImageResource(this.podcastCategoryIcons[i]);
                // Only the label gets the listener, which receives the position plus 0 for podcast
                // mode or 1 for music mode.
                categoryViewHolder.textView.setOnClickListener(new CategoryClickListener(this, i, 0));
                return;
            }
            PodcastCategoryViewHolder genreViewHolder = (PodcastCategoryViewHolder) viewHolder;
            genreViewHolder.textView.setText(this.musicGenreNames[i]);
            genreViewHolder.iconView.setImageResource(this.musicGenreIcons[i]);
            genreViewHolder.textView.setOnClickListener(new CategoryClickListener(this, i, 1));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, since the RecyclerView
        // attaches holders itself.
        View inflate = this.inflater.inflate(R.layout.listitem_podcast_category, viewGroup, false);
        if (this.isPodcastMode) {
            // The background is fixed when the holder is created, so a holder made in one mode
            // keeps that background if isPodcastMode later flips.
            inflate.setBackground(this.context.getResources().getDrawable(R.drawable.bg_podcast_hotsearch_solid));
        } else {
            inflate.setBackground(this.context.getResources().getDrawable(R.drawable.bg_music_hotsearch_solid));
        }
        return new PodcastCategoryViewHolder(inflate);
    }
}
