/*
 * Declares a holder that exposes a value with its type and size, plus a release call.
 */
package unnamed;

public interface TypedValueHolder {
   void release();

   Class getType();

   Object get();

   int getSize();
}
