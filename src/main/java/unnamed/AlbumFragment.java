/*
 * Fills the liked-artists page's row list on create: the inherited items are cleared, then one
 * home item is added for each entry of likedArtists.
 */
package unnamed;

import android.os.Bundle;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;

/** The liked-artists page: one row per artist given in likedArtists. */
public class AlbumFragment extends ApiListFragment {
    public JSONArray likedArtists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.items.clear();
        for (int i = 0; this.likedArtists != null && i < this.likedArtists.length(); i++) {
            // Passes each entry's index and its distance from the end; with 3 artists, i = 0 gets
            // 2. When likedArtists is null, the list stays empty.
            MixerBoxUtils.addHomeItem(this.items, this.likedArtists.optJSONObject(i), getActivity(), i, this.likedArtists.length() - i - 1);
        }
    }
}
