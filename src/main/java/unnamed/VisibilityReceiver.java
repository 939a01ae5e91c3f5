package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityReceiver extends BroadcastReceiver {
    public final int visibility;
    public final ViewGroup target;

    public VisibilityReceiver(ViewGroup viewGroup, int i) {
        this.visibility = i;
        this.target = viewGroup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any nonzero argument shows the view (0 is View.VISIBLE). Zero hides it with INVISIBLE
        // (4), which keeps its layout space.
        if (visibility != 0) {
            this.target.setVisibility(0);
        } else {
            this.target.setVisibility(4);
        }
    }
}
