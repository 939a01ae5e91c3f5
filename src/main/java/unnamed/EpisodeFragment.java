package unnamed;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/** An episode's page: the episode row built from its JSON. */
public class EpisodeFragment extends ApiListFragment {
    public String source;
    public boolean autoPlay;

    public EpisodeFragment(MainPage page, JSONObject episode) {
        this.items.add(EpisodeItem2.fromJson(page, episode));
    }
}
