/*
 * SubMenuBuilder built from a context, a parent menu and an item. Its p override runs the
 * inherited p first, then calls p with the same argument on z.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class SubMenuWrapper extends SubMenuBuilder {
    public SubMenuWrapper(Context context, ParentMenuBuilder parentMenu, MenuItemImpl itemImpl) {
        super(context, parentMenu, itemImpl);
    }

    // Also forwards the change to the parent menu
    @Override
    public final void p(boolean sameItems) {
        super.p(sameItems);
        this.z.p(sameItems);
    }
}
