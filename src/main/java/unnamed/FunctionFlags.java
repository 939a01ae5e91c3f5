/*
 * Adds external, infix, inline, operator and suspend flag queries to functions.
 */
package unnamed;

public interface FunctionFlags extends ReflectFunction, ObserverEntry {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
