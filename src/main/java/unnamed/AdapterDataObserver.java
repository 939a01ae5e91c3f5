/*
 * Forwards change and invalidation notices from an observed data set to the wrapping
 * DragSortWrapperAdapter, so that adapter's own observers are notified as well.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver {
   public final DragSortWrapperAdapter adapter;

   public AdapterDataObserver(DragSortWrapperAdapter dragSortWrapperAdapter) {
      this.adapter = dragSortWrapperAdapter;
   }

   @Override
   public final void onChanged() {
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public final void onInvalidated() {
      this.adapter.notifyDataSetInvalidated();
   }
}
