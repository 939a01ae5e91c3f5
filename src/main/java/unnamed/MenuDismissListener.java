/*
 * When the popup closes, rebuilds the post's selected options from the menu. It clears the
 * selection, then for each option in the JSON array held in the listener's payload it stores index
 * to option string if the menu item at that index is checked. Finally it calls onOptionsChanged.
 */
package unnamed;

import android.widget.PopupMenu;

import org.json.JSONArray;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {
   public final ClickActionListener listener;

   public MenuDismissListener(ClickActionListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onDismiss(PopupMenu menu) {
      ClickActionListener listener = this.listener;
      ((FeedPost)listener.target).selectedOptions.clear();
      int index = 0;

      while(true) {
         JSONArray options = (JSONArray)listener.payload;
         if (index >= options.length()) {
            ((FeedPost)listener.target).onOptionsChanged();
            return;
         }

         // Menu items must line up by index with the JSON options, because item i is read for
         // option i.
         if (menu.getMenu().getItem(index).isChecked()) {
            ((FeedPost)listener.target).selectedOptions.put(index, options.optString(index));
         }

         ++index;
      }
   }
}
