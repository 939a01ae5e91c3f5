/*
 * Abstract subclass of TimeoutFactory that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRequestBase
extends TimeoutFactory
{
}
