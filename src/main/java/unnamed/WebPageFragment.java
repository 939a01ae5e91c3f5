/*
 * Shows a web page in a WebView with back, forward, refresh and share buttons, and reports its
 * lifecycle on the default EventBus. onCreate reads the URL and flags from the arguments.
 * onCreateView builds the view, configures the WebView, copies stored session and access tokens
 * into cookies, and picks a user agent from the activity's lastGenre. It then loads either inline
 * HTML or the URL after substituting placeholders. Visibility changes and destruction post bus
 * events; embedded mode suppresses some of them and hides the address and hint views.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WebPageFragment extends Fragment {
    /**
     * URL to load; onCreateView replaces its placeholders before loading, and later visibility
     * events carry the replaced value.
     */
    public String url = "";
    /**
     * When true, each time the page becomes visible it may stop playback, and it always posts
     * BusEvent(26).
     */
    public boolean checkLocale = false;
    /**
     * An embedded page gets margins for the action bar and tab bar, hides the ll view, the address
     * text and the hint, and skips the non-embedded bus events.
     */
    public boolean isEmbedded = false;
    public boolean shouldHideMessage = false;
    /**
     * Inline HTML; when non-empty it is loaded instead of url.
     */
    public String simpleUrl = "";
    public TextView externalUrlView;
    public View overlayView;

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * The only constructor sets all three sponsor values to empty strings; they are passed to the
     * JavaScript bridge.
     */
    public final String sponsorId;
    public final String sponsorToken;
    public final String sponsorLocale;
    /**
     * Set in onCreateView by a host substring test on url; when true, onDestroy posts
     * BusEvent(29).
     */
    public boolean isMbPayHost;

    public WebPageFragment() {
        sponsorId = "";
        sponsorToken = "";
        sponsorLocale = "";
        isMbPayHost = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing string key reads as null and a missing boolean as false, replacing the field
        // defaults.
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
            this.checkLocale = getArguments().getBoolean("");
            this.isEmbedded = getArguments().getBoolean("isEmbedded");
            this.simpleUrl = getArguments().getString("simpleUrl");
            this.shouldHideMessage = getArguments().getBoolean("shouldHideMessage");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ImageButton btnBack, btnForward, btnRefresh, btnShare;

        View v = inflater.inflate(R.layout.fragment_web, container, false);

        this.webView = v.findViewById(R.id.wv);
        if (this.isEmbedded) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.webView.getLayoutParams();
            TypedValue tv = new TypedValue();
            // The top margin changes only if the theme resolves an action bar size; otherwise it
            // stays as laid out.
            if (requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                lp.topMargin =
                        TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            lp.bottomMargin = ((int) (getActivity().getResources().getDimension(R.dimen.mainpage_tab_height)));

            v.findViewById(R.id.ll).setVisibility(View.GONE);
        }

        this.progressBar = v.findViewById(app.draritra.R.id.progress_bar);

        this.externalUrlView = v.findViewById(R.id.external_url);
        this.overlayView = v.findViewById(R.id.overlay);

        // The overlay message is shown and a DelayedTask with code 27 is posted to run on it after
        // 2.5 seconds; when shouldHideMessage is set, the overlay is gone from the start.
        if (!this.shouldHideMessage) {
            this.overlayView.postDelayed(new DelayedTask(this, 27), 2500);
            this.externalUrlView.setText(this.url);
        } else {
            this.overlayView.setVisibility(View.GONE);
        }

        if (this.isEmbedded) {
            this.externalUrlView.setVisibility(View.GONE);
            v.findViewById(R.id.external_link_hint).setVisibility(View.GONE);
        }

        btnBack = v.findViewById(R.id.btn_prev);
        btnForward = v.findViewById(R.id.btn_next);
        btnRefresh = v.findViewById(R.id.btn_refresh);
        btnShare = v.findViewById(R.id.btn_share);

        WebSettings wvSetting = this.webView.getSettings();
        wvSetting.setJavaScriptEnabled(true);
        wvSetting.setLoadWithOverviewMode(true);
        wvSetting.setUseWideViewPort(true);
        wvSetting.setSupportZoom(true);
        wvSetting.setBuiltInZoomControls(true);
        wvSetting.setDisplayZoomControls(false);
        wvSetting.setDefaultTextEncodingName("UTF-8");
        wvSetting.setDomStorageEnabled(true);
        wvSetting.setDatabaseEnabled(true);
        // Caching is off, and history and cache are cleared below, so each open fetches the page
        // fresh.
        wvSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvSetting.setAllowFileAccessFromFileURLs(false);
        wvSetting.setAllowUniversalAccessFromFileURLs(false);
        wvSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wvSetting.setMediaPlaybackRequiresUserGesture(false);

        // Page scripts reach the bridge under the JavaScript name SponsorUtils.
        this.webView.addJavascriptInterface(new SponsorJsBridge(getActivity(), sponsorId, sponsorToken, null, sponsorLocale), "SponsorUtils");
        this.webView.setWebChromeClient(new WebPageChromeClient(this, 2));
        this.webView.setPadding(0, 0, 0, 0);
        this.webView.clearHistory();
        this.webView.clearCache(true);

        this.isMbPayHost = url.contains(".wallet.example");

        if (url.contains("/invitation"))
            MixerBoxUtils.sendTraceEvent(getContext(), "PointsClubPageImpression", null);

        // Any exception here, such as a stored session value that is not valid JSON, is swallowed
        // and skips the remaining cookie steps, but the page still loads.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().acceptCookie();
            String phpSessId = PreferenceCache.getStringOrDefault(getActivity(), "PHPSESSID", "");
            if (!TextUtils.isEmpty(phpSessId)) {
                // The session preference holds a JSON object; only its value field becomes the
                // cookie value, which is set for three hosts.
                JSONObject sessionObject = new JSONObject(phpSessId);
                CookieManager.getInstance().setCookie("https://prod.musicapp.example/", "PHPSESSID=" + sessionObject.optString("value"));
                CookieManager.getInstance().setCookie("https://alpha.appvendor.example", "PHPSESSID=" + sessionObject.optString("value"));
                CookieManager.getInstance().setCookie("https://alpha.musicapp.example", "PHPSESSID=" + sessionObject.optString("value"));
            }

            String mbidAccessTokenString = PreferenceCache.getStringOrDefault(getActivity(), "mbidtoken", "");
            if (!TextUtils.isEmpty(mbidAccessTokenString)) {
                CookieManager.getInstance().setCookie(".wallet.example", "mbid_access_token=" + mbidAccessTokenString);
                CookieManager.getInstance().setCookie(".appvendor.example", "mbid_access_token=" + mbidAccessTokenString);
                CookieManager.getInstance().setCookie(".musicapp.example", "mbid_access_token=" + mbidAccessTokenString);
            }

            // SSO cookie
            String mbcertidAccessTokenString =
                    PreferenceCache.getStringOrDefault(getActivity(), "mbssoidtoken", "");
            if (!TextUtils.isEmpty(mbcertidAccessTokenString)) {
                CookieManager.getInstance().setCookie(".wallet.example", "access_token=" + mbcertidAccessTokenString);
                CookieManager.getInstance().setCookie(".appvendor.example", "access_token=" + mbcertidAccessTokenString);
                CookieManager.getInstance().setCookie(".musicapp.example", "access_token=" + mbcertidAccessTokenString);
            }

            // The pair token cookie goes to the host of the configured points club URL.
            String pairToken = (String) PointsClubRewards.getManager().tokenProvider.get();
            if (!TextUtils.isEmpty(pairToken)) {
                Uri uri = Uri.parse(SysInfoManager.loadSysInfo().getPointsClubSetting().getUrl());
                CookieManager.getInstance().setCookie(uri.getHost(), "pc_token=" + pairToken);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String defaultUA = this.webView.getSettings().getUserAgentString();

        defaultUA = defaultUA.replace("", "");

        // Rebuilds the agent without its Version/ token. For example, "A/1 (Linux; Android 14)
        // Version/4.0 Mobile B/2" becomes "A/1 (Linux; Android 14) Mobile B/2", and its desktop
        // form becomes "A/1 (X11; Linux x86_64) B/2".
        String[] UAComponents = defaultUA.split(" ");
        defaultUA = "";
        for (String UAComponent : UAComponents) {
            if (!UAComponent.startsWith("Version/"))
                defaultUA = defaultUA + UAComponent + " ";
        }
        // The trim drops the space left after the last kept token.
        defaultUA = defaultUA.trim();

        // os is the text between the first opening and the first closing parenthesis.
        String os = defaultUA.substring(defaultUA.indexOf("(") + 1, defaultUA.indexOf(")"));

        String pcUA;
        // Only Linux-based agents are rewritten; any other agent is used unchanged as the desktop
        // agent.
        if (os.startsWith("Linux")) {
            pcUA = defaultUA
                    .replace(os, "X11; Linux x86_64")
                    .replace("Mobile ", "");
        } else
            pcUA = defaultUA;

        MainPage mainPage = (MainPage) getActivity();
        // The agent is replaced only for the two known genre values; otherwise the WebView's own
        // agent stays, Version/ token included.
        if (mainPage != null) {
            String genre = mainPage.lastGenre;
            if (genre.equals("chromeMobile"))
                wvSetting.setUserAgentString(defaultUA);
            else if (genre.equals("chromePC"))
                wvSetting.setUserAgentString(pcUA);
        }

        this.webView.setWebViewClient(new PageWebViewClient(this, btnBack, btnForward, mainPage));

        this.progressBar.setVisibility(View.VISIBLE);

        // Inline HTML takes priority, and placeholders are substituted only on the URL path.
        if (!TextUtils.isEmpty(this.simpleUrl)) {
            this.webView.loadData(this.simpleUrl, "text/html; charset=utf-8", "UTF-8");
        } else {
            if (url.contains("__MBUUID__")) {
                String mbUUID = PreferenceCache.getStringOrDefault(getContext(), "uniqueuuidv2", "");
                // url is reassigned, so loadUrl and later events use the substituted address.
                url = url.replace("__MBUUID__", mbUUID);
            }

            if (url.contains("__ACPSUUID__")) {
                String acpsUUID = SysInfoManager.loadSysInfo().getAcpsUUID();
                url = url.replace("__ACPSUUID__", acpsUUID);
            }

            this.webView.loadUrl(this.url);
        }

        // Each button gets a WebNavClickListener for this fragment with its own code from 0 to 3.
        btnBack.setOnClickListener(new WebNavClickListener(this, 0));
        btnForward.setOnClickListener(new WebNavClickListener(this, 1));
        btnRefresh.setOnClickListener(new WebNavClickListener(this, 2));
        btnShare.setOnClickListener(new WebNavClickListener(this, 3));
        return v;
    }

    @Override
    public final void onDestroy() {
        // A PageEvent with no arguments is always posted; the other two events depend on the
        // embedded and host flags.
        EventBus.getDefault().post(new PageEvent());

        if (!this.isEmbedded)
            EventBus.getDefault().post(new BusEvent(27));

        if (this.isMbPayHost)
            EventBus.getDefault().post(new BusEvent(29));

        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden ^ true is the negation of hidden, so the page counts as visible when it is shown.
        updateVisibility(hidden ^ true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On resume the fragment's actual visibility is used, so a hidden fragment that resumes
        // posts nothing.
        updateVisibility(isVisible());
    }

    public final void updateVisibility(boolean isVisible) {
        FragmentActivity activity = getActivity();
        // Nothing happens unless the fragment is becoming visible inside a MainPage.
        if (isVisible && (activity instanceof MainPage)) {
            MainPage mainPage = (MainPage) activity;
            if (!this.isEmbedded)
                EventBus.getDefault().post(new BusEvent(28));

            // A visible, non-embedded page announces its URL with a PageEvent; this is skipped
            // when url is empty.
            if (!TextUtils.isEmpty(this.url) && !this.isEmbedded)
                EventBus.getDefault().post(new PageEvent(this.url, true));

            if (this.checkLocale) {
                String currentLocale = PreferenceCache.getStringOrDefault(mainPage, "locale", "");
                MusicServiceBinder playerController = mainPage.playerController;
                // Playback stops only when the controller and its service's windowPlayerController
                // are present, the page is ready and the locale test holds; BusEvent(26) is posted
                // either way.
                if (playerController != null && playerController.service.windowPlayerController != null && playerController.service.windowPlayerController.service.isPageReady() && !currentLocale.toLowerCase().contains(""))
                    mainPage.stopPlayback();
                EventBus.getDefault().post(new BusEvent(26));
            }
        }
    }
}
