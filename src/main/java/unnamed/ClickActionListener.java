/*
 * Dispatches a view click to one of several behaviours, chosen by an integer action code fixed at
 * construction, with target and payload cast to whatever that branch expects. Code 0 toggles a
 * check box, 2 opens a sort-mode list dialog, 4 traces and closes a hint dialog, 5 asks a main
 * page to prompt for login, 6 starts a keyword search from a header, and 3 does nothing. Any other
 * code builds a multi-select popup menu from a JSON list. A code paired with objects of the wrong
 * type fails with a ClassCastException on click.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Arrays;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;

public final class ClickActionListener implements View.OnClickListener {
   public final int action;
   public final Object target;
   public final Object payload;

   public ClickActionListener(int action, Object target, Object payload) {
      this.action = action;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Shortcut for action 4: the dialog becomes the target and the context the payload.
    */
   public ClickActionListener(AlertDialog dialog, Context context) {
      this.action = 4;
      this.payload = context;
      this.target = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0: {
            CompoundButton checkBox = (CheckBox)this.payload;
            checkBox.setChecked(!checkBox.isChecked());
            return;
         }
         case 2: {
            PageAccessoryItem controller = (PageAccessoryItem)this.target;
            Context context = controller.context;
            TaskRunnable3 callback = new TaskRunnable3(this, 0);
            // Starts from every SortMode and removes entries by media kind. Each remaining mode
            // becomes a menu item whose id is its ordinal.
            ArrayList modes = new ArrayList(Arrays.asList(SortMode.values()));
            MediaKind song = MediaKind.SONG;
            MediaKind kind = controller.item;
            // Size ordering is not offered for songs.
            if (kind == song) {
               modes.remove(SortMode.SIZE_ASCENDING);
               modes.remove(SortMode.SIZE_DESCENDING);
            }

            ArrayList menuItems = new ArrayList();
            for (SortMode mode : (ArrayList<SortMode>) modes) {
               MixerBoxUtils.addMenuItem(menuItems, BinaryUtils.formatSubText(context, mode, controller.showDetails), BinaryUtils.getIconResId(mode), mode.ordinal());
            }

            DialogUtils.createListDialog(context, menuItems, new SortSelectionListener(context, kind, callback), false).show();
            return;
         }
         case 3: {
            // nothing to do for this target
            return;
         }
         case 4: {
            Context context = (Context)this.payload;
            // Tracing and the page event happen only when the context is a MainPage, but the
            // dialog is dismissed either way.
            if (context instanceof MainPage) {
               MixerBoxUtils.sendTraceEvent(context, "gotoRecognitionInHintDialog", null);
               EventBus.getDefault().post(new PageEvent(8, null));
            }

            ((AlertDialog)this.target).dismiss();
            return;
         }
         case 5: {
            MainPage page = (MainPage)this.payload;
            MixerBoxUtils.showLoginDialog(page, page.getResources().getString(R.string.nickname_ask_login));
            return;
         }
         case 6: {
            // The overlay task is handed to a thread pool, so it does not delay the search opened
            // below.
            ThreadPools.execute(new OverlayHideTask(this, 20));
            HeaderFragment holder = (HeaderFragment)this.target;
            MixerBoxUtils.sendTraceEvent(holder.host, "searchRecognitionResult", null);
            String keyword = (String)this.payload;
            holder.host.openVectorSearch(VectorType.VECTOR_SEARCH.ordinal(), "vector").search(keyword);
            return;
         }
         default: {
            // In the default branch the target is a FeedItemFactory and the payload is a JSONArray
            // of objects, each with a name field.
            FeedItemFactory factory = (FeedItemFactory)this.target;

            PopupMenu menu = new PopupMenu(factory.getActivity(), view);
            menu.setOnMenuItemClickListener(new MenuItemSelectListener(this, menu));
            menu.setOnDismissListener(new CheckedItemsSaver(this));
            JSONArray theList = (JSONArray)this.payload;
            ArrayList titleList = new ArrayList();

            int i = 0;
            for (int imax = theList.length(); i < imax; i++) {
               String name = theList.optJSONObject(i).optString("name");
               titleList.add(name);
               // Index i is both item id and order, so getItem(i) finds the item just added. An
               // item starts checked when planOptions already holds that index.
               menu.getMenu().add(0, i, i, name);

               if (factory.planOptions.containsKey(i)) {
                  menu.getMenu().getItem(i).setChecked(true);
               }
            }

            // Group 0 is checkable but not exclusive, so several items can be checked at once.
            // CheckedItemsSaver runs when the menu is dismissed.
            menu.getMenu().setGroupCheckable(0, true, false);
            menu.show();
            return;
         }
      }
   }
}
