/*
 * Click listener for profile buttons whose action is fixed by type. Type 0 opens a list dialog of
 * profile actions, 1 shows the social feed, 2 prompts the user to log in, and any other value
 * prompts sharing to Facebook. Every branch casts item.context to MainPage, so the item must
 * belong to that page.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ProfileButtonListener implements View.OnClickListener {
   // Selects which profile action this listener performs.
   public final int type;
   public final ProfileListItem item;

   public ProfileButtonListener(ProfileListItem item, int type) {
      this.type = type;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      ProfileListItem item = this.item;
      switch (type) {
      case 0: {
         // This throws NullPointerException if item is null.
         item.getClass();
         ArrayList menuItems = new ArrayList<>();
         MainPage page = (MainPage) item.context;
         // The create-room entry appears only when the page allows it and the draritra setting is
         // on.
         if (page.crEnableCreateRoom && SysInfoManager.loadSysInfo().getShowDraritra()) {
            MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.create_live_room_button), 2131231510, 1);
         }

         MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.share_profile), 2131231832, 0);
         MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.edit_info), 2131231835, 2);
         // A choice made in the dialog goes to a MultiCallback in mode 3 for this item.
         DialogUtils.createListDialog(page, menuItems, new MultiCallback(item, 3)::onActionSelected, false).show();
         return;
      }
      case 1:
         ((MainPage) item.context).showSocialFeed();
         return;
      case 2: {
         MainPage page = (MainPage) item.context;
         Dialog dialog = DialogUtils.createActionDialog(page, "", page.getResources().getString(R.string.mypage_no_following_hint),
               page.getResources().getString(R.string.btn_login), (Runnable) () -> MixerBoxUtils.startLoginWithExtras(page, null));
         // The dialog is skipped while the page is finishing, so nothing is shown on a closing
         // activity.
         if (!page.isFinishing()) {
            dialog.show();
         }
         return;
      }
      default: {
         MainPage page = (MainPage) item.context;
         Dialog dialog = DialogUtils.createActionDialog(page, "", page.getResources().getString(R.string.mypage_no_fans_hint),
               page.getResources().getString(R.string.share_to_facebook), (Runnable) () -> new MultiCallback(item, 3).onActionSelected(0));
         if (!page.isFinishing()) {
            dialog.show();
         }
         return;
      }
      }
   }
}
