package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's coin and reward store: coin balance ("deposit"), spending and gifts ("expenditure",
 * "promotion"), ad-removal state, and the daily and overall counters of rewarded actions.
 */
public final class DictionaryLoader {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("virtualcurrency", Context.MODE_PRIVATE);
    }
}
