/*
 * Opens one private SharedPreferences file under a fixed name per instance, rejecting a null
 * context first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        Preconditions2.checkParameterNotNull(context, "context");
        this.preferences = context.getSharedPreferences("com.bugsnag.android", Context.MODE_PRIVATE);
    }
}
