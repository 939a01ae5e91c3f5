/*
 * Handles text typed into a dialog, with kind choosing the handling. Kind 0 validates an email and
 * starts either login or authorization for the email-verify activity. Kind 1 parses a minute count
 * and schedules a sleep timer through WorkManager under the player service's unique sleep work
 * name. It then refreshes the settings text and header icon and confirms with a toast. Any other
 * kind falls through the switch and does nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.worker.SleepTimerWorker;

/**
 * One callback type serving three dialogs. `kind` picks the branch and fixes the runtime type
 * `target` must have: 0 needs an MBEmailVerifyActivity, 1 needs a MainPage. The SettingsFragment
 * kind is constructed nowhere (ActionCallbackUnreached).
 */
public final class ActionCallback implements InputCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(String input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MBEmailVerifyActivity activity = (MBEmailVerifyActivity) target;
                    // Strips leading and trailing characters up to and including the space
                    String email = input.trim();
                    if (!EmailValidator.isValidEmail(email)) {
                        MixerBoxUtils.showToastMessage(activity,
                                activity.getResources().getString(R.string.enter_valid_email), 1);
                    } else {
                        activity.email = email;
                        // The system-info flag picks the route: requestLogin tagged "mbid" when
                        // enabled, otherwise requestAuthorization tagged "email". Both read the
                        // address just stored on the activity.
                        if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
                            LoginTracker.requestLogin(activity, activity.email, "normalLogin", "mbid", null);
                        } else {
                            LoginTracker.requestAuthorization(activity, activity.email, "normalLogin", "email", null);
                        }
                    }
                    return;
                }
            case 1:
                {
                    Activity activity = (Activity) target;
                    // Input longer than four characters becomes "1440" before parsing. For
                    // example, "99999" or a long non-numeric string both yield 1440 minutes, and
                    // "1440" is what gets stored.
                    if (input.length() > 4) {
                        input = "1440";
                    }
                    int minutes;
                    // A parse failure, such as "ab" or an empty string, shows a retry toast and
                    // returns before anything is saved.
                    try {
                        minutes = Integer.valueOf(input);
                    } catch (Exception e) {
                        MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT);
                        return;
                    }
                    // The raw text is saved before the range check, so "0" or "-5" is stored even
                    // though the dialog is shown again.
                    PreferenceCache.putString(activity, "keysleeptimertext", input);
                    if (minutes < 1) {
                        MixerBoxUtils.showToastMessage(activity,
                                activity.getResources().getString(R.string.sleep_timer_least), 1);
                        DialogUtils.showSleepTimerDialog(activity);
                    } else {
                        // Four-digit values still pass the length check; "2000" is capped here at
                        // 1440 minutes (24 hours), while the saved text stays "2000".
                        if (minutes > 1440) {
                            minutes = 1440;
                        }
                        // This cast requires target to be a MainPage; any other Activity throws
                        // ClassCastException.
                        MainPage page = (MainPage) activity;
                        MusicServiceBinder connection = page.playerController;
                        // With no player connection, no work is scheduled and only a
                        // try-again-later toast appears.
                        if (connection == null) {
                            MixerBoxUtils.showToastMessage(page,
                                    page.getResources().getString(R.string.try_again_later), 1);
                        } else {
                            MixerBoxMusicPlayerService service = connection.service;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.add(Calendar.MINUTE, minutes);
                            // The delay comes from adding the minutes to one clock read and
                            // subtracting a second read. For 30 minutes that is 1,800,000 ms minus
                            // the few ms between the reads.
                            long delay = calendar.getTimeInMillis() - System.currentTimeMillis();
                            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SleepTimerWorker.class)
                                    .setInitialDelay(delay, TimeUnit.MILLISECONDS).build();
                            WorkManagerImpl workManager = WorkManagerImpl.getInstance(service.getApplicationContext());
                            // REPLACE under one unique name means a new timer cancels any
                            // previously scheduled sleep work instead of adding a second one.
                            ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
                            List<OneTimeWorkRequest> requests = Collections.singletonList(request);
                            workManager.enqueueUniqueWork(service.sleepWorkName, policy, requests);
                            Fragment settings = page.settingsFragment;
                            // The confirmation toast appears only when the settings fragment or
                            // the header view actually reflected the new timer.
                            boolean updated;
                            if (settings != null && settings.isAdded()) {
                                page.settingsFragment.updateSleepTimerText();
                                updated = true;
                            } else {
                                updated = false;
                            }
                            LocalPlayerPanel indicator = page.headerView;
                            if (indicator != null) {
                                indicator.setSleepTimerIcon(true);
                                updated = true;
                            }
                            if (updated) {
                                // The message wraps the clamped minute value, so an input of
                                // "2000" reports 1440.
                                MixerBoxUtils.showToastMessage(page,
                                        page.getResources().getString(R.string.sleep_timer_tv1) + minutes
                                        + page.getResources().getString(R.string.sleep_timer_tv2), 1);
                            }
                        }
                    }
                    return;
                }
        }
    }

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
