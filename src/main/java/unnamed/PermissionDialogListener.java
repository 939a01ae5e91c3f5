package unnamed;

/**
 * Two jobs for an episode row, picked by kind. Kind 0 runs on a background thread when the row is
 * built and marks whether the episode is in the play history, so removing its download also
 * clears the history entry's file. Kind 1 is the OK button of the media permission prompt: it asks
 * for the permission.
 */
public final class PermissionDialogListener implements Runnable {
    public final EpisodeItem2 item;
    public final int kind;

    public PermissionDialogListener(EpisodeItem2 item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.item.isRecentlyPlayed = this.item.page.getDatabaseHelper().isEpisodeListened(this.item.episodeId, this.item.showId);
            return;
        }
        PermissionUtils.requestMediaPermission(this.item.page, "episode");
    }
}
