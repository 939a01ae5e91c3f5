package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * A search-results page that lists rows (items) and keeps the rows to drop once the device's
 * songs have been read again (pendingRemovals); MainPageTask 16 drops them and has the page
 * redraw its list (refresh). This version shows its search results in the web SearchFragment, so
 * no page of this kind is on the stack here.
 */
public abstract class SearchResultsHolder extends Fragment {
    public final ArrayList items = new ArrayList();
    public ArrayList pendingRemovals;

    public abstract void refresh();
}
