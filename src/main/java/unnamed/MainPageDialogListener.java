package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import lanmevia.mb32.MainPage;

/**
 * Positive button of the main page's permission dialogs (mode 11, image access denied for good):
 * opens the app's system settings page, where the permission can still be granted.
 */
public final class MainPageDialogListener implements DialogInterface.OnClickListener {
    public final MainPage page;
    public final int mode;

    public MainPageDialogListener(MainPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.page.getPackageName(), null));
        MainPage.startActivitySafely(this.page, intent);
    }
}
