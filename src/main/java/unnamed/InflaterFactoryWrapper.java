/*
 * Routes each view creation request through the shared ViewPumpHolder pipeline, passing the
 * wrapped original factory as the fallback, and returns the view from the pipeline's result.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class InflaterFactoryWrapper implements LayoutInflater.Factory
{
	public final FactoryWrapper wrapper;



	public InflaterFactoryWrapper(LayoutInflater.Factory factory)
	{
		Preconditions2.checkParameterIsNotNull(factory, "factory");
		this.wrapper = new FactoryWrapper(factory);
	}



	@Override
	public final View onCreateView(String name, Context context, AttributeSet attrs)
	{
		Preconditions2.checkParameterIsNotNull(name, "name");
		Preconditions2.checkParameterIsNotNull(context, "context");
		// getClass() dereferences sharedFactory, so a null value fails with NullPointerException
		// before any inflation.
		InterceptorChain2.sharedFactory.getClass();
		return ViewPumpHolder.getInstance().inflate(new ViewInflateRequest(name, context, attrs, this.wrapper)).view;
	}
}
