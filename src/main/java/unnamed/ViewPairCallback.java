package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Runs once a playlist was submitted to the leaderboard (kind 5): the row switches to its
 * "submitted" look, the upload button (first view) hidden and unclickable, the vote text (second
 * view) shown.
 */
public final class ViewPairCallback implements Runnable {
    public final int kind;
    public final View first;
    public final TextView second;

    public ViewPairCallback(int kind, View first, TextView second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            second.setVisibility(View.VISIBLE);
            first.setVisibility(View.GONE);
            first.setOnClickListener(null);
        }
    }
}
