/*
 * Holds two ints and two untyped objects that each constructor fills with different content, so
 * each method works only on instances built for it. The string constructor makes a width-by-height
 * byte grid where -1 marks an unfilled cell, and placeCharacter, setModule and isSet write and
 * test single bits of source characters in that grid. nextCodePoint instead treats height and
 * width as read cursors, walking a String in source and then a CharSequence in buffer.
 */
package unnamed;

import android.util.SparseArray;

import androidx.appcompat.widget.TintTypedArray;

import java.util.Arrays;

public class PixelGrid {
   public int width;
   public int height;
   public Object source;
   public Object buffer;

   public PixelGrid() {
   }

   public PixelGrid(int width, int height, String source) {
      this.source = source;
      this.width = width;
      this.height = height;
      // One byte per cell, stored row by row: cell (row, col) sits at row * width + col.
      byte[] bits = new byte[width * height];
      this.buffer = bits;
      // -1 marks an empty cell; setModule only ever writes 0 or 1, which isSet relies on.
      Arrays.fill(bits, (byte)-1);
   }

   public PixelGrid(u11 layout, TintTypedArray array) {
      // In this form width and height come from two styled attributes, each defaulting to 0.
      this.source = new SparseArray<>();
      this.buffer = layout;
      this.height = array.i(zu3.TextInputLayout_endIconDrawable, 0);
      this.width = array.i(zu3.TextInputLayout_passwordToggleDrawable, 0);
   }

   public PixelGrid(String[] source, ImageLoader2[] buffer) {
      // Both cursors start at 0 here, the state nextCodePoint needs to begin reading.
      this.height = 0;
      this.width = 0;
      this.source = source;
      this.buffer = buffer;
   }

   // Reads code points from the source string first, then from the buffer; -1 when both are exhausted.
   public final int nextCodePoint() {
      // height is the cursor into source; once it is -1 the source has been used up and is never
      // read again.
      int position = this.height;
      int codePoint = -1;
      if (position >= 0) {
         if (position != ((String)this.source).length()) {
            codePoint = Character.codePointAt((String)this.source, this.height);
            // Advances by one or two chars so a surrogate pair is consumed as a single code point.
            this.height += Character.charCount(codePoint);
            return codePoint;
         }

         this.height = -1;
      }

      // width is the cursor into buffer; when it reaches the end, codePoint stays -1.
      if (this.width != ((CharSequence)this.buffer).length()) {
         codePoint = Character.codePointAt((CharSequence)this.buffer, this.width);
         this.width += Character.charCount(codePoint);
      }

      return codePoint;
   }

   // Stores one bit of the character at pos, wrapping negative coordinates around the grid.
   public final void setModule(int row, int col, int pos, int bit) {
      if (row < 0) {
         row += this.height;
         // A negative row wraps to the bottom and shifts the column: for height 10, (10 + 4) % 8 =
         // 6, so col moves by 4 - 6 = -2.
         col += 4 - (this.height + 4) % 8;
      }

      if (col < 0) {
         col += this.width;
         // Same wrap for columns, shifting the row by 4 - (width + 4) % 8.
         row += 4 - (this.width + 4) % 8;
      }

      // Bit 1 tests mask 1 << 7 (the highest bit of the low byte) and bit 8 tests 1 << 0, so bits
      // run from most to least significant.
      int value = (((CharSequence)this.source).charAt(pos) & 1 << 8 - bit) == 0 ? 0 : 1;
      ((byte[])this.buffer)[row * this.width + col] = (byte)value;
   }

   public final boolean isSet(int col, int row) {
      // Arguments come as (col, row), the reverse of setModule's order.
      return ((byte[])this.buffer)[row * this.width + col] >= 0;
   }

   // Places the eight bits of the character at pos in the block ending at (row, col).
   public final void placeCharacter(int row, int col, int pos) {
      // Bits 1 and 2 go in row - 2, bits 3 to 5 in row - 1, and bits 6 to 8 in row, all within
      // columns col - 2 to col.
      int row2 = row - 2;
      int col2 = col - 2;
      this.setModule(row2, col2, pos, 1);
      int col1 = col - 1;
      this.setModule(row2, col1, pos, 2);
      int row1 = row - 1;
      this.setModule(row1, col2, pos, 3);
      this.setModule(row1, col1, pos, 4);
      this.setModule(row1, col, pos, 5);
      this.setModule(row, col2, pos, 6);
      this.setModule(row, col1, pos, 7);
      this.setModule(row, col, pos, 8);
   }
}
