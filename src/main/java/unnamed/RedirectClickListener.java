/*
 * Launches an ACTION_VIEW intent for the stored url through MainPage.startActivitySafely when the
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import lanmevia.mb32.MainPage;

/**
 * Positive button of the redirect prompt: opens the url outside the app.
 */
public final class RedirectClickListener implements DialogInterface.OnClickListener {
    public final MainPage page;
    public final String url;
    public final int mode;

    public RedirectClickListener(MainPage page, String url, int mode) {
        this.page = page;
        this.url = url;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uri.parse does not check the text, so the url is passed on as given.
        MainPage.startActivitySafely(this.page, new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
