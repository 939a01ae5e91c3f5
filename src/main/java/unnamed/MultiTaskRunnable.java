/*
 * Runs one of several small UI tasks chosen by an integer kind, with target, payload and counter
 * read differently for each kind. Kind 3 opens a store listing and sends a trace event. Kind 4
 * polls a page for its window token and reposts itself on the page's handler. Kind 5 collapses a
 * long text view, kind 6 saves an integer preference, and every other kind updates the import
 * progress dialog. The counter is the only mutable field, so reposting the same instance carries
 * the kind 4 attempt count forward between runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.safedk.android.utils.Logger;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Not final because kind 4 increments it on each polling attempt and resets it once a token is
     * present.
     */
    public int counter;
    public final Object target;
    public final Object payload;

    /**
     * The payload comes first and the target second, the reverse of the five-argument constructor
     * below.
     */
    public MultiTaskRunnable(Object payload, Object target, int count, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.counter = count;
    }

    /**
     * Builds the window-token poller (kind 4) with the attempt count at zero; run only checks the
     * activity for null.
     */
    public MultiTaskRunnable(MainPage page, Activity activity) {
        this.kind=4;
        this.payload = page;
        this.counter = 0;
        this.target = activity;
    }

    /**
     * The target comes first and the payload second; the last argument is not stored.
     */
    public MultiTaskRunnable(Object target, Object payload, int count, int kind, int unusedArg){
        this.kind = kind;
        this.target=target;
        this.payload=payload;
        this.counter=count;
    }

    /**
     * Logs the call, then ignores a null intent instead of passing it to startActivity.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public final void run() {
        switch(kind){
            default:
                if(AppFlags.importDialog!=null){
                    // Reads target as a Context and payload as a List; for example, a 40-item list
                    // with counter 120 appends "40 / 120" under the wait text.
                    AppFlags.importDialog.setMessage(((Context)target).getResources().getString(R.string.wait_import_1)+"\n"+((List<?>)payload).size()+" / "+counter);
                }
                return;
            case 3:
                MainPage mainPage = (MainPage)payload;
                // The target string is the package id in the store link, and the counter appears
                // in both the campaign parameter and the trace source; the new-task flag lets a
                // non-activity context start the intent.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((String)target) + "&referrer=utm_source%3DMB%26utm_medium%3DMB%26utm_campaign%3DShowPromptTime_" + counter + "_1365")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(mainPage,marketIntent);
                // Any trace failure is swallowed, and the store page has already been launched by
                // then.
                try {
                    JSONObject traceJson = new JSONObject();
                    traceJson.put("source", "GOODNIGHT_PROMPT_" + counter);
                    traceJson.put("action", "ok");
                    MixerBoxUtils.sendTraceEvent(mainPage, "ClickDownloadClockPrompt", traceJson);
                } catch (Exception ignored) {}
                return;
            case 4:
                // Polls for the window token, giving up after 20 attempts
                if((Activity)target!=null){
                    // Each attempt reads the decor view's token again, and a later run that finds
                    // it set takes the reset branch.
                    if (MyApplication.appToken==null){
                        MainPage page = (MainPage)payload;
                        MyApplication.appToken = page.getWindow().getDecorView().getWindowToken();
                        counter++;
                        // Reports every tenth attempt, so a poll that never gets a token sends two
                        // events, at counts 10 and 20.
                        if (counter % 10 == 0) {
                            JSONObject traceJson = new JSONObject();
                            try {
                                traceJson.put("getTokenCount", counter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MixerBoxUtils.sendTraceEvent(page, "RequestActivityToken", traceJson);
                        }
                        // The check follows the increment, so the run that brings counter to 20
                        // still reads the token but posts no retry.
                        if(counter== 20){
                            return;
                        }
                        // Retries 300 ms later even when this attempt just obtained the token, so
                        // the next run reaches the reset branch.
                        page.uiHandler.postDelayed(this,300);
                    }else{
                        counter=0;
                    }
                }
                return;
            case 6:
                SharedPreferences.Editor editor = ((PreferenceCache)target).prefs.edit();
                editor.putInt((String)payload, counter);
                // commit writes synchronously on the calling thread, unlike apply.
                editor.commit();
                return;
            case 5:
                TextViewHolder holder = (TextViewHolder)target;
                int lineCount = holder.textView.getLineCount();
                // Collapses only text longer than the limit in counter; for example, 7 lines with
                // limit 3 shows 3 lines, and the listener gets 7 and 3 to switch between.
                if (lineCount > counter) {
                    holder.textView.setTag(Boolean.TRUE);
                    holder.textView.setMaxLines(counter);
                    holder.textView.setOnClickListener(new ToggleMaxLinesClickListener(holder, lineCount, counter));
                }
                return;
        }
    }
}
