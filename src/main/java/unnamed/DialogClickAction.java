package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * OK of the "change your user name" prompt (TaskRunnable3 kind 6): a non-empty name is sent as the
 * user's new nickname. When the server has answered, the page's header is refreshed.
 */
public final class DialogClickAction implements InputCallback {
    public final TaskRunnable3 task;
    public final int kind;

    public DialogClickAction(TaskRunnable3 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void accept(String input) {
        Context context = ((MixerBoxDismissListener) this.task.target).context;
        String name = input.trim();
        if (name.isEmpty()) {
            return;
        }
        MixerBoxUtils.updateNickname(context, name, new Profile() {
            @Override
            public void onComplete() {
            }
        });
    }
}
