package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import org.json.JSONArray;

/**
 * Item clicks of the post composer's audience menu (ClickActionListener's default action): a
 * click toggles the plan's check mark and adds it to, or removes it from, the composer's chosen
 * plans. The item id is the plan's index in the channel's plan array.
 */
public final class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener {
    public final ClickActionListener owner;
    public final PopupMenu menu;

    public MenuItemSelectListener(ClickActionListener owner, PopupMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FeedItemFactory factory = (FeedItemFactory) this.owner.target;
        JSONArray plans = (JSONArray) this.owner.payload;
        int index = menuItem.getItemId();
        boolean checked = !menuItem.isChecked();
        menuItem.setChecked(checked);
        if (checked) {
            factory.planOptions.put(index, plans.optString(index));
        } else {
            factory.planOptions.remove(index);
        }
        return true;
    }
}
