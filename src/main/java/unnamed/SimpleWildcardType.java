/*
 * Immutable WildcardType with exactly one upper bound and at most one lower bound. When there is a
 * lower bound, the upper bound must be Object. Bounds are checked and normalized through
 * BinaryUtils in the constructor. Equality, hashing and the text form all come from these two
 * stored bounds.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class SimpleWildcardType implements WildcardType, Serializable 
{
    /**
     * Both arrays must be non-null. For example, upper {Object.class} with lower {Number.class}
     * gives "? super Number", and upper {Number.class} with no lower bound gives "? extends
     * Number". Anything else breaks the argument checks.
     */
    public SimpleWildcardType(Type[] upperBounds, Type[] lowerBounds) 
    {
    	// Are we legal?
          Preconditions3.checkArgument(lowerBounds.length <= 1);
          Preconditions3.checkArgument(upperBounds.length == 1);
                    
          if (lowerBounds.length == 1) 
          {
            Objects.requireNonNull(lowerBounds[0]);
            BinaryUtils.checkType(lowerBounds[0]);   // check if we are sane
            Preconditions3.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = BinaryUtils.normalize(lowerBounds[0]);
            this.upperBound = Object.class;
          } 
          else 
          {
            Objects.requireNonNull(upperBounds[0]);
            BinaryUtils.checkType(upperBounds[0]);   // check if we are sane
            this.lowerBound = null;
            this.upperBound = BinaryUtils.normalize(upperBounds[0]);
          }    
    }

    @Override public Type[] getUpperBounds()
	{
		// A new array on each call, so callers cannot change the stored bound.
		return new Type[] { upperBound };
	}

	@Override public Type[] getLowerBounds() 
	{
    	// Returns the shared BinaryUtils.EMPTY_TYPES when there is no lower bound.
    	return lowerBound != null ? new Type[] { lowerBound } : BinaryUtils.EMPTY_TYPES;
  	}

    @Override public boolean equals(Object other) 
    {
    	// Can equal any WildcardType implementation, as long as BinaryUtils.typesEqual finds the
    	// bounds match.
    	return other instanceof WildcardType && BinaryUtils.typesEqual(this, (WildcardType) other);
    }

    @Override public int hashCode() 
    {
    	// A missing lower bound adds 1, and the upper bound term is mixed in with XOR.
    	return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
    				^ (31 + upperBound.hashCode());
    }

    @Override public String toString() 
    {
    	if (lowerBound != null) 
    	{
    		return "? super " + BinaryUtils.typeToString(lowerBound);
    	}
    	else if (upperBound == Object.class) 
    	{
    		// Object as the only bound prints as the bare "?".
    		return "?";
    	} 
    	else 
    	{
    		return "? extends " + BinaryUtils.typeToString(upperBound);
    	}
    }

  	private static final long serialVersionUID = 0;
  	
  	// Lower bound - "null" means unbounded
  	public final Type lowerBound;
  	
  	// Upper bound
  	public final Type upperBound;
}
