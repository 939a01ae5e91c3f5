/*
 * Reports the outcome of an import request and, when it can go ahead, opens the import dialog on
 * the hosting page. run reports failure with the given key and values unless the activity is a
 * MainPage and enabled is set. On success it reports twice, once with the key and values and once
 * under AdvancedImport, and then shows the dialog.
 */
package unnamed;

import android.app.Activity;

import lanmevia.mb32.MainPage;

public final class AdvancedImportTask implements Runnable {
    public final Activity activity;
    public final boolean enabled;
    public final String key;
    public final String[] values;

    public AdvancedImportTask(Activity activity, String key, String[] values) {
        this.activity = activity;
        // This constructor always sets enabled to true, so in run only the activity check decides
        // the branch.
        this.enabled = true;
        this.key = key;
        this.values = values;
    }

    @Override
    public final void run() {
        String[] values = this.values;
        String key = this.key;
        Activity activity = this.activity;
        if (activity == null || !(activity instanceof MainPage) || !this.enabled) {
            AppFlags.reportImportResult(activity, false, key, values);
        } else {
            AppFlags.reportImportResult(activity, true, key, values);
            AppFlags.reportImportResult(activity, true, "AdvancedImport");
            ((MainPage) activity).showGoogleImportDialog();
        }
    }
}
