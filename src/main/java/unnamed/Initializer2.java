/*
 * Single-method factory that builds a ResourceDecoder2 from a given ComponentRegistry2.
 */
package unnamed;

public interface Initializer2
{
	public ResourceDecoder2 create(ComponentRegistry2 componentRegistry);
}
