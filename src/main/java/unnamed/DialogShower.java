/*
 * Runnable that builds a podcast dialog from the song's podcast fields and redirect source and
 * shows it on the page. Every dialogType value takes the same path.
 */
package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

public final class DialogShower implements Runnable {
  public final int dialogType;
  public final MainPage page;
  public final SongItem song;

  public DialogShower(MainPage page, SongItem song, int dialogType) {
    this.dialogType = dialogType;
    this.page = page;
    this.song = song;
  }

  @Override
  public final void run() {
    MainPage page = this.page;
    switch (this.dialogType) {
      case 0:
      case 1:
      case 2:
      default:
        Dialog dialog = DialogUtils.createPodcastDialog(page, this.song.podcastId, this.song.podcastName,
                this.song.thumbnail, this.song.podcastPublisher, this.song.podcastExtra,
                this.song.redirectFrom);
        // A finishing activity can no longer host a window, so showing a dialog then could throw.
        // A null dialog is skipped too.
        if (dialog != null && !page.isFinishing())
          dialog.show();
        break;
    }
  }
}
