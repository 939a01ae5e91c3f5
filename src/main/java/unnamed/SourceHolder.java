package unnamed;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Drop listener of the sort list: moves the dropped row within the list the fragment shows.
 */
public final class SourceHolder implements DragSortListView.DropListener {
  public final PlaylistSortFragment source;


  public SourceHolder(PlaylistSortFragment source) {
    this.source = source;
  }

  @Override
  public void drop(int from, int to) {
    MediaItemAdapter adapter = (MediaItemAdapter) this.source.getListAdapter();
    if (adapter == null || from == to) {
      return;
    }
    adapter.items.add(to, adapter.items.remove(from));
    adapter.notifyDataSetChanged();
  }
}
