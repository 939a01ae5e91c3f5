/*
 * A mutable holder for one RecyclerView, null until assigned.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder {
    public RecyclerView recyclerView;
}
