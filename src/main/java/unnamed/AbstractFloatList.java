/*
 * Abstract random-access float list base that adds an abstract setValue(float) hook.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends AbstractFloatCollection implements RandomAccess, FloatListOps {

	public abstract void setValue(float v);
}
