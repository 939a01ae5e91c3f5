package unnamed;

import android.net.Uri;

import lanmevia.mb32.MainPage;

/**
 * Plays content, a video id or a link to a video (its "v" parameter, or its last path segment),
 * as a one-song queue.
 */
public final class PlayContentTask implements Runnable {
    public final MainPage page;
    public final String content;
    public final boolean leaveRoom;
    public final boolean extra;

    public PlayContentTask(MainPage page, String content, boolean leaveRoom, boolean extra) {
        this.page = page;
        this.content = content;
        this.leaveRoom = leaveRoom;
        this.extra = extra;
    }

    @Override
    public final void run() {
        String id = this.content;
        if (id.contains("/")) {
            Uri uri = Uri.parse(id);
            id = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
        }
        if (id != null && !id.isEmpty()) {
            new PlaySongTask(this.page, id, 0, ListeningEntry.LISTENING_ENTRY_URL, false, 0).run();
        }
    }
}
