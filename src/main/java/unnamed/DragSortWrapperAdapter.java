/*
 * Wraps a ListAdapter for a DragSortListView. Counts, items, ids, view types and enabled states
 * pass straight through, while each row view is placed inside a DragSortItemView container.
 * getView reuses a recycled container and swaps in a new child only when the wrapped adapter
 * returns a different view. Without a recycled view it builds a new container, which is checkable
 * when the child implements Checkable. Each returned row goes to the list's b method with its
 * position adjusted for header views. The constructor registers an AdapterDataObserver on the
 * wrapped adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListAdapter;

import com.mobeta.android.dslv.DragSortItemView;
import com.mobeta.android.dslv.DragSortItemViewCheckable;
import com.mobeta.android.dslv.DragSortListView;

public final class DragSortWrapperAdapter extends BaseAdapter {
   public final ListAdapter adapter;
   public final DragSortListView listView;

   public DragSortWrapperAdapter(DragSortListView listView, ListAdapter adapter) {
      this.listView = listView;
      this.adapter = adapter;
      adapter.registerDataSetObserver(new AdapterDataObserver(this));
   }

   @Override
   public final boolean areAllItemsEnabled() {
      return this.adapter.areAllItemsEnabled();
   }

   @Override
   public final int getCount() {
      return this.adapter.getCount();
   }

   @Override
   public final Object getItem(int position) {
      return this.adapter.getItem(position);
   }

   @Override
   public final long getItemId(int position) {
      return this.adapter.getItemId(position);
   }

   @Override
   public final int getItemViewType(int position) {
      return this.adapter.getItemViewType(position);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ListAdapter wrapped = this.adapter;
      DragSortListView list = this.listView;
      ViewGroup itemView;
      if (convertView != null) {
         // The cast holds only if convertView is one of these containers. Its first child is the
         // wrapped adapter's earlier row, and it is offered back for reuse.
         DragSortItemView oldItem = (DragSortItemView)convertView;
         View oldChild = oldItem.getChildAt(0);
         View child = wrapped.getView(position, oldChild, list);
         itemView = oldItem;
         // When a different view comes back, the old child is removed first, so the new child sits
         // at index 0 where the next getChildAt(0) finds it.
         if (child != oldChild) {
            if (oldChild != null) {
               oldItem.removeViewAt(0);
            }

            oldItem.addView(child);
         }
      } else {
         View child = wrapped.getView(position, (View)null, list);
         DragSortItemView newItem;
         // A Checkable child gets a checkable container, so the list's check state has a Checkable
         // row to act on.
         if (child instanceof Checkable) {
            newItem = new DragSortItemViewCheckable(list.getContext());
         } else {
            newItem = new DragSortItemView(list.getContext());
         }

         // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
         newItem.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
         newItem.addView(child);
         itemView = newItem;
      }

      // The list counts header views in its positions. With 2 headers, adapter position 0 becomes
      // list position 2.
      position += list.getHeaderViewsCount();
      list.b((View)itemView, position, true);
      return (View)itemView;
   }

   @Override
   public final int getViewTypeCount() {
      return this.adapter.getViewTypeCount();
   }

   @Override
   public final boolean hasStableIds() {
      return this.adapter.hasStableIds();
   }

   @Override
   public final boolean isEmpty() {
      return this.adapter.isEmpty();
   }

   @Override
   public final boolean isEnabled(int position) {
      return this.adapter.isEnabled(position);
   }
}
