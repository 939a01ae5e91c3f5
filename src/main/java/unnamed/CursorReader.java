/*
 * Wraps a single Cursor together with a mode number. run closes that cursor, and apply reads every
 * row of it into a list, so apply must be called before run. The mode picks a switch branch in
 * both methods.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Closes the held cursor as a void action, and as an error mapper reads all its rows into
 * DjData objects. Every mode branch does the same thing.
 */
public final class CursorReader implements VoidAction, ErrorMapper {
   public final int mode;
   public final Cursor cursor;

   public CursorReader(final Cursor cursor, final int mode) {
      this.mode = mode;
      this.cursor = cursor;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            this.cursor.close();
            break;
         case 2:
            this.cursor.close();
            break;
         case 3:
            this.cursor.close();
            break;
         case 4:
            this.cursor.close();
            break;
         case 6:
            this.cursor.close();
            break;
         default:
            this.cursor.close();
      }

   }

   @Override
   public final Object apply(Object argument) {
      ArrayList list;
      Cursor input;
      int count;
      switch(this.mode) {
         case 1:
            // The argument is only cast, and a non-Cursor argument throws ClassCastException. The
            // rows are always read from the held cursor, never from the argument.
            input = (Cursor)argument;
            list = new ArrayList();
            // The row count is read first, so the loop runs exactly that many times. An empty
            // cursor skips the loop and returns an empty list.
            count = this.cursor.getCount();
            this.cursor.moveToFirst();

            for(int i = 0; i < count; ++i) {
               // Column 0 is not read. Columns 1 to 3 become the three strings of each DjData and
               // column 4 its int.
               list.add(new DjData(this.cursor.getString(1), this.cursor.getString(2), this.cursor.getString(3), this.cursor.getInt(4)));
               // Moving to the next row after each add keeps the cursor position in step with i.
               this.cursor.moveToNext();
            }

            return list;
         default:
            input = (Cursor)argument;
            list = new ArrayList();
            count = this.cursor.getCount();
            this.cursor.moveToFirst();

            for(int i = 0; i < count; ++i) {
               list.add(new DjData(this.cursor.getString(1), this.cursor.getString(2), this.cursor.getString(3), this.cursor.getInt(4)));
               this.cursor.moveToNext();
            }

            return list;
      }
   }
}
