package unnamed;

import androidx.fragment.app.Fragment;

/** One of the main page's top-level tab pages. */
public class AdsFragment extends Fragment {
}
