/*
 * Final interceptor step that builds the view with the request's fallback creator and wraps it in
 * a ViewInflateResult.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewCreationInterceptor implements ViewInterceptor
{
	@Override
	public final ViewInflateResult intercept(ViewInterceptorChain chain)
	{
		ViewInflateRequest request = ((ViewInterceptorChainImpl) chain).request;
		ViewFallbackCreator viewCreator = request.fallbackViewCreator;
		View parent = request.parent;
		String name = request.name;
		Context context = request.context;
		AttributeSet attrs = request.attrs;

		View view = viewCreator.onCreateView(parent, name, context, attrs);
		// The result name is the created view's class name, or the requested name when no view was
		// made.
		return new ViewInflateResult(view, view != null ? view.getClass().getName() : name, context, attrs);
	}
}
