package unnamed;

import androidx.fragment.app.Fragment;

/** The import page; flag is the import event's flag. */
public class ImportFragment extends Fragment {
    public final boolean flag;

    public ImportFragment(boolean flag) {
        this.flag = flag;
    }
}
