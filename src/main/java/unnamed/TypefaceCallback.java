/*
 * Callback interface that receives a loaded Typeface through its single onLoaded method.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback {
	void onLoaded(Typeface typeface);
}
