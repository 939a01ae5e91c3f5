package unnamed;

/**
 * Turns an object into a DataRewinder and reports the class of its value.
 */
public interface DataRewinderFactory
{
	public abstract DataRewinder provide(Object obj);
    
	public abstract Class getValueClass();
}
