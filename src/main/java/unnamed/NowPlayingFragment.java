package unnamed;

import androidx.fragment.app.Fragment;

/** The now-playing page; the mini player is not brought back over it. */
public class NowPlayingFragment extends Fragment {
}
