/*
 * Continuation for SuspendTask.run that stores the resumed result and state fields, then calls run
 * again with itself.
 */
package unnamed;

public final class SuspendStateMachine2
		extends CoroutineContinuation
{
	public final SuspendTask owner;
	public Object savedValue;
	public TokenCallback savedCollector;
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		// Setting the sign bit of label marks a resumed call while the lower bits stay intact.
		this.label |= Integer.MIN_VALUE;
		return this.owner.run(this);
	}

	public SuspendStateMachine2(final SuspendTask owner, final Continuation2 continuation)
	{
		super(continuation);
		this.owner = owner;
	}
}
