/*
 * No-argument function that, on each invoke, parses source.responseHeaders into an OkHttp
 * CacheControl.
 */
package unnamed;

import okhttp3.CacheControl;

public final class CacheControlProvider extends BaseLambda implements NoArgFunction {
	final public CacheEntry source;

	@Override
	final public Object invoke() {
		return CacheControl.Companion.parse(source.responseHeaders);
	}

	public CacheControlProvider(CacheEntry source) {
		super(0);
		this.source = source;
	}

}
