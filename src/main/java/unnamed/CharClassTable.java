/*
 * Turns sorted [low, high) code point bounds into lookup tables: a flag per code point below 256,
 * a bit per code point below 2048 in smallBitmap, and a bit per 64-code-point block below 65536 in
 * mediumBitmap. blockIndex records where findRangeIndex lands for 2048 and for each multiple of
 * 4096, which gives later searches a narrow starting point. isRangeFlagged treats an odd found
 * index as inside a range.
 */
package unnamed;

public final class CharClassTable {
  public final int[] rangeBounds; // sorted pairs of [low, high) ranges
  public final int rangeCount;
  public final boolean[] latin1Flags = new boolean[256];
  /**
   * Code point c sits in smallBitmap[c & 63] at bit c >> 6, so 64 words of 32 bits cover 0 to
   * 2047. setBitmapRange writes in this layout.
   */
  public final int[] smallBitmap = new int[64];
  /**
   * Same layout by block b = c >> 6. Bits 0 to 15 mark covered blocks, and bits 16 to 31 also mark
   * blocks that are only partly covered.
   */
  public final int[] mediumBitmap = new int[64];
  public final int[] blockIndex = new int[18]; // one bucket per high nibble of char

  public CharClassTable(int[] rangeBounds, int rangeLimit) {
    this.rangeBounds = rangeBounds;
    this.rangeCount = rangeLimit;
    int start = 2048;
    int e = 0;
    blockIndex[0] = findRangeIndex(2048, 0, rangeLimit - 1);
    for (int i = 1; i <= 16; i++) {
      blockIndex[i] = findRangeIndex(i << 12, blockIndex[i - 1], rangeCount - 1);
    }
    blockIndex[17] = rangeCount - 1;

    int lowBound;
    int highBound;
    // code points below 256: one flag each
    while (true) {
      lowBound = rangeBounds[e++];
      highBound = (e < rangeCount) ? rangeBounds[e++] : 0x110000;
      if (lowBound >= 256) {
        break;
      }
      int next;
      while (true) {
        next = lowBound + 1;
        latin1Flags[lowBound] = true;
        if (next >= highBound || next >= 256) break;
        lowBound = next;
      }
      // A range that crosses 256 continues in the next phase: [250, 300) flags 250 to 255, and
      // then smallBitmap gets 256 to 299.
      if (highBound > 256) {
        lowBound = next;
        break;
      }
    }

    // code points below 2048: one bit each
    while (true) {
      if (lowBound >= 2048) {
        start = lowBound;
        break;
      }
      setBitmapRange(lowBound, highBound <= 2048 ? highBound : 2048, smallBitmap);
      if (highBound > 2048) {
        break;
      }
      lowBound = rangeBounds[e++];
      highBound = (e < rangeCount) ? rangeBounds[e++] : 0x110000;
    }

    // remaining BMP code points: one bit per block of 64
    int blockStart = 2048;
    while (start < 65536) {
      if (highBound > 65536) {
        highBound = 65536;
      }
      if (start < blockStart) {
        start = blockStart;
      }
      if (start < highBound) {
        // Start 2050 lies in block 32, so 65537 << 0 sets bits 0 and 16 of mediumBitmap[32], and
        // start moves to 2112.
        if ((start & 63) != 0) {
          int block = start >> 6;
          mediumBitmap[block & 63] |= 65537 << (block >> 6);
          blockStart = (block + 1) << 6;
          start = blockStart;
        }
        if (start < highBound) {
          if (start < (highBound & ~63)) {
            setBitmapRange(start >> 6, highBound >> 6, mediumBitmap);
          }
          if ((highBound & 63) != 0) {
            int block = highBound >> 6;
            mediumBitmap[block & 63] |= 65537 << (block >> 6);
            highBound = (block + 1) << 6;
            blockStart = highBound;
          }
        }
      }
      if (highBound == 65536) {
        break;
      }
      start = rangeBounds[e++];
      highBound = (e < rangeCount) ? rangeBounds[e++] : 0x110000;
    }
  }

  /**
   * Marks the bit range from {@code startBit} to {@code endBit} exclusive in a 64-word
   * bitmap array.
   */
  public static void setBitmapRange(int startBit, int endBit, int[] bitmap) {
    int startWord = startBit >> 6;
    int startBitInWord = startBit & 63;
    int flag = 1 << startWord;

    if (startBit + 1 == endBit) {
      bitmap[startBitInWord] |= flag;
      return;
    }

    int endWord = endBit >> 6;
    int endBitInWord = endBit & 63;

    if (startWord == endWord) {
      for (int bit = startBitInWord; bit < endBitInWord; ++bit) {
        bitmap[bit] |= flag;
      }
      return;
    }

    if (startBitInWord > 0) {
      for (int bit = startBitInWord; bit < 64; ++bit) {
        bitmap[bit] |= flag;
      }
      startWord++;
    }

    if (startWord < endWord) {
      // The endWord < 32 guard avoids 1 << 32, which Java evaluates as 1 and which would zero the
      // mask.
      int mask = ~((1 << startWord) - 1);
      if (endWord < 32) {
        mask &= (1 << endWord) - 1;
      }
      for (int i = 0; i < 64; ++i) {
        bitmap[i] |= mask;
      }
    }

    int blockBit = 1 << endWord;
    for (int bit = 0; bit < endBitInWord; ++bit) {
      bitmap[bit] |= blockBit;
    }
  }

  /**
   * Keeps rangeBounds[start] <= code while halving the window and returns the window's end. A code
   * below rangeBounds[start] returns start.
   */
  public final int findRangeIndex(int code, int start, int end) {
    if (code < rangeBounds[start]) return start;
    // [start, end]: rangeBounds[start] <= code < rangeBounds[end]
    if (start < end && code < rangeBounds[end - 1]) {
      while (true) {
        int mid = (start + end) >>> 1;   // overflow-safe
        if (mid == start) return end;
        if (code < rangeBounds[mid]) end = mid;
        else start = mid;
      }
    }
    return end;
  }

  public final boolean isRangeFlagged(int code, int start, int end) {
    return (findRangeIndex(code, start, end) & 1) != 0;
  }
}
