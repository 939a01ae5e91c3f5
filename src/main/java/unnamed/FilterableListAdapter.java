/*
 * Presents only the items that are shown by mapping each list position to an item index before
 * calling the base adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** A ListAdapter2 that leaves out the items at hiddenPositions (indices into items). */
public final class FilterableListAdapter extends ListAdapter2 {
    public final ArrayList<Integer> hiddenPositions = new ArrayList<>();

    public FilterableListAdapter(String tag) {
        super(tag);
    }

    /** The index in items of the position-th shown item. */
    public final int toItemIndex(int position) {
        int index = -1;
        // Walks items, counting only unhidden indices, until position of them have passed.
        // Example: hiddenPositions [1] and position 1 visit index 0 (shown 0), 1 (hidden) and 2
        // (shown 1), so the result is 2.
        for (int shown = -1; shown < position; ) {
            index++;
            if (!hiddenPositions.contains(index)) {
                shown++;
            }
        }
        return index;
    }

    @Override
    public int getCount() {
        // Assumes that each hidden index appears once and lies inside items.
        return items.size() - hiddenPositions.size();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(toItemIndex(position));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(toItemIndex(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(toItemIndex(position), convertView, parent);
    }
}
