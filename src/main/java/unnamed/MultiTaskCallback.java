/*
 * Stores four untyped objects and offers two separate actions that read them differently. accept
 * reads them as a podcast fragment, a podcast JSON object, a Context and an id. When the result is
 * false, it sends a trace event and shows a related-podcast prompt dialog 75 percent of the screen
 * wide. run reads them as a database helper and three strings, inserts an alias row, and updates
 * the existing row when the insert is ignored. The caller has to know which layout the four
 * objects follow, because each cast fails with ClassCastException on the wrong kind.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;


import io.sentry.ILogger;

import java.io.File;
import java.util.Map;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskCallback implements Action {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiTaskCallback(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The Boolean must not be null. A true result does nothing.
     */
    public final void accept(Object obj) throws JSONException {
        Boolean result = (Boolean) obj;
        PodcastShowFragment podcastShowFragment = (PodcastShowFragment) this.first;
        JSONObject podcast = (JSONObject) this.second;
        Context context = (Context) this.third;
        String mbId = (String) this.fourth;
        int defaultSource = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
        if (!result.booleanValue()) {
            String imageUrl = podcast.optString("image_url");
            // optString returns an empty string for a missing key, so a podcast without a title
            // still gets a prompt, with an empty name in the title format.
            String title = String.format(context.getResources().getString(R.string.related_podcast_prompt_title), new Object[]{podcast.optString("title")});
            JSONObject traceData = new JSONObject();
            traceData.put("podcastName", podcast.optString("title"));
            traceData.put("mbId", mbId);
            traceData.put("from", podcastShowFragment.redirectFrom);
            // The trace is sent before the dialog is built, so it is recorded even if building the
            // dialog fails.
            MixerBoxUtils.sendTraceEvent(context, "showRelatedPodcastPrompt", traceData);
            String confirmText = context.getResources().getString(R.string.check_out);
            String rejectText = context.getResources().getString(R.string.reject);
            // The two listeners get the same values in different orders, and the order picks which
            // PromptButtonListener constructor runs, one for confirm and one for reject.
            PromptButtonListener confirmListener = new PromptButtonListener(podcastShowFragment, mbId, context, podcast);
            PromptButtonListener rejectListener = new PromptButtonListener(podcastShowFragment, podcast, mbId, context);
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int screenWidth = point.x;
            // The multiply comes before the divide so integer division loses less. For example, a
            // 1080-pixel-wide display gives 1080 * 75 / 100 = 810 pixels.
            int dialogWidth = (screenWidth * 75) / 100;
            Dialog dialog = DialogUtils.createPromptDialog(context, title, confirmText, rejectText, 0, imageUrl, confirmListener, rejectListener, dialogWidth);
            dialog.show();
            // The width is set again on the window after show. If the attributes are missing,
            // wrap-content params (-2, -2) are made first so the width can still be applied.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if (attributes == null) {
                attributes = new WindowManager.LayoutParams(-2, -2);
            }
            attributes.width = dialogWidth;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    @Override
    public final void run() {
        DatabaseHelper databaseHelper = (DatabaseHelper) this.first;
        String ytId = (String) this.second;
        String alias = (String) this.third;
        String artist = (String) this.fourth;
        SQLiteDatabase database = databaseHelper.database;
        // When the database is closed, nothing is written and no error is raised.
        if (database.isOpen()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("YT_ID", ytId);
            contentValues.put("ALIAS", alias);
            contentValues.put("ARTIST", artist);
            // Conflict mode 4 is SQLiteDatabase.CONFLICT_IGNORE. On a clash the insert leaves the
            // row in place and returns -1, and the row matching this YT_ID is then updated with
            // the new alias and artist.
            if (((int) database.insertWithOnConflict("tableAlias", (String) null, contentValues, 4)) == -1) {
                database.update("tableAlias", contentValues, "YT_ID=?", new String[]{ytId});
            }
        }
    }

}
