/*
 * Character lookups over tables held in public fields. findSetIndex scans blocks in setData,
 * normalize sends special characters through mapSpecial and remap, and readInt joins two chars of
 * text. The constructor sets only owner, so every table a method reads must be assigned first.
 */
package unnamed;

public final class CharTableReader {
  public final CharsetContext owner;
  public boolean[] flags;
  public CharSet categories;
  public CharMapper charMapper;
  public char[] keyChars;
  public char[] valueChars;
  public char[] setData;
  public long[] setBits;
  public long[] ranges;
  public int[] index = new int[67];
  public int[] remap;
  public long mask = 301989888L;
  public String text;
  public CharTableReader parent;

  public CharTableReader(CharsetContext owner) {
    this.owner = owner;
  }

  // setData holds blocks laid out as [id, count, chars...]; returns the start of the block containing ch
  public final int findSetIndex(int ch) {
    if (ch < 0 || 65535 < ch) {
      return -1;
    }
    // For setData [x, 2, 'a', 'b', y, 1, 'c'] the blocks start at 0 and 4, so 'c' returns 4 and
    // 'z' returns -1.
    int blockStart = 0;
    while (blockStart < this.setData.length) {
      int pos = blockStart + 2;
      int blockEnd = pos + this.setData[blockStart + 1];
      while (pos < blockEnd) {
        if (ch == this.setData[pos]) {
          return blockStart;
        }
        ++pos;
      }
      blockStart = blockEnd;
    }
    return -1;
  }

  public final int normalize(int ch) {
    if (CharUtils.isSpecial(ch)) {
      return this.mapSpecial(ch);
    }
    return ch;
  }

  public final int mapSpecial(int ch) {
    // Dispatches on the low four bits; for 0x200A (low bits 10) the result is remap[0x200A >>>
    // 13], which is remap[1].
    switch (ch & 0xF) {
      case 10: {
        return this.remap[ch >>> 13];
      }
      case 13: {
        return -1;
      }
      case 11: {
        return this.remap[0];
      }
    }
    return ch;
  }

  public final boolean isIdentifierPart(int ch, boolean allowDigits) {
    // Below 1632 only values 48 through 57 count as digits; from 1632 up, the mapped code is
    // tested with CharUtils.isDigit in radix 10.
    if (this.categories.isAlpha(ch) || allowDigits && (ch < 1632 ? ch <= 57 && 48 <= ch : CharUtils.isDigit(this.lookupCode(ch), 10))) {
      return true;
    }
    return false;
  }

  public final int lookupCode(int ch) {
    return this.charMapper.lookup(ch);
  }

  public final int readInt(int offset) {
    // The char at offset is the high half: chars 0x0001 and 0x0002 give 0x00010002.
    return this.text.charAt(offset) << 16 | this.text.charAt(offset + 1);
  }
}
