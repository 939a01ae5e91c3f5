/*
 * Abstract Serializable base that pins its own serialVersionUID rather than letting Java compute
 * one.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase4
		implements Serializable
{
	private static final long serialVersionUID = 6374143828553768100L;
}
