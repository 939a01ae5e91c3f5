/*
 * Runnable for a lock screen: mode 0 writes the current time and date into both the portrait and
 * landscape views and then reschedules itself, while other modes hide the confirm area and clear
 * the status text.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ClockUpdater implements Runnable {
    public final LockScreenView owner;

    public final int mode;

    public ClockUpdater(LockScreenView lockScreenView, int mode) {
        this.mode = mode;
        this.owner = lockScreenView;
    }

    public void run() {
        LockScreenView lockScreenView;
        switch (mode) {
            case 0:
                Date date = new Date();
                String s = new SimpleDateFormat("HH:mm").format(date);
                owner.portraitTime.setText(s);
                owner.landscapeTime.setText(s);
                String s2 = new SimpleDateFormat("yyyy/MM/dd E").format(date);
                owner.portraitDate.setText(s2);
                owner.landscapeDate.setText(s2);
                // Reposting this task after 1000 ms makes the clock tick every second until the
                // callback is removed from the view.
                owner.portraitTimeArea.postDelayed(this, 1000);
                break;
            default:
                lockScreenView = this.owner;
                lockScreenView.confirmArea.setVisibility(4);
                lockScreenView.statusText = null;
                break;
        }
    }
}
