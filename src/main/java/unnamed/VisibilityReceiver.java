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
        // Any nonzero argument shows the view. Zero hides it with INVISIBLE, which keeps its layout
        // space.
        if (visibility != 0) {
            this.target.setVisibility(View.VISIBLE);
        } else {
            this.target.setVisibility(View.INVISIBLE);
        }
    }
}
