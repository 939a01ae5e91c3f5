package unnamed;

/**
 * Turns an object into a ValueHolder2 and reports the class of its value.
 */
public interface ValueProvider2
{
	public abstract ValueHolder2 provide(Object obj);
    
	public abstract Class getValueClass();
}
