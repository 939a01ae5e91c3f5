package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.fragments.SongFragment;

/**
 * Runs the long-click action chosen by i. Returning true consumes the event. The app's cases: 2 the settings page's
 * version label, 3 a playlist page's header, 4 (the default) the window player's page. TapTargetView's case 0, which
 * R8 merged into this class, is in LongClickDispatcherInternals, case 1 in LongClickDispatcherUnreached.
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
        Object target = this.owner;
        switch (action) {
            // Any unknown i consumes the event without doing anything.
            default: {
                return true;
            }
            case 3: {
                ((SongFragment) target).playButton.performClick();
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
        }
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
