package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import lanmevia.mb32.R;

/**
 * Observes the subscription answer on SubscribeEmailFragment (kind 1): once subscribed the page
 * closes; a failure tells the user to try again later and the page stays for another attempt.
 */
public final class DispatchObserver implements Observer {
    public final SubscribeEmailFragment fragment;
    public final int kind;

    public DispatchObserver(SubscribeEmailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        FragmentActivity activity = fragment.getActivity();
        if (kind != 1 || activity == null || value == null) {
            return;
        }
        if ((Boolean) value) {
            activity.onBackPressed();
        } else {
            Toast.makeText(activity, activity.getString(R.string.ems_subscription_failure_retry_later_message), Toast.LENGTH_SHORT).show();
        }
    }
}
