/*
 * Handles a tap on one row of a PodcastCategoryAdapter: type 0 loads the podcast category at that
 * position, and any other type opens a genre vector page. Both paths collapse the search view on
 * the host MainPage and send a trace event. The genre path also rewrites a stored list of tapped
 * genres.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class CategoryClickListener implements View.OnClickListener {
    public final PodcastCategoryAdapter adapter;
    public final int position;
    /**
     * 0 selects the podcast branch; every other value, not only 1, selects the genre branch.
     */
    public final int type;

    @Override
    public void onClick(View v) {
        PodcastCategoryAdapter adapter = this.adapter;
        int position = this.position;
        switch (this.type) {
            case 0: {
                // adapter.context must be a MainPage, or the casts below throw ClassCastException.
                Context context = adapter.context;
                Context anonymousContext = context;

                ((MainPage) context).collapseSearchView();
                ((MainPage) context).loadPlaylistSongs(adapter.podcastCategoryIds[position], true);
                JSONObject jsonData = new JSONObject();
                // If the put fails, jsonData stays empty and the trace event is still sent.
                try {
                    jsonData.put("category", adapter.podcastCategorySlugs[position]);
                } catch (Exception e) {
                    // Ignore the error and continue
                }
                MixerBoxUtils.sendTraceEvent(anonymousContext, "ClickPodcastCategory", jsonData);

            }
            break;

            default: {
                Context context = adapter.context;
                Context anonymousContext = context;

                ((MainPage) context).collapseSearchView();
                VectorListFragment fragment =
                        ((MainPage) context).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), adapter.musicGenreIconNames[position], "genre", adapter.musicGenreNames[position]);
                fragment.reloadIfNeeded();
                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("genre", adapter.musicGenreNames[position]);
                } catch (Exception e) {
                    // Ignore the error and continue
                }
                MixerBoxUtils.sendTraceEvent(anonymousContext, "ClickMusicGenre", jsonData);

                // Save clicked genre
                if (!adapter.musicGenreIconNames[position].isEmpty()) {
                    String newClickedGenre = adapter.musicGenreIconNames[position] + "," + adapter.musicGenreNames[position];
                    String savedClickedGenre = "";

                    String oldClickedGenre = PreferenceCache.getStringOrDefault(anonymousContext, "clickedgenre", "");
                    String[] oldClickedGenreList = oldClickedGenre.split(";");
                    // Without this check an empty store would split into one empty entry and leave
                    // a stray leading ';' in the result.
                    if (!oldClickedGenre.equals("")) {
                        for (String clickedGenre : oldClickedGenreList) {
                            String[] clickedGenreInfo = clickedGenre.split(",");

                            // Remove duplicate genre id
                            if (!clickedGenreInfo[0].equals(adapter.musicGenreIconNames[position])) {
                                savedClickedGenre = savedClickedGenre + clickedGenre + ";";
                            }

                        }

                    }
                    // The newest tap is appended last with no trailing ';', so the list runs from
                    // oldest to newest and nothing here trims its length.
                    savedClickedGenre = savedClickedGenre + newClickedGenre;
                    PreferenceCache.putString(anonymousContext, "clickedgenre", savedClickedGenre);
                }

            }
            break;

        }
    }

    public CategoryClickListener(PodcastCategoryAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }
}
