/*
 * Serves two roles, chosen by the constructor. One splits a String into tokens at any delimiter
 * character. The other buffers text for a DragSortListView and writes it to a state file in
 * external storage, with source as the StringBuilder buffer, delimiters as the File, currentToken
 * as the view and tokenEnd as a count of successful flushes. The String methods throw
 * ClassCastException on such an instance.
 */
package unnamed;

import android.os.Environment;

import com.mobeta.android.dslv.DragSortListView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class TokenSplitter {

  public final Object source;
  public final Object delimiters;
  public Object currentToken;
  public int tokenStart;
  public int tokenEnd;
  public boolean finished;

  public TokenSplitter(String source, String delimiters) {
    this.source = source;
    this.delimiters = delimiters;
    if (source.length() < 0) {
      throw new IndexOutOfBoundsException();
    }
    tokenStart = 0;
    // Empty tokens are kept: "a,,b" with "," yields a, then an empty token, then b.
    tokenEnd = findNextDelimiter(0);
    currentToken = source.substring(tokenStart, tokenEnd);
    finished = false;
  }

  public TokenSplitter(final DragSortListView view) {
    currentToken = view;
    source = new StringBuilder();
    tokenStart = 0;
    tokenEnd = 0;
    finished = false;
    File externalDir = Environment.getExternalStorageDirectory();
    delimiters = new File(externalDir, "dslv_state.txt");

    if (!((File) delimiters).exists()) {
      try {
        ((File) delimiters).createNewFile();
      } catch (IOException e) {
        // A failed create is ignored. FileWriter creates the file on the first flush if its
        // directory is writable.
        e.getMessage();
      }
    }
  }

  public final void flushToFile() {
    StringBuilder buffer;
    if (finished) {
      try {
        // The first flush truncates the file, and later ones append.
        boolean append = tokenEnd != 0;
        Writer writer = new FileWriter((File) delimiters, append);
        try {
          buffer = ((StringBuilder) source);
          writer.write(buffer.toString());
          // Clearing the buffer after writing keeps the next flush from repeating text.
          buffer.delete(0, buffer.length());
          writer.flush();
        } finally {
          writer.close();
        }
        tokenEnd++;
      } catch (IOException ignored) {
      }
    }
  }

  public final void nextToken() {
    if (tokenEnd < ((String) source).length()) {
      tokenStart = tokenEnd + 1; // skip delimiter
      tokenEnd = findNextDelimiter(tokenStart);
      currentToken = ((String) source).substring(tokenStart, tokenEnd);
    } else {
      // Once tokenEnd reaches the end, currentToken becomes null and finished becomes true. "a,"
      // yields a, then an empty token, then finishes.
      tokenStart = tokenEnd;
      currentToken = null;
      finished = true;
    }
  }

  /**
   * Returns the source length when no delimiter follows startIndex.
   */
  public final int findNextDelimiter(int startIndex) {
    int index = startIndex;
    while (true) {
      if (index >= ((String) source).length())
        return index;
      char ch = ((String) source).charAt(index);
      int delimiterIndex = 0;
      while (true) {
        if (delimiterIndex < ((String) delimiters).length()) {
          if (ch == ((String) delimiters).charAt(delimiterIndex)) {
            return index;
          }
          delimiterIndex++;
        } else {
          break;
        }
      }
      index++;
    }
  }
}
