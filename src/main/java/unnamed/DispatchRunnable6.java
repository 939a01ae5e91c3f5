/*
 * Wraps a deferred action and up to three untyped arguments in one Runnable. run() picks the
 * action by type and casts the arguments to the kinds that branch expects, so each caller must
 * pair a type with matching argument kinds, or a ClassCastException surfaces only when the
 * runnable executes. Type 22 builds and shows an alert dialog from JSON, optionally with a
 * countdown on one button. Type 23 calls a JavaScript hook in a web view, 26 rewrites the stored
 * song order of a playlist, 27 submits a leaderboard, and 28 reloads or opens a web fragment. Any
 * other type sets up the cross-app login banner on the main page.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.room.QueryInterceptorDatabase;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;


import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.BannerType;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Runs one of several deferred actions, selected by {@code type}, on up to three captured arguments.
 */
public final class DispatchRunnable6 implements Runnable {
    /**
     * Untyped first argument; depending on type it must be a JSONObject, an ACPSWebView or a
     * MainPage.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run(); every value other than 22, 23, 26, 27 and 28 falls into the
     * login-banner branch, so an unexpected type does not fail early.
     */
    public final int type;

    /**
     * Stores the arguments as given; no casting or checking happens until run().
     */
    public DispatchRunnable6(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Any throwable from a branch, including the casts, is handed to rethrow and escapes run()
        // unchanged.
        try {
            switch (this.type) {
                case 22:
                    JSONObject info = (JSONObject) this.first;
                    Activity activity = (Activity) this.second;
                    AcpsController presenter = (AcpsController) this.third;
                    // The id value is discarded, but getString throws JSONException when id is
                    // missing, which aborts the branch before any dialog is built.
                    info.getString("id");
                    String key = info.getString("key");
                    String title = info.getString("title");
                    String message = info.getString("message");
                    String positiveText = info.optString("positive");
                    String negativeText = info.optString("negative");
                    String neutralText = info.optString("neutral");
                    JSONObject countDownInfo = info.optJSONObject("countDownInfo");
                    // scheme is required just like key, title and message, while the negative and
                    // neutral schemes use optString and become empty strings when absent.
                    String scheme = info.getString("scheme");
                    String neutralScheme = info.optString("neutralScheme");
                    String negativeScheme = info.optString("negativeScheme");
                    boolean cancelable = info.optBoolean("cancelable");
                    // The ok and no keys serve as fallbacks and are read only when positive or
                    // negative is missing or empty.
                    if (positiveText.length() == 0) {
                        positiveText = info.optString("ok");
                    }
                    if (negativeText.length() == 0) {
                        negativeText = info.optString("no");
                    }
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity).setCancelable(cancelable).setTitle(title).setMessage(message);
                    // A button is added only when its label is non-empty, so a payload with no
                    // labels gives a dialog without buttons; DialogButtonListener gets 0, 1 or 2
                    // for the positive, negative and neutral button respectively.
                    if (positiveText.length() > 0) {
                        dialogBuilder.setPositiveButton(positiveText, new DialogButtonListener(key, info, activity, scheme, 0));
                    }
                    if (negativeText.length() > 0) {
                        dialogBuilder.setNegativeButton(negativeText, new DialogButtonListener(key, info, activity, negativeScheme, 1));
                    }
                    if (neutralText.length() > 0) {
                        dialogBuilder.setNeutralButton(neutralText, new DialogButtonListener(key, info, activity, neutralScheme, 2));
                    }
                    // Stays BUTTON_NEUTRAL when there is no countdown or no recognised position,
                    // and that value still reaches ButtonListenerRemover and the timer whenever
                    // countDownInfo is non-null.
                    int buttonIndex = DialogInterface.BUTTON_NEUTRAL;
                    // Which button shows the countdown is chosen by "position": "ok" is positive,
                    // "no" is negative and "neutral" is neutral. That button's text becomes the
                    // timer label and its click listener is dropped. An unknown position
                    // relabels nothing but leaves the index at BUTTON_NEUTRAL.
                    if (countDownInfo != null && countDownInfo.length() > 0) {
                        String position = countDownInfo.optString("position");
                        if (position != null) {
                            // The hash switch only narrows the candidates; each case still
                            // confirms with equals, so a different string that shares a hash
                            // changes nothing.
                            switch (position.hashCode()) {
                                case 3548:
                                    if (!position.equals("ok")) {
                                        break;
                                    }
                                    // Setting the button again replaces the label and listener
                                    // added above; the timer value is the initial label, so timer
                                    // 5 shows "5".
                                    dialogBuilder.setPositiveButton(countDownInfo.optString("timer"), null);
                                    buttonIndex = DialogInterface.BUTTON_POSITIVE;
                                    break;
                                case 3521:
                                    if (!position.equals("no")) {
                                        break;
                                    }
                                    dialogBuilder.setNegativeButton(countDownInfo.optString("timer"), null);
                                    buttonIndex = DialogInterface.BUTTON_NEGATIVE;
                                    break;
                                case 1844321735:
                                    if (!position.equals("neutral")) {
                                        break;
                                    }
                                    dialogBuilder.setNeutralButton(countDownInfo.optString("timer"), null);
                                    buttonIndex = DialogInterface.BUTTON_NEUTRAL;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    AlertDialog dialog = dialogBuilder.create();
                    // On a finishing activity, the dialog is not shown, no timer starts and
                    // nothing is reported.
                    if (!activity.isFinishing()) {
                        // Only null is checked here, so an empty countDownInfo object still gets a
                        // timer, and because timer then defaults to 0, its duration is 0.
                        if (countDownInfo != null) {
                            if (dialog != null) {
                                // Passes the dialog and buttonIndex to ButtonListenerRemover,
                                // registered before show() so that it runs when the dialog
                                // appears.
                                dialog.setOnShowListener(new ButtonListenerRemover(dialog, buttonIndex));
                            }
                            // The duration is the timer field in seconds times 1000, so timer 5
                            // gives 5000 ms.
                            CountDownTimer timer = new DialogCountDownTimer(dialog, buttonIndex, info, countDownInfo, activity, presenter, (long) (countDownInfo.optInt("timer", 0) * 1000));
                            if (dialog != null) {
                                // Hands the timer to DismissListener, which runs when the dialog
                                // is dismissed.
                                dialog.setOnDismissListener(new DismissListener(timer, 1));
                            }
                            // The timer is started before show(), so its count begins just before
                            // the dialog appears.
                            timer.start();
                        }
                        dialog.show();
                        // Reported only after show(), and only on the path where the activity was
                        // not finishing.
                        Navigator2.reportShown(key, info);
                        return;
                    }
                    return;
                case 23:
                    ACPSWebView acpsWebView = (ACPSWebView) this.first;
                    String actionKey = (String) this.second;
                    JSONObject actionInfo = (JSONObject) this.third;
                    try {
                        // quote wraps the key in double quotes and escapes it, and String.valueOf
                        // turns a null key into the text null first. actionInfo is inserted as its
                        // JSON text, so key k gives didPerformActionByTrigger("k", {...}).
                        acpsWebView.loadUrl("javascript:didPerformActionByTrigger(" + JSONObject.quote(String.valueOf(actionKey)) + ", " + actionInfo + ")");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 26:
                    MainPage mainPage = (MainPage) this.first;
                    String playlistId = (String) this.second;
                    ArrayList<SongItem> songs = (ArrayList) this.third;
                    DatabaseHelper databaseHelper = mainPage.getDatabaseHelper();
                    databaseHelper.getClass();
                    // Walks from the last song to the first, and ORDERS becomes size - index - 1:
                    // with three songs, index 2 gets 0, index 1 gets 1 and index 0 gets 2.
                    for (int index = songs.size() - 1; index >= 0; index--) {
                        String query = "SELECT * FROM tableSong WHERE PID=? AND YT_ID=? AND _ID=" + songs.get(index).songId;
                        // The playlist id and ytId are bound as query arguments, and
                        // String.valueOf turns a null into the text null; the song id is appended
                        // to the SQL text itself.
                        Cursor songCursor = databaseHelper.database.rawQuery(query, new String[]{String.valueOf(playlistId), String.valueOf(songs.get(index).ytId)});
                        // Songs with no matching row are skipped; otherwise the first column of
                        // the first matching row supplies the _ID for the update.
                        if (songCursor.getCount() > 0) {
                            songCursor.moveToFirst();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("ORDERS", String.valueOf((songs.size() - index) - 1));
                            databaseHelper.database.update("tableSong", contentValues, "_ID=" + songCursor.getString(0), null);
                        }
                        // Closed on every iteration, whether or not a row matched.
                        songCursor.close();
                    }
                    return;
                case 27:
                    MainPage leaderboardMainPage = (MainPage) this.first;
                    String leaderboardPlaylistId = (String) this.second;
                    Runnable onDismiss = (Runnable) this.third;
                    leaderboardMainPage.getClass();
                    MixerBoxUtils.submitLeaderboard(leaderboardMainPage, leaderboardPlaylistId, onDismiss);
                    return;
                case 28:
                    MainPage webMainPage = (MainPage) this.first;
                    String url = (String) this.second;
                    String acpsKey = (String) this.third;
                    FragmentType fragmentType = FragmentType.FRAGMENT_ACPS_WEB;
                    // If the web fragment is already current, its url and key are replaced and its
                    // existing web view reloads instead of a new fragment being pushed; if
                    // R.id.fragment holds no fragment, nothing happens.
                    if (webMainPage.currentFragmentType == fragmentType) {
                        WebViewFragment webViewFragment = (WebViewFragment) webMainPage.getSupportFragmentManager().findFragmentById(R.id.fragment);
                        if (webViewFragment != null) {
                            webViewFragment.url = url;
                            webViewFragment.acpsKey = acpsKey;
                            WebView webView = webViewFragment.webView;
                            Preconditions2.checkNotNull(webView);
                            Preconditions2.checkNotNull(url);
                            webView.loadUrl(url);
                            return;
                        }
                        return;
                    }
                    // The type is set before the replacement, so the next call of this branch
                    // takes the reload path.
                    webMainPage.currentFragmentType = fragmentType;
                    Fragment newWebViewFragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("acps_key", acpsKey);
                    newWebViewFragment.setArguments(bundle);
                    webMainPage.replaceFragment(newWebViewFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
                    return;
                default:
                    MainPage bannerMainPage = (MainPage) this.first;
                    Account account = (Account) this.second;
                    AccountUserData accountUserData = (AccountUserData) this.third;
                    bannerMainPage.getClass();
                    // The banner is shown only when account and user data are both present and the
                    // stored loginType is uuid; a missing loginType defaults to the empty string
                    // and hides it.
                    String loginType = PreferenceCache.getStringOrDefault(bannerMainPage, "loginType", "");
                    if (account == null || accountUserData == null || !loginType.equals("uuid")) {
                        // Hiding clears crossAppLoginShown, hides the banner layout and calls
                        // reschedulePendingAlarm with 0.
                        bannerMainPage.mainViewModel.crossAppLoginShown = false;
                        bannerMainPage.binding.bannerLayout.setVisibility(View.GONE);
                        MainPage.reschedulePendingAlarm(0);
                        return;
                    }
                    // The banner is coloured with the action bar colour, and white is the base
                    // colour for the icon and text.
                    int actionBarColor = ThemeManager.getActionBarColor(bannerMainPage);
                    int color = ContextCompat.getColor(bannerMainPage, R.color.white);
                    bannerMainPage.binding.bannerIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    // A null banner content, or any type other than SQUARE, takes the else branch;
                    // loadSysInfo() is called again for each read here and below.
                    if (SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent() != null && BannerType.SQUARE.getTypeStr().equals(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent().getType())) {
                        bannerMainPage.binding.bannerBackground.setImageDrawable(null);
                        bannerMainPage.binding.bannerBackground.setBackgroundColor(actionBarColor);
                        // For SQUARE banners, text and button colours change only when the action
                        // bar colour is light. An opaque white MULTIPLY filter leaves the
                        // container background's colours unchanged.
                        if (MixerBoxUtils.isLightColor(actionBarColor)) {
                            bannerMainPage.binding.titleText.setTextColor(color);
                            bannerMainPage.binding.accountName.setTextColor(color);
                            bannerMainPage.binding.otherMethodText.setTextColor(color);
                            bannerMainPage.binding.loginButton.setTextColor(ContextCompat.getColor(bannerMainPage, R.color.black));
                            bannerMainPage.binding.loginButtonContainer.getBackground().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
                        }
                    } else {
                        // Non-square banners keep their image under an action-bar colour tint, and
                        // their text turns white however light that colour is.
                        bannerMainPage.binding.bannerBackground.setColorFilter(actionBarColor, PorterDuff.Mode.SRC_ATOP);
                        bannerMainPage.binding.titleText.setTextColor(color);
                        bannerMainPage.binding.accountName.setTextColor(color);
                        bannerMainPage.binding.otherMethodText.setTextColor(color);
                    }
                    bannerMainPage.mainViewModel.crossAppLoginShown = true;
                    // Title and other-method text are replaced only when the content supplies a
                    // non-empty value; otherwise the text the layout already holds stays.
                    if (!(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent() == null || TextUtils.isEmpty(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent().getTitle()))) {
                        bannerMainPage.binding.titleText.setText(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent().getTitle());
                    }
                    if (!(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent() == null || TextUtils.isEmpty(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent().getOtherMethod()))) {
                        bannerMainPage.binding.otherMethodText.setText(SysInfoManager.loadSysInfo().getCrossAppLoginBannerContent().getOtherMethod());
                    }
                    bannerMainPage.binding.titleText.setTypeface(null, Typeface.BOLD);
                    bannerMainPage.binding.accountName.setTypeface(null, Typeface.BOLD);
                    // account cannot be null here, since the check above returned early in that
                    // case.
                    bannerMainPage.binding.accountName.setText(account.name);
                    // The handler captures the page, the account and the user data, with 5
                    // selecting its action.
                    bannerMainPage.binding.loginButton.setOnClickListener(new ClickHandler2(5, bannerMainPage, account, accountUserData));
                    // The underline flag is added to the existing flags.
                    bannerMainPage.binding.otherMethodText.setPaintFlags(bannerMainPage.binding.otherMethodText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // The handler captures only the page, with 18 selecting its action.
                    bannerMainPage.binding.otherMethodText.setOnClickListener(new ThumbnailClickListener(18, bannerMainPage));
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow's type parameter is inferred as an unchecked type, so checked throwables
            // leave run() without a throws clause; the throw statement only satisfies the
            // compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the same throwable object is
        // thrown.
        throw (T) thrown;
    }
}
