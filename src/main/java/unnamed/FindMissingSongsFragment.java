package unnamed;

import android.os.Bundle;

import lanmevia.mb32.MainPage;

/** Lists the songs of the user's playlists that can no longer be played. */
public class FindMissingSongsFragment extends ApiListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainPage) requireActivity()).loadItemsFromRequest(this::showItems);
    }
}
