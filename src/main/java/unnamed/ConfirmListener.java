package unnamed;

import android.content.DialogInterface;

import app.draritra.vlive.DraritraManager;

import lanmevia.mb32.MainPage;

/** Confirms leaving the club room to play: the room page is closed, then task runs. */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final MainPage page;
    public final Runnable task;
    public final int kind;

    public ConfirmListener(MainPage page, Runnable task, int kind) {
        this.page = page;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DraritraManager.getInstance().goBack();
        this.task.run();
    }
}
