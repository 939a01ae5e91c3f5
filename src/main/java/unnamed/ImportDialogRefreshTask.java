/*
 * Runnable that refreshes the given listener as a YouTubePlaylistImportDialog. kind is stored but
 * every value takes the same path, and a listener of another type fails the cast.
 */
package unnamed;

public final class ImportDialogRefreshTask implements Runnable {
    public final int kind;
    public final PlaylistImportListener task;

    public final void run() {
        switch (kind) {
            default:
                ((YouTubePlaylistImportDialog) task).refresh();
                return;
        }
    }

    public ImportDialogRefreshTask(PlaylistImportListener task2, int i) {
        this.kind = i;
        this.task = task2;
    }
}
