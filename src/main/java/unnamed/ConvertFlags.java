// Stand-in for a value of the in-app ad module (not in the tree) that an image ad's data carries;
// it only keeps the activity and the preferences it was made from.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConvertFlags {
    public final Context context;
    public final SharedPreferences preferences;

    public ConvertFlags(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
