package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.safedk.android.utils.Logger;

import lanmevia.mb32.fragments.SongFragment;

/**
 * Runs the long-click action chosen by i. Returning true consumes the event.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int i;

    public final Object owner;

    public LongClickDispatcher(Object owner, int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = this.i;
        boolean handled = true;
        Object target = this.owner;
        switch (action) {
            // Any unknown i consumes the event without doing anything.
            default: {
                return true;
            }
            case 3: {
                ((SongFragment) target).primaryButton.performClick();
                return true;
            }
            case 2: {
                Fragment fragment = (SettingsFragment) target;
                String uuid = PreferenceCache.getStringOrDefault(fragment.getActivity(), "uniqueuuidv2", "");
                // With no stored id nothing is shared. This case returns false even after
                // launching the chooser.
                if (uuid.isEmpty()) return false;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", uuid);
                startFragmentActivity(fragment, Intent.createChooser(intent, null));
                return false;
            }
            case 1: {
                ((NoOpLongClickOwner) target).getClass();
                return false;
            }
            // Case 0 falls out of the switch into the handling below.
            case 0: 
        }
        TapTargetView tapTargetView = (TapTargetView) target;
        if (tapTargetView.f0 == null) return false;
        int touchX = (int) tapTargetView.a0;
        int touchY = (int) tapTargetView.b0;
        // The event is consumed only when f0 is set and the point (a0, b0) lies inside r.
        if (!tapTargetView.r.contains(touchX, touchY)) return false;
        tapTargetView.f0.r(tapTargetView);
        return handled;
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored without starting anything.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
