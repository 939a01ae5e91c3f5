/*
 * On each show of the dialog, sends one "impression" trace event under the name
 * ChangeUserNamePrompt, using the context held by the task's target.
 */
package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/** Records that the "change your user name" prompt (TaskRunnable3 kind 6) was shown. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final TaskRunnable3 task;

    public DialogShowListener(TaskRunnable3 task) {
        this.task = task;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", "impression");
            // The task's target must be a MixerBoxDismissListener; any other target throws
            // ClassCastException, which the catch below takes.
            MixerBoxUtils.sendTraceEvent(((MixerBoxDismissListener) this.task.target).context, "ChangeUserNamePrompt", params);
        } catch (Exception e) {
            // A failure in building or sending the event is recorded here instead of being thrown
            // out of onShow.
            ErrorReporter.getInstance().recordException(e);
        }
    }
}
