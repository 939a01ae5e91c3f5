/*
 * Character matcher that accepts every character, so each override skips per-character work:
 * matching succeeds, appending copies the whole input and counting returns its length.
 */
package unnamed;

public final class AnyCharMatcher extends CharMatcherBase {
   @Override
   public final boolean matchesAll(CharSequence input) {
      return true;
   }

   @Override
   public final boolean matchesChar(int ch) {
      return true;
   }

   @Override
   public final StringBuilder appendTo(final CharSequence sequence, final StringBuilder b) {
      if (b == sequence) {
         throw new IllegalArgumentException();
      }
      b.append(sequence);
      return b;
   }

   @Override
   public final StringBuilder appendReplacing(final CharSequence sequence, final StringBuilder b) {
      // The identity check matters here because setLength(0) would empty the input before it is
      // appended.
      if (b == sequence) {
         throw new IllegalArgumentException();
      }
      b.setLength(0);
      b.append(sequence);
      return b;
   }

   @Override
   public final CharIndex indexer(final CharSequence sequence) {
      return CharIndexConstants.FULL;
   }

   @Override
   public final int countChars(final CharSequence sequence) {
      return sequence.length();
   }
}
