/*
 * Base coroutine dispatcher that is also a coroutine context element registered under
 * InterceptorKeys.KEY. get and minusKey handle that key directly. For a SubtypeKey they act only
 * when it is the dispatcher's own key or names that key as its base, and its safeCast accepts this
 * instance. Subclasses supply dispatch, and limitedParallelism checks the count before wrapping
 * this dispatcher in a LimitedParallelismDispatcher.
 */
package unnamed;

public abstract class CoroutineDispatcher extends ContextElement implements DefaultsHolder {
    public static final RequestVariant Key = new RequestVariant(0);

    @Override
    public final Element get(ContextKey key) {
        NullChecks.checkNotNull(key, "key");
        if (!(key instanceof SubtypeKey)) {
            // A plain key matches only the interceptor key itself; any other plain key gives null.
            return InterceptorKeys.KEY == key ? this : null;
        }
        SubtypeKey subtypeKey = (SubtypeKey) key;
        ContextKey ownKey = this.key;
        NullChecks.checkNotNull(ownKey, "key");
        if (ownKey == subtypeKey || subtypeKey.baseKey == ownKey) {
            Element element = (Element) subtypeKey.safeCast.invoke(this);
            if (element instanceof Element) {
                return element;
            }
        }
        return null;
    }

    public String toString() {
        return getClass().getSimpleName() + '@' + Preconditions3.hexAddress(this);
    }

    @Override
    public final Bridge minusKey(ContextKey key) {
        NullChecks.checkNotNull(key, "key");
        if (!(key instanceof SubtypeKey)) {
            // Removing the interceptor key leaves an empty context; any other plain key leaves
            // this element in place.
            return InterceptorKeys.KEY == key ? EmptyContext.INSTANCE : this;
        }
        SubtypeKey subtypeKey = (SubtypeKey) key;
        ContextKey ownKey = this.key;
        NullChecks.checkNotNull(ownKey, "key");
        if ((ownKey == subtypeKey || subtypeKey.baseKey == ownKey) && ((Element) subtypeKey.safeCast.invoke(this)) != null) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        Navigator2.checkParallelism(i);
        return new LimitedParallelismDispatcher(this, i);
    }

    public CoroutineDispatcher() {
        super(InterceptorKeys.KEY);
    }

    public abstract void dispatch(Bridge bridge, Runnable runnable);

    public void dispatchYield(Bridge bridge, Runnable runnable) {
        dispatch(bridge, runnable);
    }

    /**
     * Every dispatcher except UnconfinedDispatcher asks for its work to be dispatched.
     */
    public boolean isDispatchNeeded(Bridge bridge) {
        return !(this instanceof UnconfinedDispatcher);
    }
}
