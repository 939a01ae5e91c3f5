/*
 * Runnable run against the MixerBox activity, where index picks one startup step. Index 0 records
 * the overlay permission, 1 routes the launch intent's link, 2 runs checkLoginAndLaunch, and any
 * other value refreshes the stored player URL from a DNS TXT lookup. Each run performs exactly one
 * step. The two static helpers log a fixed trace line and then start an activity or launch a
 * custom tab, skipping a null intent or URI.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;

public final class StartupTask implements Runnable {
    public final MixerBox activity;
    public final int index;

    public StartupTask(MixerBox activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final MixerBox mixerBox = this.activity;
        boolean chromeInstalled = false;
        switch (this.index) {
            case 0:
                // getClass() throws NullPointerException when the activity is null.
                mixerBox.getClass();
                // The result is stored in the static overlay flags on MyApplication.
                MyApplication.overlayEnabled = MyApplication.hasOverlayPermission = AppUtils.hasOverlayPermission(mixerBox);
                return;
            case 1:
                // Routing: an exact "/tab/library/" path opens email login and finishes this
                // activity, and a path containing "auth" opens the whole link in a Chrome custom
                // tab. Anything else, including no link or no path, sends message 1 to
                // MixerBoxHandler.
                Uri data = mixerBox.getIntent().getData();
                if (data != null && data.getPath() != null) {
                    if (data.getPath().equals("/tab/library/")) {
                        startActivityLogged(mixerBox, new Intent(mixerBox, EmailVerificationLoginActivity.class));
                        mixerBox.finish();
                        return;
                    }
                    if (data.getPath().contains("auth")) {
                        final String uri = data.toString();
                        // Chrome counts as present only when its package is among the installed
                        // applications; without it, an auth link is dropped and no message is
                        // sent.
                        for (ApplicationInfo info : mixerBox.getPackageManager().getInstalledApplications(0)) {
                            if (info.packageName.equals("com.android.chrome")) {
                                chromeInstalled = true;
                                break;
                            }
                        }
                        if (chromeInstalled) {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setUrlBarHidingEnabled(true);
                            builder.setShowTitle(true);
                            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                            final CustomTabsIntent customTabsIntent = builder.build();
                            // The tab opens in a new task, leaves no history entry and clears
                            // activities above it; setPackage makes Chrome handle it.
                            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            try {
                                launchUrlLogged(customTabsIntent, mixerBox, Uri.parse(uri));
                                customTabsIntent.intent.setData(Uri.parse(uri));
                                return;
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                }
                new MixerBoxHandler(mixerBox).sendEmptyMessage(1);
                return;
            case 2:
                mixerBox.checkLoginAndLaunch();
                return;
            // Any index other than 0, 1 or 2, negative ones included, runs the DNS step.
            default:
                mixerBox.getClass();
                try {
                    // TXT record lookup through the resolver of the settings dns.host / dns.port (default 8.8.8.8:53)
                    Lookup lookup = new Lookup("config.app.example", Type.TXT);
                    lookup.setResolver(new SimpleResolver(new java.net.InetSocketAddress(System.getProperty("dns.host", "8.8.8.8"), Integer.getInteger("dns.port", 53))));
                    // Each record's first string is written when every page it lists is on the
                    // player host (with the setting api.base, its ext/ path for that host), so with
                    // several records the last such one wins. When run() returns null, the loop
                    // throws; the catch absorbs this and the preference is left unchanged.
                    String playerHost = System.getProperty("api.base") == null ? "https://static.player.example/" : ApiClient.apiHost + "ext/static.player.example/";
                    for (Record record : lookup.run()) {
                        String playerUrl = (String) ((TXTRecord) record).getStrings().get(0);
                        boolean onPlayerHost = true;
                        for (String url : playerUrl.split(" ")) {
                            onPlayerHost &= url.startsWith(playerHost);
                        }
                        if (onPlayerHost) {
                            PreferenceCache.putString(mixerBox.getApplication(), "playerurl", playerUrl);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Logs first, then starts the intent with the given context; a null intent is logged but not
     * started.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Logs first, then launches the tab for the URI; a null URI is logged but not launched.
     */
    public static void launchUrlLogged(CustomTabsIntent customTabsIntent, Context context, Uri uri) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        if (uri == null) {
            return;
        }
        customTabsIntent.launchUrl(context, uri);
    }
}
