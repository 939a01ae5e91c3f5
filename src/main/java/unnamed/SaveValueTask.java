/*
 * Writes an int for a key when run. Mode 0 hands value, context and key to ViewUtils.a; mode 1
 * stores the value as OVERALLVALUE_ plus the key, and any other mode as DAILYVALUE_ plus the key,
 * in the preferences from DictionaryLoader.getPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import app.draritra.vlive.utils.ViewUtils;

public final class SaveValueTask implements Runnable {
    public final int mode;
    public final Context context;
    public final String key;
    public final int value;

    @Override
    public final void run() {
        int n = this.mode;
        Context context = this.context;
        int n2 = this.value;
        String string = this.key;
        switch (n) {
            case 0: {
                ViewUtils.a(n2, context, string);
                return;
            }
            case 1: {
                SharedPreferences.Editor editor = DictionaryLoader.getPreferences(context).edit();
                editor.putInt("OVERALLVALUE_" + string, n2);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, without reporting failure.
                editor.apply();
                return;
            }
        }
        SharedPreferences.Editor editor = DictionaryLoader.getPreferences(context).edit();
        editor.putInt("DAILYVALUE_" + string, n2);
        editor.apply();
    }

    /**
     * The second parameter is the value and the third is the mode: new SaveValueTask(ctx, 5, 1,
     * "x") stores 5 under OVERALLVALUE_x.
     */
    public SaveValueTask(Context context, int n, int n2, String string) {
        this.mode = n2;
        this.context = context;
        this.key = string;
        this.value = n;
    }
}
