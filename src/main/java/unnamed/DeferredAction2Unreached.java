package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import lanmevia.mb32.MainPage;

/**
 * Index 4 of DeferredAction2 (rate the app in the store), constructed nowhere in this version of
 * the app (no `new DeferredAction2(context, 4)` exists in the tree), moved here verbatim from
 * DeferredAction2.run(). It needs MainPage.setCounter, which exists nowhere, so this file is left
 * out of the build.
 */
public final class DeferredAction2Unreached implements Runnable {
    public final int action;
    public final Context context;

    public DeferredAction2Unreached(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    private static void safeStartActivity(Context context, Intent intent) {
        DeferredAction2.safeStartActivity(context, intent);
    }

    @Override
    public final void run() {
        int i = this.action;
        Context context = this.context;
        switch (i) {
            // This case casts the context to MainPage, so index 4 needs a MainPage context or
            // run() throws ClassCastException.
            case 4:
                ((MainPage) context).setCounter(false);
                String packageName = context.getPackageName();
                try {
                    // Tries the store app first. If no activity handles the market scheme, it
                    // retries with the web URL, which sits outside the try.
                    safeStartActivity(context, new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                } catch (ActivityNotFoundException unused2) {
                    safeStartActivity(context, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                // Schedules the next review prompt 20 opens ahead. With opentimecount 35 it stores
                // 55; a missing count reads as 0 and stores 20.
                PreferenceCache.putInt(PreferenceCache.getInt(0, context, "opentimecount") + 20, context, "nextshowreviewitemopentime");
                // Stores the fixed value 2003 under lastrateversion.
                PreferenceCache.putInt(2003, context, "lastrateversion");
                return;
        }
    }
}
