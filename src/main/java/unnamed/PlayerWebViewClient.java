/*
 * Handles the player service's WebView events and feeds the results back into that service. A
 * renderer crash is reported as a trace event and, on Android Q and later, the service's WebView
 * is replaced by a fresh one set up in place. Requests whose URL contains "adview" but not
 * "paralleladview" send an ad-impression trace for the current song. Navigations to configured
 * player hosts stay in the WebView; others are sent to the service's client as an open-in-dialog
 * message, or bring up a connection dialog if the page has not loaded yet.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerWebViewClient extends WebViewClient {
    public final WindowMusicService playerService;

    public PlayerWebViewClient(WindowMusicService service) {
        playerService = service;
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Only a crash is reported; a renderer ended for other reasons skips the trace but still
        // goes through the rebuild below.
        if (detail.didCrash()) {
            // Building the JSON can throw, and any failure here is ignored so the recovery below
            // still runs.
            try {
                PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
                JSONObject jsonObj = new JSONObject();
                if (webViewPackage != null) {
                    jsonObj.put("webviewVer", webViewPackage.versionName);
                    jsonObj.put("webviewPackage", webViewPackage.applicationInfo.name);
                } else {
                    // When the current WebView package is unknown, the version is sent as "empty"
                    // and no package name is included.
                    jsonObj.put("webviewVer", "empty");
                }
                jsonObj.put("url", view.getUrl());
                jsonObj.put("sdkVer", Build.VERSION.SDK_INT);
                MixerBoxUtils.sendTraceEvent(playerService, "WebviewKilledByInternel", jsonObj);
            } catch (Exception e) { }
        }
        // Below Q, the result of the base WebViewClient is returned, which by default is false and
        // lets the system end the app's process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (playerService.webView != null) {
                // The dead WebView leaves the container and is destroyed before its replacement is
                // added at child index 0.
                playerService.webContainer.removeView(playerService.webView);
                playerService.webView.destroy();
                playerService.webView = null;
                playerService.webView = new WebView(playerService);
                playerService.webContainer.addView(playerService.webView, 0);
                // The new WebView carries none of the old configuration, so setup and both layout
                // updates are rerun on it.
                playerService.setupWebView();
                playerService.updateLayoutParams();
                playerService.updateWindowParams();
            }
            return true; // The app continues executing.
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            String requestUrl = request.getUrl().toString();
            // The match is a substring test anywhere in the URL: a URL containing "adview" is
            // traced, but one containing "paralleladview" is not.
            if (requestUrl.contains("adview") && !requestUrl.contains("paralleladview")) {
                SongItem si = playerService.currentSong;
                // With no current song no trace is sent.
                if (si != null) {
                    String ytId = si.ytId;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("youtubeId", ytId);
                    MixerBoxUtils.sendTraceEvent(playerService, "YTPlayerAdImpression", jsonObj);
                }
            }
        } catch (Exception e) { }
        // The request itself is never altered; tracing failures are swallowed and loading always
        // falls through to the base behavior.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Hosts of the player itself load inside the WebView.
        boolean openUrlAllowed = false;
        try {
            // Hosts match a configured player host exactly or as one of its subdomains. A malformed
            // URL leaves the flag false and is handled as external.
            String host = new URL(url).getHost();
            // The host list is loaded on every navigation; an empty list makes every URL external.
            ArrayList<String> playerUrls = SysInfoManager.loadSysInfo().getPlayerUrl();
            for (int i = 0; i < playerUrls.size(); i++) {
                String playerHost = playerUrls.get(i);
                // For a configured host P, both P and sub.P match, while xP does not because the
                // dot is required.
                if (host.equals(playerHost) || host.endsWith("." + playerHost)) {
                    openUrlAllowed = true;
                    break;
                }
            }
        } catch (Exception e) { }
        if (openUrlAllowed) {
            // Returning false lets the WebView load the player URL itself.
            return false;
        } else {
            // Before the page has loaded, an external link shows the connection dialog instead of
            // being forwarded.
            if (playerService.pageLoaded) {
                // When the player is not attached and visible, the URL is dropped without notice
                // but still blocked by the final return.
                if (playerService.isAttachedVisible()) {
                    playerService.computeLayoutSizes();
                    // playerState is an int compared with enum ordinals; in these four states the
                    // player is minimized before the URL is forwarded.
                    if (playerService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal() ||
                            playerService.playerState ==  WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal() ||
                            playerService.playerState ==  WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal() ||
                            playerService.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()){
                        playerService.minimizePlayer();
                    }
                    // nextInt(8) yields 0 to 7, so roughly one redirect in eight is traced.
                    int sampledRate = 8;
                    Random rand = new Random();
                    int rIndex = rand.nextInt(sampledRate);
                    if (rIndex == 0) {
                        JSONObject traceData = new JSONObject();
                        try {
                            traceData.put("url", url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If adding the url fails, the trace is still sent without it.
                        MixerBoxUtils.sendTraceEvent(playerService, "PlayerRedirectUrl", traceData);
                    }
                    playerService.sendToClient(PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), url);
                }
            } else {
                Dialog networkErrorDialog = DialogUtils.buildDialog(playerService, null, playerService.getResources().getString(R.string.double_check_wifi_connection),
                        playerService.getResources().getString(R.string.got_it), null, null, null);
                try {
                    // The token is set only when isUpgradeUser is false; otherwise the dialog
                    // keeps its default window attributes.
                    if (!MyApplication.isUpgradeUser) {
                        android.view.WindowManager.LayoutParams lp = networkErrorDialog.getWindow().getAttributes();
                        lp.token = MyApplication.appToken; // add an application token for the WebView to display a dialog
                        networkErrorDialog.getWindow().setAttributes(lp);
                    }
                    networkErrorDialog.show();
                } catch (Exception e) {
                    // Any exception while adjusting or showing the dialog is recorded instead of
                    // propagating.
                    ErrorReporter.getInstance().recordException(e);
                }
            }
            // Every external navigation returns true, so the WebView never loads it, whichever
            // branch ran.
            return true;
        }
    }
}
