// Stand-in for the in-app ad module of the common library (not in the tree, served by no registry):
// it keeps the module's preferences and the holder of the shown dialog, and shows no ads.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import lanmevia.mb32.R;

import org.json.JSONObject;

public abstract class IaaManager {
    public static IaaState state = new IaaState();
    /** Holds the in-app ad dialog shown last (payload); made by initialize. */
    public static DispatchWrapper dispatchWrapper;

    public static void initialize() {
        if (dispatchWrapper == null) {
            dispatchWrapper = new DispatchWrapper((Object) null, 0);
        }
    }

    /** The common library's own preferences, where the in-app ad settings are stored. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), 0);
    }

    /** The ad answer of the server is not acted on: no ad is shown. */
    public static void handleIaaResponse(Activity activity, Object listener, JSONObject response) {
    }

    /** Shows no ad; the listener is not called. */
    public static void show(Activity activity, IaaEventListener listener, JSONObject info) {
    }
}
