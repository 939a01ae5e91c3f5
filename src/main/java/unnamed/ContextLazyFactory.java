/*
 * Produces a value for the stored context on each invoke, chosen by index. Indexes 0 and 1 both
 * yield the image cache directory from ImageUtils, 2 yields a new PreferenceStore, and any other
 * value, negatives included, yields a Volley RequestQueue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

// Lazily creates a context-bound object selected by index.
public final class ContextLazyFactory extends BaseLambda implements NoArgFunction {
	public final int index;
	public final Context context;

	@Override
	final public Object invoke() {
		Object result = null;
		Context context = this.context;

		switch (index) {

			case 0 : {

				// Every inner branch makes the same ImageUtils.cacheDirectory call, so the result
				// does not depend on the inner switch.
				switch (index) {
					case 0 : {
						File cacheDir = ImageUtils.cacheDirectory(context);

						result = cacheDir;
						break;
					}
					default :
						File cacheDir = ImageUtils.cacheDirectory(context);

						result = cacheDir;
						break;
				}
				break;
			}
			case 1 : {
				switch (index) {
					case 0 : {
						File cacheDir = ImageUtils.cacheDirectory(context);

						result = cacheDir;
						break;
					}
					default :
						File cacheDir = ImageUtils.cacheDirectory(context);

						result = cacheDir;
						break;
				}
				break;
			}
			case 2 : {
				PreferenceStore provide = new PreferenceStore(context);

				result = provide;
				break;
			}
			default :
				// The queue is built on context.getApplicationContext() rather than the stored
				// context, then passed through RuntimeChecks.checkNotNullValue with the expression
				// text as its label.
				RequestQueue provideNetworkQueue = Volley.newRequestQueue(
					context.getApplicationContext()
				);
				RuntimeChecks.checkNotNullValue(
					provideNetworkQueue,
					"newRequestQueue(context.applicationContext)"
				);
				result = provideNetworkQueue;

		}

		return result;
	}

	public ContextLazyFactory(Context context, int index) {
		super(0);
		this.index = index;
		this.context = context;
	}

}
