package unnamed;

import androidx.fragment.app.Fragment;

/** The player page. */
public class PlayerFragment extends Fragment {
    /** Clears the sleep-timer text that the sleep-timer dialog shows. */
    public final void cancelSleepTimer() {
        PreferenceCache.putString(requireContext(), "keysleeptimertext", "");
    }
}
