/*
 * Serves as one callback object for both OkHttp responses and account lookups: the int type picks
 * which behavior runs, and target holds the object that behavior acts on. For HTTP type 0 it
 * streams an episode download into a file, reports percent progress through UI tasks posted to the
 * application handler, and then records the file path in the saved-episode and history tables.
 * Other HTTP types clear a Google access token held by MainPage and run a follow-up MainPage
 * action on the UI thread. The account branches fill an account picker screen, revoke a token and
 * then chain into a type 3 instance that removes the device account, or restore a stored MbId when
 * no account data comes back.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.AccountPickerActivity;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.data.model.SimpleRevokeToken;
import com.synelix.mbid.loginsdk.util.MbIdDatabase;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Each method switches on type. onResponse and onFailure treat 0 as the download case and every
 * other value as the MainPage case, while onAccountResult handles 0 to 2 and sends any other value
 * to account removal.
 */
public final class CallbackHandler implements AccountResultListener, Callback {
    // Selects which of the handled callbacks this instance serves
    public final int type;
    /**
     * The cast depends on the method and the type: EpisodeItem2 or MainPage in onResponse,
     * and AccountPickerActivity, Context or an email String
     * in onAccountResult.
     */
    public final Object target;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (type) {
            case 0:
                Handler handler = MyApplication.appComponents;
                EpisodeItem2 downloader = (EpisodeItem2) this.target;
                long contentLength = response.body().contentLength();
                Source source = response.body().source();
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // On API 30 and above the app-specific external files directory replaces the
                // shared storage root, and the same subfolder path is appended in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    externalStorageDirectory = downloader.page.getExternalFilesDir("");
                }
                File file = new File(externalStorageDirectory.getAbsolutePath() + "/Mixerbox/Podcast/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Only letters, digits, underscore and hyphen survive, and the result is cut to 15
                // characters; for example "Ep. 12: Hello World!" becomes "Ep12HelloWorld", which
                // is 14 characters and is kept whole.
                String safeTitle = downloader.title.replaceAll("[^a-zA-Z0-9_-]", "");
                if (safeTitle.length() >= 15) {
                    safeTitle = safeTitle.substring(0, 15);
                }
                File episodeFile = new File(file, LayoutUtils.concatThreeStrings(downloader.episodeId, safeTitle, ".mp3"));
                BufferedSink sink = Okio.buffer(Okio.sink(episodeFile));
                Buffer sinkBuffer = sink.buffer();
                long totalRead = 0;
                MainPage mainPage;
                try {
                while (true) {
                    // Each round reads up to 8192 bytes straight into the sink's own buffer, and
                    // emit then pushes them to the file, so at most one chunk is held in memory.
                    long read = source.read(sinkBuffer, 8192);
                    mainPage = downloader.page;
                    if (read == -1) {
                        break;
                    }
                    sink.emit();
                    totalRead += read;
                    // For example, 500000 of 2000000 bytes gives 25. When the length is unknown or
                    // zero, the progress stays 0 and no division happens.
                    mainPage.currentTab = downloader.downloadProgress = contentLength > 0 ? (int) ((100 * totalRead) / contentLength) : 0;
                    // A new UI task is posted after every chunk so the displayed progress follows
                    // the shared fields set just above.
                    handler.post(new UiUpdateTask(this, 0));
                }
                sink.flush();
                } finally {
                sink.close();
                source.close();
                }
                downloader.source = episodeFile.getAbsolutePath();
                // Episodes with isFromMb go through the helper method; otherwise the row is
                // written directly, and that write is skipped when the database is closed.
                if (downloader.isFromMb) {
                    mainPage.getDatabaseHelper().updateEpisodeSource(downloader.episodeId, downloader.showId, downloader.source);
                } else {
                    SQLiteDatabase db = mainPage.getDatabaseHelper().database;
                    if (db.isOpen()) {
                        ContentValues values = new ContentValues();
                        values.put("EPISODE_SOURCE", downloader.source);
                        db.update("tableSavedEpisode", values, "EPISODE_ID=?", new String[]{String.valueOf(downloader.episodeId)});
                    }
                }
                // The history table gets the new local path only for episodes that are played or
                // loading.
                if (downloader.isPlayed || downloader.isLoading) {
                    if (downloader.isFromMb) {
                        mainPage.getDatabaseHelper().updateListedEpisodeSource(downloader.episodeId, downloader.showId, downloader.source);
                    } else {
                        SQLiteDatabase db = mainPage.getDatabaseHelper().database;
                        if (db.isOpen()) {
                            ContentValues values = new ContentValues();
                            values.put("EPISODE_SOURCE", downloader.source);
                            db.update("tableEpisodeHistory", values, "EPISODE_ID=?", new String[]{String.valueOf(downloader.episodeId)});
                        }
                    }
                }
                // Download state on MainPage and on the episode is reset only after the records
                // are updated, just before the share call and the final UI post.
                mainPage.isResumed = false;
                mainPage.currentTab = 0;
                mainPage.pendingAction = "";
                downloader.isDownloading = false;
                downloader.downloadProgress = 0;
                downloader.share("EpisodeFileRequest");
                handler.post(new UiUpdateTask(this, 1));
                return;
            default:
                // The token held in googleAccessToken is cleared. The field is nulled and action
                // 9 runs even if clearing throws.
                try {
                    GoogleAuthUtil.clearToken((MainPage) this.target, ((MainPage) this.target).googleAccessToken);
                } catch (GoogleAuthException | IOException e) {
                    e.printStackTrace();
                }
                ((MainPage) this.target).googleAccessToken = null;
                ((MainPage) this.target).runOnUiThread(new MainPageActionRunnable(9, (MainPage) this.target));
                return;
        }
    }

    @Override
    public void onAccountResult(Account account, AccountUserData accountUserData) {
        switch (type) {
            case 0:
                // With no account data the picker returns RESULT_OK with keyExtraAction -1 and
                // finishes, but execution continues and the field below is set to null.
                if (accountUserData == null) {
                    Intent intent = new Intent();
                    intent.putExtra("keyExtraAction", -1);
                    ((AccountPickerActivity) this.target).setResult(Activity.RESULT_OK, intent);
                    ((AccountPickerActivity) this.target).finish();
                }
                ((AccountPickerActivity) this.target).accountUserData = accountUserData;
                if (accountUserData != null) {
                    ((TextView) ((AccountPickerActivity) this.target).binding.topRightCornerSize).setText(accountUserData.getEmail());
                    TextView textView = (TextView) ((AccountPickerActivity) this.target).binding.bottomLeftCornerSize;
                    textView.setVisibility(View.VISIBLE);
                    ((TextView) ((AccountPickerActivity) this.target).binding.bottomLeftCornerSize).setText(((AccountPickerActivity) this.target).getString(lanmevia.mb32.R.string.cross_app_username_header, accountUserData.getUsername()));
                    return;
                }
                return;
            case 1:
                // Only accounts whose createBy equals this app's package name are logged out here;
                // others are ignored.
                if (accountUserData != null && Objects.equals(accountUserData.getCreateBy(), MbidConfig.getAppPackageName())) {
                    String token = accountUserData.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        MbidApiClient mbidApiClient = MbidApiClient.instance;
                        String baseUrl = MbidApiClient.BASE_URL;
                        MbidConfig.getConfig().getMBID_MSG_ID();
                        // Sends a DELETE to /api/token/<token> with the JSON form of
                        // SimpleRevokeToken("logout") as body and no callback.
                        mbidApiClient.delete(baseUrl + "/api/token/" + token, new Gson().toJson(new SimpleRevokeToken("logout")), null);
                    }
                    // The new instance has type 3, so its result reaches the default branch with
                    // the email as target, which removes the account.
                    MbidAccounts.requestAccountUserData(new CallbackHandler(accountUserData.getEmail(), 3));
                    return;
                }
                return;
            case 2:
                if (accountUserData == null) {
                    // Read before the try so the stored JSON is still available as a fallback
                    // inside the catch.
                    String readAccountData = AccountPrefs.readAccountData((Context) this.target);
                    try {
                        MbIdDatabase mbIdDatabase = MbIdDatabaseProvider.get();
                        if (mbIdDatabase != null) {
                            MbIdDao mbIdDao = mbIdDatabase.mbIdDao();
                            if (mbIdDao != null) {
                                MbId queryMbId = mbIdDao.queryMbId();
                                if (queryMbId != null) {
                                    MbidAccounts.saveMbId(queryMbId);
                                }
                            }
                        }
                        return;
                    } catch (Exception e) {
                        // A stored MbId is parsed and saved only when the database path threw and
                        // the stored string is non-empty.
                        if (!TextUtils.isEmpty(readAccountData)) {
                            MbId mbId = new Gson().fromJson(readAccountData, MbId.class);
                            MbidAccounts.saveMbId(mbId);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                Context context = MbidConfig.getAppContext();
                String email = (String) this.target;
                // The cleanup coroutine is launched on the IO dispatcher before the removal check,
                // so it runs whether or not an account is removed.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountCleanupBlock(null));
                Account mbidAccount = new Account(email, context.getResources().getString(lanmevia.mb32.R.string.mixerbox_account_type));
                // The device account is removed only if this package created it, which leaves
                // accounts of other apps in place.
                if (accountUserData != null && Objects.equals(accountUserData.getCreateBy(), context.getPackageName())) {
                    AccountManager accountManager = AccountManager.get(context);
                    // API 22 and above remove the account directly; older versions use
                    // removeAccount with no callback or handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        accountManager.removeAccountExplicitly(mbidAccount);
                        return;
                    } else {
                        accountManager.removeAccount(mbidAccount, null, null);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * The argument order is target first, then type.
     */
    public CallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        switch (type) {
            case 0:
                // A failed download posts UI task 2 through the application handler, while other
                // types run MainPage action 10 on the UI thread.
                MyApplication.appComponents.post(new UiUpdateTask(this, 2));
                return;
            default:
                ((MainPage) this.target).runOnUiThread(new MainPageActionRunnable(10, (MainPage) this.target));
                return;
        }
    }
}
