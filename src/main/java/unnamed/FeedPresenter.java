package unnamed;

import androidx.fragment.app.Fragment;

/** The social feed page; while it is on top the main page keeps the continue-play banner hidden. */
public class FeedPresenter extends Fragment {
}
