/*
 * Reports a failed vote: when run it closes the given progress dialog and then shows a long toast
 * with the vote error text.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class VoteErrorRunnable implements Runnable 
{
    // Every kind reports the same vote error.
    public final int kind;
    public final ProgressDialog progressDialog;
    public final Context context;

    @Override
    public final void run() {

        {
            MixerBoxUtils.dismissProgressDialog(progressDialog);
            // The text is resolved from resources each time run is called.
            MixerBoxUtils.showToastMessage(context, context.getResources().
                    getString(R.string.champion_vote_error_msg),
                    Toast.LENGTH_LONG);
        }

    }

    public VoteErrorRunnable(ProgressDialog dialog, Context context, int kind) {
        this.kind = kind;
        this.progressDialog = dialog;
        this.context = context;
    }
}
