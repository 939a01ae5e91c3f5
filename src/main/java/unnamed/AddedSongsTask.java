package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

/**
 * Runs on a worker thread after songs were added to a playlist in one go: records the "addMusic"
 * action for each video id (as a single add does through MainPage.logSongAction), then runs the
 * follow-up task (MainPageTask2 kind 4 refreshes the open song lists).
 */
public final class AddedSongsTask implements Runnable {
    public final MainPage page;
    public final ArrayList videoIds;
    public final Runnable then;

    public AddedSongsTask(MainPage page, ArrayList videoIds, Runnable then) {
        this.page = page;
        this.videoIds = videoIds;
        this.then = then;
    }

    @Override
    public final void run() {
        for (Object videoId : this.videoIds) {
            this.page.logSongAction((String) videoId, "addMusic");
        }
        this.then.run();
    }
}
