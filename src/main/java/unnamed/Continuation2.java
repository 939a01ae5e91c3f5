/*
 * Generic callback contract that exposes a Bridge context and a resumeWith method taking an
 * untyped result.
 */
package unnamed;

public interface Continuation2<T> {
   Bridge getContext();

   void resumeWith(Object result);
}
