/*
 * Resets the lyrics search of a WindowMusicService and then shows the no-results text in its
 * lyrics view. It reaches the service through owner links: this task's ResponseHandler2 owner,
 * that handler's owner cast to ResponseHandler2, and that one's owner cast to WindowMusicService.
 */
package unnamed;

import android.view.View;
import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;

public final class NoResultsTask implements Runnable {
    public final int type;
    public final ResponseHandler2 owner;

    @Override
    public final void run() {
        int type = this.type;
        ResponseHandler2 owner = this.owner;
        // The same steps run for every type value; each cast throws ClassCastException if an owner
        // link holds a different type.
        switch (type) {
            case 0:
                ResponseHandler2 parentHandler = (ResponseHandler2) owner.owner;
                WindowMusicService service = (WindowMusicService) parentHandler.owner;
                service.setupLyricsSearch();
                WindowMusicService windowMusicService = (WindowMusicService) parentHandler.owner;
                // Because this changes a view, the task must run on the thread that owns
                // lyricsView.
                windowMusicService.lyricsView.setText(R.string.no_results_found);
                windowMusicService.lyricsView.setVisibility(View.VISIBLE);
                return;
            default:
                ResponseHandler2 otherParentHandler = (ResponseHandler2) owner.owner;
                WindowMusicService otherService = (WindowMusicService) otherParentHandler.owner;
                otherService.setupLyricsSearch();
                WindowMusicService otherWindowMusicService = (WindowMusicService) otherParentHandler.owner;
                otherWindowMusicService.lyricsView.setText(R.string.no_results_found);
                otherWindowMusicService.lyricsView.setVisibility(View.VISIBLE);
                return;
        }
    }

    public NoResultsTask(ResponseHandler2 responseHandler, int type) {
        this.type = type;
        this.owner = responseHandler;
    }
}
