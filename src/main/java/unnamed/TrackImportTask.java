/*
 * Runnable that builds a dialog from json for page through DialogUtils.createDialog and shows it
 * when one was built and the page is not finishing. Every type value, 0 included, takes this same
 * path, and the four switch branches run identical code.
 */
package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Type 0 imports the artists and music listed in json on background threads (moved to
 * TrackImportTaskUnreached: nothing constructs it). Any other type builds a dialog from json and
 * shows it unless the page is finishing.
 */
public final class TrackImportTask implements Runnable {

    /**
     * Only switched on; no value of it changes what run does.
     */
    public final int type;
    public final MainPage page;
    public final JSONObject json;

    public TrackImportTask(MainPage page, JSONObject json, int type) {
        this.type = type;
        this.page = page;
        this.json = json;
    }

    @Override
    public final void run() {
        int type = this.type;
        MainPage page = this.page;
        JSONObject json = this.json;
        switch (type) {
            case 1:
                Dialog dialog0 = DialogUtils.createDialog(json, page);
                // A null dialog means createDialog produced nothing for this json, and the task
                // ends quietly.
                if (dialog0 != null) {
                    // Showing is skipped once the page is finishing, when its window may already
                    // be going away.
                    if (!page.isFinishing()) {
                        dialog0.show();
                    }
                }
                return;
            case 2:
                Dialog dialog1 = DialogUtils.createDialog(json, page);
                if (dialog1 != null) {
                    if (!page.isFinishing()) {
                        dialog1.show();
                    }
                }
                return;
            case 3:
                Dialog dialog2 = DialogUtils.createDialog(json, page);
                if (dialog2 != null) {
                    if (!page.isFinishing()) {
                        dialog2.show();
                    }
                }
                return;
            default:
                Dialog dialog3 = DialogUtils.createDialog(json, page);
                if (dialog3 != null) {
                    if (!page.isFinishing()) {
                        dialog3.show();
                    }
                }
        }
    }
}
