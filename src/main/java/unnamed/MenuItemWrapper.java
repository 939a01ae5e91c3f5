/*
 * Pairs an appcompat MenuItemImpl with a mutable checked flag, behind the MenuItemHolder
 * interface.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuItemWrapper implements MenuItemHolder {
    public final MenuItemImpl menuItem;
    public boolean checked;

    public MenuItemWrapper(MenuItemImpl menuItem) {
        this.menuItem = menuItem;
    }
}
