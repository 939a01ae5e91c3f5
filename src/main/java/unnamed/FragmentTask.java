/*
 * Runnable that defers a call to setup on the artist fragment captured at construction until run
 * executes. The constructor takes the fragment first and the id second, the reverse of the field
 * order.
 */
package unnamed;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;

/**
 * Dispatches on taskId: 3, 4 and any other id refresh the list. Ids 0, 1 and 2 are constructed
 * nowhere (FragmentTaskUnreached).
 */
public final class FragmentTask implements Runnable {
    public final int taskId;
    public final ArtistFragment fragment;

    @Override
    public final void run() {
        int id = this.taskId;
        ArtistFragment fragment = this.fragment;
        switch (id) {
            case 4:
            default: {
                fragment.setup();
                return;
            }
            case 3: {
                fragment.setup();
                return;
            }
        }
    }

    public FragmentTask(ArtistFragment fragment, int taskId) {
        this.taskId = taskId;
        this.fragment = fragment;
    }
}
