/*
 * Handles list fields stored at an offset inside message objects, reading them with n25.o and
 * writing them with n25.u. markImmutable clears flag b on the stored list, and mergeList appends
 * the other message's list to this one.
 */
package unnamed;

public final class ge2 extends ie2 {
   @Override
   public final void markImmutable(long offset, Object message) {
      ((c5)n25.o(offset, message)).b = false;
   }

   @Override
   public final void mergeList(Object message, long offset, Object otherMessage) {
      z02 mine = (z02)n25.o(offset, message);
      z02 other = (z02)n25.o(offset, otherMessage);
      int size = mine.size();
      int otherSize = other.size();
      // Sizes 3 and 0 keep mine unchanged, while 0 and 2 store the other list itself; copying
      // happens only when both lists are non-empty.
      if (size > 0 && otherSize > 0) {
         // A list whose b is false is replaced by mine.c(otherSize + size) before addAll, so it is
         // never appended to directly.
         if (!((c5)mine).b) {
            mine = mine.c(otherSize + size);
         }

         mine.addAll(other);
      }

      n25.u(message, offset, size > 0 ? mine : other);
   }
}
