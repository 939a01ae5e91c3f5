/*
 * Abstract subclass of u4 that declares no members of its own.
 */
package unnamed;

public abstract class BaseTask extends u4 {}
