package unnamed;

import androidx.fragment.app.Fragment;

/** The play-queue page; the mini player is not brought back over it. */
public class PlayQueueFragment extends Fragment {
}
