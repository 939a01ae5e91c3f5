package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public final class ReminderScheduler {
    public final Context context;
    /**
     * -1 means no job, and cancelJob then does nothing.
     */
    public int jobId = -1;

    public ReminderScheduler(Context appContext, int jobId) {
        this.context = appContext;
        this.jobId = jobId;
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService("notification");
        // Notification channels exist only from API 26, so older releases create none.
        if (Build.VERSION.SDK_INT >= 26) {
            // The reminders are local notifications, which post on the level-0 channel.
            NotificationChannel channel = ChannelSettings.createBackgroundChannel();
            ChannelSettings.applyCommonSettings(channel);
            ChannelSettings.applyDefaults(channel);
            ChannelSettings.applyBadgeSettings(channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void refreshReminder() {
        cancelJob();
        if (this.jobId != 2) {
            SysInfoManager.loadSysInfo().getOnBoardingLogin().getNotification().getEnable();
        } else {
            SysInfoManager.loadSysInfo().getForceEmsDialog().getNotification().getEnable();
        }
    }

    public final void cancelJob() {
        if (jobId != -1) {
            Object systemService = context.getSystemService("jobscheduler");
            JobScheduler jobScheduler = (JobScheduler) systemService;
            jobScheduler.cancel(jobId);
        }
    }

}
