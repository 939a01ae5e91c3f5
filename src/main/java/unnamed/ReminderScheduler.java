/*
 * Sets up the notification channel for local reminders and cancels the scheduled job named by
 * jobId. From Android O on, the constructor registers a channel with default importance that takes
 * the app's name, after ChannelSettings has applied its settings. refreshReminder first cancels
 * the job, then reads the notification enable flag from SysInfoManager's config: the
 * force-EMS-dialog section when jobId is 2, the onboarding-login section otherwise.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import lanmevia.mb32.R;

public final class ReminderScheduler {
    public final Context context;
    /**
     * -1 means no job, and cancelJob then skips the cancel.
     */
    public int jobId = -1;

    public ReminderScheduler(Context appContext, int jobId) {
        this.context = appContext;
        this.jobId = jobId;
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; earlier versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The reminders' channel, the id LocalPushService posts on; the app's name is its user-visible name.
            NotificationChannel channel = new NotificationChannel("MixerBox Local Push", appContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            // The settings must be set before createNotificationChannel, because once a channel
            // exists the system keeps most of its settings.
            ChannelSettings.applyCommonSettings(channel);
            ChannelSettings.applyDefaults(channel);
            ChannelSettings.applyBadgeSettings(channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void refreshReminder() {
        // The job is cancelled first, so a refresh never leaves the old job in place.
        cancelJob();
        if (this.jobId != 2) {
            SysInfoManager.loadSysInfo().getOnBoardingLogin().getNotification().getEnable();
        } else {
            SysInfoManager.loadSysInfo().getForceEmsDialog().getNotification().getEnable();
        }
    }

    public final void cancelJob() {
        if (jobId != -1) {
            Object systemService = context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobScheduler jobScheduler = (JobScheduler) systemService;
            jobScheduler.cancel(jobId);
        }
    }

}
