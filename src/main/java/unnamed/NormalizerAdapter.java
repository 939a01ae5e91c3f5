/*
 * Adapts a CollationSet to NormalizerBase. Every method switches on mode: mode 0 works through
 * lookup codes, limit, rangeStart and normalize, while any other mode works through
 * getCombiningClass and normalizeSlow. Output goes to a NormalizerSink, whose buffer the non-zero
 * mode may rewrite at its tail. The only state is the collation set and mode, both fixed at
 * construction.
 */
package unnamed;

public final class NormalizerAdapter extends NormalizerBase {
  // 0 selects the fast path of the collation set, any other value the slow path.
  public final int mode;

  @Override
  public final boolean isCodePointSafe(int codePoint) {
    boolean fallback = false;
    int mode = this.mode;
    CollationSet collationSet = this.collationSet;
    switch (mode) {
      case 0: {
        // A code point is safe when its lookup code is below limit, equals 65280, or lies from
        // rangeStart to 65024 inclusive. Example: code 65280 passes even though it is above limit.
        int code = collationSet.lookup(codePoint);
        return code < collationSet.limit || code == 65280 || collationSet.rangeStart <= code && code <= 65024 ? true : fallback;
      }
      default:
        // In any other mode, a combining class of 0 or 1 is safe and anything higher is not.
        return collationSet.getCombiningClass(codePoint) <= 1 ? true : fallback;
    }
  }

  @Override
  public final int quickCheckSpan(CharSequence sequence) {
    int mode = this.mode;
    CollationSet collationSet = this.collationSet;
    switch (mode) {
      case 0:
        // Runs over the whole sequence with a null sink and returns the collation set's int result
        // unchanged.
        return collationSet.normalize(sequence, 0, sequence.length(), null);
      default:
        return collationSet.normalizeSlow(sequence, 0, sequence.length(), null);
    }
  }

  @Override
  public final int getQuickCheck(int codePoint) {
    int mode = this.mode;
    CollationSet collationSet = this.collationSet;
    switch (mode) {
      case 0:
        // Both branches are identical, so the answer is 1 for a boundary and 0 otherwise, whatever
        // the mode.
        return collationSet.isBoundary(collationSet.lookup(codePoint)) ? 1 : 0;
      default:
        return collationSet.isBoundary(collationSet.lookup(codePoint)) ? 1 : 0;
    }
  }

  @Override
  public final void normalizeInto(CharSequence sequence, NormalizerSink sink) {
    int mode = this.mode;
    CollationSet collationSet = this.collationSet;
    switch (mode) {
      case 0: {
        collationSet.normalize(sequence, 0, sequence.length(), sink);
        return;
      }
      default: {
        collationSet.normalizeSlow(sequence, 0, sequence.length(), sink);
        return;
      }
    }
  }

  @Override
  public final void normalizeWithBoundary(CharSequence sequence, boolean doNormalize, NormalizerSink sink) {
    int mode = this.mode;
    int index = 0;
    CollationSet collationSet = this.collationSet;
    switch (mode) {
      case 0: {
        collationSet.getClass();
        int length = sequence.length();
        // An empty sequence writes nothing to the sink.
        if (length != 0) {
          // Without normalizing, the code scans the leading run of code points whose boundary
          // flags are non-zero, stopping at the first zero or at the end. Example: flags 3 then 0
          // for "ab" give appendSegment(0, 1, seq, 3, 3) and appendRemainder(1, 2).
          if (!doNormalize) {
            int codePointAt = Character.codePointAt(sequence, 0);
            int flags;
            int firstFlags = flags = collationSet.getBoundaryFlags(collationSet.lookup(codePointAt));
            int savedFlags = flags;
            while (true) {
              if (flags == 0) {
                // On a zero, flags is restored to the previous code point's value, so the
                // segment's last flag is that of its own last code point.
                flags = savedFlags;
                break;
              }
              index += Character.charCount(codePointAt);
              if (index >= length) {
                break;
              }
              codePointAt = Character.codePointAt(sequence, index);
              int nextFlags = collationSet.getBoundaryFlags(collationSet.lookup(codePointAt));
              savedFlags = flags;
              flags = nextFlags;
            }
            sink.appendSegment(0, index, sequence, firstFlags, flags);
            sink.appendRemainder(index, length, sequence);
            return;
          }
          collationSet.normalize(sequence, 0, length, sink);
        }
        return;
      }
      default: {
        collationSet.getClass();
        int length = sequence.length();
        StringBuilder buffer = sink.buffer;
        // The merge step below runs only when the sink's buffer already holds text.
        if ((buffer.length() == 0 ? 1 : 0) == 0) {
          // Re-normalize the tail of the buffer together with the leading combining marks of the input.
          int prefixLength;
          int codePoint;
          // prefixLength counts the chars of leading input code points that are at least 768 and
          // have a combining class above 255; it stops at the first one that fails either test.
          for (prefixLength = 0; prefixLength < length; prefixLength += Character.charCount(codePoint)) {
            codePoint = Character.codePointAt(sequence, prefixLength);
            if (codePoint < 768 || collationSet.getCombiningClass(codePoint) <= 255) {
              break;
            }
          }
          if (prefixLength != 0) {
            int bufferStart = sink.bufferLength();
            // Walks backwards over the same kind of code points. Because bufferStart moves before
            // the test, the code point that stops the walk stays inside the tail. If nothing stops
            // it, the whole buffer becomes the tail.
            while (bufferStart > 0) {
              int codePointBefore = Character.codePointBefore(buffer, bufferStart);
              bufferStart -= Character.charCount(codePointBefore);
              if (codePointBefore < 768 || collationSet.getCombiningClass(codePointBefore) <= 255) {
                break;
              }
            }
            // Capacity is the tail length plus the prefix length plus 16 chars of slack.
            StringBuilder builder = new StringBuilder(sink.bufferLength() - bufferStart + prefixLength + 16);
            builder.append(buffer, bufferStart, sink.bufferLength());
            // The tail is copied into builder before trimBuffer receives its length, so the copy
            // does not depend on the buffer afterwards.
            sink.trimBuffer(sink.bufferLength() - bufferStart);
            builder.append(sequence, 0, prefixLength);
            collationSet.normalizeSlow(builder, 0, builder.length(), sink);
            // The rest of the input resumes after the merged prefix. Example: two qualifying code
            // points followed by 'x' give index 2.
            index = prefixLength;
          }
        }
        if (doNormalize) {
          collationSet.normalizeSlow(sequence, index, length, sink);
        } else {
          sink.appendRemainder(index, length, sequence);
        }
        return;
      }
    }
  }

  @Override
  public final boolean hasBoundaryBefore(int codePoint) {
    int mode = this.mode;
    boolean fallback = false;
    CollationSet collationSet = this.collationSet;
    switch (mode) {
      case 0:
        while (codePoint >= collationSet.startIndex) {
          int code = collationSet.lookup(codePoint);
          int limit = collationSet.limit;
          // The loop stops, returning true, when code equals limit or passes the same safe test as
          // isCodePointSafe; otherwise it checks further.
          if ((code == limit ? 1 : 0) != 0 || (code >= limit && code != 65280 && (collationSet.rangeStart > code || code > 65024) ? 0 : 1) != 0) {
            break;
          }
          if (code > 65024) {
            return fallback;
          }
          if (collationSet.isSpecial(code)) {
            // Special codes move to the code point returned by skipSpecial, and the loop retests
            // from there.
            codePoint = collationSet.skipSpecial(codePoint, code);
            continue;
          }
          char ch = collationSet.table.charAt(code);
          // Returns false when the table char's low five bits are zero, or when its 0x80 bit is
          // set and the preceding table char has a non-zero high byte.
          if ((ch & 0x1f) == 0 || (ch & 0x80) != 0 && (collationSet.table.charAt(code - 1) & 0xff00) != 0) {
            return fallback;
          }
          break;
        }
        return true;
      default:
        // Code points below 768 always report true; from 768 upwards, the result is true only when
        // the combining class is at most 255.
        if (codePoint >= 768) {
          if (collationSet.getCombiningClass(codePoint) > 255) {
            return fallback;
          }
        } else {
          collationSet.getClass();
        }
        return true;
    }
  }

  public NormalizerAdapter(CollationSet collationSet, int mode) {
    super(collationSet);
    this.mode = mode;
  }
}
