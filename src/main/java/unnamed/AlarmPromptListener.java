package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

/**
 * Buttons of the alarm-clock prompts: mode 1 ("go to page") opens the alarm app for the prompt's
 * source; modes 0 and 2 ("later") only close the dialog.
 */
public final class AlarmPromptListener implements DialogInterface.OnClickListener {
    public final MainPage page;
    public final int source;
    public final int mode;

    public AlarmPromptListener(MainPage page, int source, int mode) {
        this.page = page;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.mode == 1) {
            MainPage.openAlarmClock(this.source, this.page);
        } else {
            dialog.dismiss();
        }
    }
}
