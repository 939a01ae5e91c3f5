package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

/**
 * Gets whether the podcast of the episode whose player was closed is followed; when it is not and
 * showPrompt is set, the page offers to follow it.
 */
public final class SongSaveTask implements Consumer<Object> {
    public final MainPage page;
    public final boolean showPrompt;
    public final SongItem song;
    public final int kind;

    public SongSaveTask(MainPage page, boolean showPrompt, SongItem song, int kind) {
        this.page = page;
        this.showPrompt = showPrompt;
        this.song = song;
        this.kind = kind;
    }

    @Override
    public final void accept(Object followed) throws Exception {
        if (this.showPrompt && !(Boolean) followed) {
            JSONObject data = new JSONObject();
            data.put("podcastId", this.song.podcastExtra);
            data.put("label", this.song.podcastName);
            data.put("location", "closePlayer");
            this.page.runOnUiThread(() -> this.page.showFollowDialog(data));
        }
    }
}
