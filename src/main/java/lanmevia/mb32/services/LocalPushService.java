/*
 * A JobService that shows one local notification from the job's "title", "content" and
 * "localPushType" extras. It first sends a "SendLocalNotification" trace event tagged with a type
 * name derived from the push type. Tapping the notification opens MixerBox, marked as coming from
 * a notification and carrying the same push type. The work finishes inside onStartJob.
 */
package lanmevia.mb32.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.work.Configuration;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class LocalPushService extends JobService{

    public NotificationManager notificationManager;
    public LocalPushService(){
        Configuration.Builder configurationBuilder = new Configuration.Builder();
        configurationBuilder.setJobSchedulerJobIdRange(0, 1000);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        final String title = params.getExtras().getString("title");
        final String content = params.getExtras().getString("content");
        // A missing extra reads as 0. Any value other than 1 to 4 leaves type as the empty string,
        // so the trace event is still sent with an empty type.
        int localPushType = params.getExtras().getInt("localPushType");
        String type = "";
        switch (localPushType){
            case 1:
                type = "loginOnboardingRecall";
                break;
            case 2:
                type = "loginRandomPopRecall";
                break;
            // Types 3 and 4 share one trace name, but the original number is still passed to the
            // activity below.
            case 3: case 4:
                type = "emailNotDelivered";
                break;
        }
        JSONObject traceParams = new JSONObject();
        try {
            traceParams.put("type", type);
            MixerBoxUtils.sendTraceEvent(this, "SendLocalNotification", traceParams);
        } catch (Exception ignore) {
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The same channel id is also set explicitly further down, so it applies on every API
        // level the builder supports.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "MixerBox Local Push");
        notificationBuilder.setSmallIcon(2131230777);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setTicker(title);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(content);
        notificationBuilder.setStyle(bigTextStyle);

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setChannelId("MixerBox Local Push");
        long[] pattern = {1000};
        notificationBuilder.setVibrate(pattern);
        Intent resultIntent = new Intent();
        resultIntent.setClass(this, MixerBox.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", true);
        bundle.putInt("localPushType", localPushType);
        resultIntent.putExtras(bundle);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code comes from the current time truncated to an int, so each notification
        // normally gets its own PendingIntent. FLAG_CANCEL_CURRENT drops any earlier one that has
        // the same code.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        (int)System.currentTimeMillis(),
                        resultIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationBuilder.setAutoCancel(true);
        Notification finalNotification = notificationBuilder.build();
        // The id is also time-based, so new notifications are added alongside earlier ones instead
        // of replacing them.
        notificationManager.notify((int) System.currentTimeMillis(), finalNotification);
        // False tells the scheduler that nothing keeps running after this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
