/*
 * Memoizes a provider's value. The first call to provide runs the wrapped provider under a lock
 * and caches the result; later calls read the volatile cached field without locking.
 */
package unnamed;

public final class DoubleCheck implements ValueProvider {
   /**
    * Sentinel compared by identity, so even a null result counts as cached once stored.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Object instance;
   public volatile ValueProvider provider;

   public DoubleCheck(ValueProvider provider) {
      this.instance = UNINITIALIZED;
      this.provider = provider;
   }

   public static ValueProvider wrap(ValueProvider provider) {
      // Returns an existing DoubleCheck as is, so it is never wrapped twice.
      return (ValueProvider)(provider instanceof DoubleCheck ? provider : new DoubleCheck(provider));
   }

   // Creates the value once, using double-checked locking.
   @Override
   public final Object provide() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (result == uninitialized) {
         synchronized(this) {
            result = this.instance;
            if (result == uninitialized) {
               result = this.provider.provide();
               Object current = this.instance;
               // The lock is reentrant, so if the provider re-entered provide on this thread and
               // cached a different value, that points to a cycle.
               if (current != uninitialized && current != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + current + " & " + result + ". This is likely due to a circular dependency.");
               }
               this.instance = result;
               // Releases the provider reference once the value is cached, since it is never
               // called again.
               this.provider = null;
            }
         }
      }
      return result;
   }
}
