package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import lanmevia.mb32.MainPage;

/**
 * Positive button of the "download the app" hint: opens the package's store page, the Play Store
 * app first and the web store when it is missing.
 */
public final class PackageDownloadListener implements DialogInterface.OnClickListener {
    public final MainPage page;
    public final String packageName;
    public final int source;
    public final int mode;

    public PackageDownloadListener(MainPage page, String packageName, int source, int mode) {
        this.page = page;
        this.packageName = packageName;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String details = "details?id=" + this.packageName;
        try {
            this.page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + details)));
        } catch (ActivityNotFoundException e) {
            MainPage.startActivitySafely(this.page, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + details)));
        }
    }
}
