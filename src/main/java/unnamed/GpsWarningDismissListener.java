/*
 * On any button press, stores true under GT_DO_NOT_SHOW_MISSING_GPS in the default settings store;
 * the button id is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class GpsWarningDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsStore.putBoolean(SettingsStore.defaultStore, "GT_DO_NOT_SHOW_MISSING_GPS", true);
    }
}
