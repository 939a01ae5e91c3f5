/*
 * Refreshes the resume-play widgets from a single task. The thumbnail is read from
 * ResumePlayWidget's static field when the task runs, not when it is built.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;

import lanmevia.mb32.R;
import lanmevia.mb32.widget.ResumePlayWidget;

/**
 * Pushes a widget's prepared views to the AppWidgetManager, then loads the song thumbnail into its
 * image, which pushes the views again once the image is there.
 */
public final class WidgetRefreshTask implements Runnable {
    public final ResumePlayWidget widget;
    public final RemoteViews remoteViews;
    public final Context context;
    public final int[] appWidgetIds;
    public final int kind;

    public WidgetRefreshTask(ResumePlayWidget widget, RemoteViews remoteViews, Context context, int[] appWidgetIds, int kind) {
        this.widget = widget;
        this.remoteViews = remoteViews;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The views go out before any image exists, so text and controls show even if the
        // thumbnail load is slow or fails.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, remoteViews);
        // A null or empty thumbnail skips the load and leaves the image as the prepared views set
        // it.
        if (!TextUtils.isEmpty(ResumePlayWidget.thumbnail)) {
            Glide.with(context.getApplicationContext()).asBitmap().load(ResumePlayWidget.thumbnail)
                    .into(new AppWidgetTarget(context, R.id.iv_song, remoteViews, appWidgetIds));
        }
    }
}
