/*
 * Hosts a WebView that loads a URL passed in the fragment arguments, after setting JavaScript,
 * storage and zoom options, copying saved session and access tokens into cookies, rewriting the
 * user agent, and filling UUID placeholders in the URL. onCreate must run before onCreateView,
 * which reads the url it stores. Pause, resume and destroy each send a "RVWebView" trigger with
 * the last reward time, the grant flag and the acps key. Visibility changes post events on the
 * default EventBus when the host is MainPage.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import lanmevia.mb32.model.Sysinfo;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public final class WebViewFragment extends Fragment {
    /**
     * Sent as acpsKey in every lifecycle trigger; stays empty unless the arguments supply
     * "acps_key".
     */
    public String acpsKey = "";
    /**
     * Read from preference "mbplayer_rewarded_time" in onCreateView, 0 when absent, and reported
     * as lastRVReward.
     */
    public long rewardedTime;
    public ProgressBar progressBar;
    public boolean grantRv;
    public String url = "";
    public WebView webView;
    /**
     * Pending task on handler; onDestroy removes it so it cannot run after the fragment is
     * destroyed.
     */
    public TaskRunnable3 timeoutTask;
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Despite the name these are the fragment arguments, not saved state; with no arguments,
        // url and acpsKey keep their empty defaults.
        Bundle savedInstanceState = this.getArguments();
        if (savedInstanceState != null) {
            this.url = savedInstanceState.getString("url");
            this.acpsKey = savedInstanceState.getString("acps_key");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_acps_web, container, false);
        this.webView = view.findViewById(R.id.wv);
        this.progressBar = view.findViewById(app.draritra.R.id.progress_bar);
        this.rewardedTime = PreferenceCache.getLong(0L, "mbplayer_rewarded_time", this.getActivity());
        // Stays null when the layout has no WebView, which skips the settings and user-agent
        // changes; each later WebView step checks for null the same way.
        WebSettings settings = null;
        WebView localWeb = this.webView;
        if (localWeb != null) {
            settings = localWeb.getSettings();
        }
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // No caching, together with the clearHistory and clearCache calls below, makes each
            // open fetch the page fresh.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setSupportMultipleWindows(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebView currentWeb = this.webView;
        if (currentWeb != null) {
            currentWeb.setWebChromeClient((new WebChromeHandler(0)));
        }

        currentWeb = this.webView;
        if (currentWeb != null) {
            currentWeb.setPadding(0, 0, 0, 0);
        }

        currentWeb = this.webView;
        if (currentWeb != null) {
            currentWeb.clearHistory();
        }

        currentWeb = this.webView;
        if (currentWeb != null) {
            currentWeb.clearCache(true);
        }

        String pageUrl = this.url;
        Preconditions2.checkNotNull(pageUrl);
        // URLs containing "/invitation" log a PointsClubPageImpression trace event.
        if (TextUtil.contains(pageUrl, "/invitation")) {
            MixerBoxUtils.sendTraceEvent(this.getContext(), "PointsClubPageImpression", null);
        }

        // All cookie setup shares one try, so a failure such as unparsable session JSON skips
        // every later cookie step while the page still loads.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().acceptCookie();
            FragmentActivity activity = this.getActivity();
            String stored = PreferenceCache.getStringOrDefault(activity, "PHPSESSID", "");
            if (!TextUtils.isEmpty(stored)) {
                // The saved session is JSON; its "value" field becomes the session cookie on three
                // hosts.
                JSONObject session = new JSONObject(stored);
                CookieManager.getInstance().setCookie("https://live.streamhub.example/", "PHPSESSID=" + session.optString("value"));
                CookieManager.getInstance().setCookie("https://staging.tunedeck.example", "PHPSESSID=" + session.optString("value"));
                CookieManager.getInstance().setCookie("https://staging.streamhub.example", "PHPSESSID=" + session.optString("value"));
            }
            activity = this.getActivity();
            stored = PreferenceCache.getStringOrDefault(activity, "mbidtoken", "");
            String token;
            // Each non-empty token is set on the same three domains, as mbid_access_token here and
            // as access_token below.
            if (!TextUtils.isEmpty(stored)) {
                token = stored;
                CookieManager.getInstance().setCookie(".walletzone.example", "mbid_access_token=" + token);
                CookieManager.getInstance().setCookie(".tunedeck.example", "mbid_access_token=" + token);
                CookieManager.getInstance().setCookie(".streamhub.example", "mbid_access_token=" + token);
            }

            activity = this.getActivity();
            stored = PreferenceCache.getStringOrDefault(activity, "mbssoidtoken", "");
            if (!TextUtils.isEmpty(stored)) {
                token = stored;
                CookieManager.getInstance().setCookie(".walletzone.example", "access_token=" + token);
                CookieManager.getInstance().setCookie(".tunedeck.example", "access_token=" + token);
                CookieManager.getInstance().setCookie(".streamhub.example", "access_token=" + token);
            }

            kotlinx.coroutines.CoroutineScope scope = PointsClubRewards.ioScope;
            // A non-empty token from the points-club manager becomes pc_token on the host of the
            // points-club URL in sysinfo.
            stored = (String) PointsClubRewards.getManager().tokenProvider.get();
            if (!TextUtils.isEmpty(stored)) {
                Sysinfo sysInfo = SysInfoManager.loadSysInfo();
                Uri pointsClubUri = Uri.parse(sysInfo.getPointsClubSetting().getUrl());
                CookieManager.getInstance().setCookie(pointsClubUri.getHost(), "pc_token=".concat(stored));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        String userAgent;
        String defaultAgent;
        if (settings != null) {
            defaultAgent = settings.getUserAgentString();
        } else {
            defaultAgent = null;
        }
        // The user agent is rewritten in steps: remove "; wv", drop every space-separated token
        // starting with "Version/", trim, then take the platform between the first parentheses.
        if (defaultAgent != null) {
            userAgent = TextUtil.replace(defaultAgent, "; wv", "");
        } else {
            userAgent = null;
        }

        String[] parts;
        if (userAgent != null) {
            // split drops the trailing empty tokens.
            parts = userAgent.split(" ");
        } else {
            parts = null;
        }

        String filteredAgent;
        if (parts != null) {
            String joined = "";
            for (String part : parts) {
                if (!TextUtil.startsWith(part, "Version/", false)) {
                    // Every kept token gets a trailing space, so the joined text ends in one that
                    // the trim below removes.
                    joined = joined + part + " ";
                }
            }

            filteredAgent = joined;
        } else {
            filteredAgent = "";
        }

        // trim leading and trailing whitespace
        int end = filteredAgent.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // A char comparing at or below a space counts as blank; start first moves to the first
            // non-blank, then end walks back, so "ab " gives start 0, end 1 and the result "ab".
            boolean isSpace = Preconditions2.compare(filteredAgent.charAt(!startFound ? start : end), ' ') <= 0;
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                } else {
                    ++start;
                }
                continue;
            }

            if (!isSpace) {
                break;
            }

            --end;
        }

        // If every char is blank, start passes end and this yields an empty string.
        String trimmedAgent = filteredAgent.subSequence(start, end + 1).toString();
        int openIndex = TextUtil.indexOf(trimmedAgent, "(", 0, false, 6);
        int closeIndex = TextUtil.indexOf(trimmedAgent, ")", 0, false, 6);
        String platform = trimmedAgent.substring(openIndex + 1, closeIndex);

        Preconditions2.checkExpressionNotNull(platform, "substring(...)");
        // desktop variant of the agent: Linux platforms are reported as X11 without "Mobile"
        String desktopAgent;
        // For example "A/1 (Linux; Android; wv) Version/4 Mobile B" trims to "A/1 (Linux; Android)
        // Mobile B" with platform "Linux; Android", and its desktop form is "A/1 (X11; Linux
        // x86_64) B".
        if (TextUtil.startsWith(platform, "Linux", false)) {
            String linuxAgent = TextUtil.replace(trimmedAgent, platform, "X11; Linux x86_64");
            desktopAgent = TextUtil.replace(linuxAgent, "Mobile ", "");
        } else {
            desktopAgent = trimmedAgent;
        }

        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity != null) {
            // The host must be a MainPage for this cast; lastGenre "chromeMobile" applies the
            // trimmed agent, "chromePC" the desktop one, and any other value keeps the WebView
            // default.
            MainPage mainPage = (MainPage) hostActivity;
            String agentMode = mainPage.lastGenre;
            if (Preconditions2.areEqual(agentMode, "chromeMobile")) {
                if (settings != null) {
                    settings.setUserAgentString(trimmedAgent);
                }
            } else if (Preconditions2.areEqual(agentMode, "chromePC") && settings != null) {
                settings.setUserAgentString(desktopAgent);
            }
        }

        WebView clientWeb = this.webView;
        if (clientWeb != null) {
            // The client receives this fragment and the host activity, which may be null here.
            clientWeb.setWebViewClient(new WebViewClientHandler(this, hostActivity));
        }

        ProgressBar progress = this.progressBar;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }

        pageUrl = this.url;
        Preconditions2.checkNotNull(pageUrl);
        // Placeholders are filled before loading: __MBUUID__ with the stored "uniqueuuidv2", empty
        // if unset, and __ACPSUUID__ with the sysinfo acps UUID; the field keeps the rewritten url
        // for later events.
        if (TextUtil.contains(pageUrl, "__MBUUID__")) {
            String uuidv2 = PreferenceCache.getStringOrDefault(this.getContext(), "uniqueuuidv2", "");
            pageUrl = this.url;
            Preconditions2.checkNotNull(pageUrl);
            Preconditions2.checkNotNull(uuidv2);
            this.url = TextUtil.replace(pageUrl, "__MBUUID__", uuidv2);
        }

        pageUrl = this.url;
        Preconditions2.checkNotNull(pageUrl);
        if (TextUtil.contains(pageUrl, "__ACPSUUID__")) {
            Sysinfo sysInfo = SysInfoManager.loadSysInfo();
            String acpsUuid = sysInfo.getAcpsUUID();
            pageUrl = this.url;
            Preconditions2.checkNotNull(pageUrl);
            pageUrl = TextUtil.replace(pageUrl, "__ACPSUUID__", acpsUuid);
            this.url = pageUrl;
        }

        WebView loadWeb = this.webView;
        if (loadWeb != null) {
            pageUrl = this.url;
            Preconditions2.checkNotNull(pageUrl);
            loadWeb.loadUrl(pageUrl);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        try {
            // A no-argument PageEvent goes out before the destroy trigger.
            EventBus.getDefault().post(new PageEvent());
            JSONObject trigger = new JSONObject();
            trigger.put("state", "onDestroy");
            trigger.put("lastRVReward", this.rewardedTime);
            trigger.put("grantRV", this.grantRv);
            trigger.put("acpsKey", this.acpsKey);
            AcpsHelper.sendTrigger("RVWebView", trigger);
            TaskRunnable3 timeoutTask = this.timeoutTask;
            if (timeoutTask != null) {
                this.handler.removeCallbacks(timeoutTask);
            }

            super.onDestroy();
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; sneakyThrow rethrows it, or any
            // other throwable, unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden maps to not visible, so showing the fragment again reposts the visibility events.
        this.onVisibilityChanged(!hidden);
    }

    @Override
    public final void onPause() {
        try {
            super.onPause();
            JSONObject trigger = new JSONObject();
            trigger.put("state", "onPause");
            trigger.put("lastRVReward", this.rewardedTime);
            trigger.put("grantRV", this.grantRv);
            trigger.put("acpsKey", this.acpsKey);
            AcpsHelper.sendTrigger("RVWebView", trigger);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // Resume resends visibility using isVisible, which is false while the fragment is
            // hidden.
            this.onVisibilityChanged(this.isVisible());
            JSONObject trigger = new JSONObject();
            trigger.put("state", "onResume");
            trigger.put("lastRVReward", this.rewardedTime);
            trigger.put("grantRV", this.grantRv);
            trigger.put("acpsKey", this.acpsKey);
            AcpsHelper.sendTrigger("RVWebView", trigger);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts only when visible inside MainPage: posts BusEvent(28) and, for a non-empty url, a
     * PageEvent with the url and true; hiding posts nothing.
     */
    public final void onVisibilityChanged(boolean visible) {
        FragmentActivity activity = this.getActivity();
        if (visible && activity instanceof MainPage) {
            EventBus.getDefault().post(new BusEvent(28));
            if (!TextUtils.isEmpty(url)) {
                EventBus.getDefault().post((new PageEvent(this.url, true)));
            }
        }

    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
