/*
 * Serves a playlist fragment in two roles: it receives a page of playlist items and it handles
 * clicks on folder rows. onResult turns each PlaylistItem into a FolderItem card, appends it to
 * the fragment's rows, pushes the whole row list to the adapter and reapplies visibility; a null
 * page only reapplies visibility. onFolderClick offers sort and unfavorite entries in a list
 * dialog. It does so only when the playlist id is among the view model's youtubeIds, or when the
 * row is not public and its id is the literal string "null".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistSubscriptionListener implements PageItemsCallback, SongRowListener {
   public final PlaylistFragment fragment;

   public PlaylistSubscriptionListener(PlaylistFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResult(ArrayList items) {
      PlaylistFragment fragment = this.fragment;
      if (items == null) {
         VisibilityController controller = fragment.visibilityController;
         if (controller != null) {
            controller.applyVisibility();
         }
      } else {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            FolderItem row = ((PlaylistItem)iterator.next()).toCard(fragment.getActivity(), true);
            // With long-click enabled, each row gets menu mode 2 and a new listener on the same
            // fragment as its menu controller; otherwise it gets mode 1 and no controller is set.
            if (fragment.longClickEnabled) {
               row.menuMode = 2;
               row.menuController = new PlaylistSubscriptionListener(fragment);
            } else {
               row.menuMode = 1;
            }

            // Rows build up across calls because nothing here clears them, so each page is
            // appended after the earlier ones.
            fragment.rows.add(row);
         }

         ListAdapter2 adapter = fragment.adapter;
         if (adapter != null) {
            // The adapter gets the full accumulated list, not just this page.
            adapter.setItems(fragment.rows);
         }

         VisibilityController controller = fragment.visibilityController;
         if (controller != null) {
            controller.applyVisibility();
         }
      }

   }

   @Override
   public final void onFolderClick(ListItem item) {
      PlaylistFragment fragment = this.fragment;
      if (item instanceof FolderItem && fragment.getActivity() != null) {
         ArrayList menuItems = new ArrayList();
         FolderItem row = (FolderItem)item;
         PlaylistViewModel viewModel = fragment.viewModel;
         String playlistId = row.playlistId;
         Iterator iterator = viewModel.youtubeIds.iterator();

         boolean subscribed;
         // Linear search that stops at the first id equal to the row's playlist id; if none
         // matches, subscribed is false.
         while(true) {
            if (!iterator.hasNext()) {
               subscribed = false;
               break;
            }

            if (((String)iterator.next()).equals(playlistId)) {
               subscribed = true;
               break;
            }
         }

         // && binds tighter than ||, so this reads as subscribed || (!isPublic && id equals
         // "null"); a public row that is not subscribed gets no entries.
         if (subscribed || !row.isPublic && row.playlistId.equals("null")) {
            String title = fragment.getString(R.string.sort_playlist);
            int menuId = MenuId2.MENU_ID_REORDER_SUBSCRIPTION.ordinal();
            MixerBoxUtils.addMenuItem(menuItems, title, 2131231622, menuId);
            title = fragment.getString(R.string.unfavorite_playlist);
            menuId = MenuId2.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal();
            MixerBoxUtils.addMenuItem(menuItems, title, 2131231620, menuId);
         }

         // When neither entry was added, no dialog is shown.
         if (menuItems.size() > 0) {
            // The callback receives the fragment and the clicked row, so the chosen entry can act
            // on that playlist.
            DialogUtils.createListDialog(fragment.getActivity(), menuItems, new ConfigCallback(26, fragment, row), false).show();
         }

      }
   }
}
