/*
 * Static helper that rebuilds a long code from a short one, choosing where runs of zeros go by
 * looking at the last of the six compressed digits.
 */
package unnamed;

public abstract class CodeFormatter extends CodeReader {
   public static final int[] offsets = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
   public static final int[][] tables = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

   // Expands the six compressed digits into the full-length code, keeping the first and the eighth character.
   public static String formatCode(String code) {
      char[] middle = new char[6];
      // Copies characters 1 to 6 of the input, so the code must have at least 7 characters or
      // getChars throws.
      code.getChars(1, 7, middle, 0);
      StringBuilder builder = new StringBuilder(12);
      builder.append(code.charAt(0));
      char last = middle[5];
      // The cases are character codes: 48 to 50 are '0' to '2', 51 is '3', 52 is '4', and the
      // default covers every other character.
      switch(last) {
         // For '0' to '2', middle "123452" becomes "12", "2", "0000", "345". With a leading '0'
         // that gives "01220000345", which is 11 characters.
         case 48:
            builder.append(middle, 0, 2);
            builder.append(last);
            builder.append("0000");
            builder.append(middle, 2, 3);
            break;
         case 49:
            builder.append(middle, 0, 2);
            builder.append(last);
            builder.append("0000");
            builder.append(middle, 2, 3);
            break;
         case 50:
            builder.append(middle, 0, 2);
            builder.append(last);
            builder.append("0000");
            builder.append(middle, 2, 3);
            break;
         case 51:
            // For '3', middle "123453" becomes "123", "00000", "45", and the '3' itself is
            // dropped.
            builder.append(middle, 0, 3);
            builder.append("00000");
            builder.append(middle, 3, 2);
            break;
         case 52:
            // For '4', middle "123454" becomes "1234", "00000", "5".
            builder.append(middle, 0, 4);
            builder.append("00000");
            builder.append(middle[4]);
            break;
         default:
            // For any other last digit, middle "123459" becomes "12345", "0000", "9". Every branch
            // yields 10 characters after the leading one.
            builder.append(middle, 0, 5);
            builder.append("0000");
            builder.append(last);
      }

      // An eighth input character, when present, is appended, which takes the result to 12
      // characters.
      if (code.length() >= 8) {
         builder.append(code.charAt(7));
      }

      return builder.toString();
   }
}
