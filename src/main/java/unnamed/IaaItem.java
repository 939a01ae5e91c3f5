// Part of the stand-in for the in-app ad module (not in the tree): an in-app ad setting as the
// server sends it, image ad (IaaDialogData) or web page (InAppWebData).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class IaaItem {
    /** Writes the item's own values to the in-app ad preferences. */
    public abstract void persist(Context context, SharedPreferences prefs);
}
