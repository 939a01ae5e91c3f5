/*
 * Shortens stack traces and builds int pairs from one limit value, choosing behaviour by mode. In
 * transform, mode 0 keeps the head and tail of a trace longer than limit, and any other mode
 * collapses runs of frames that repeat back to back. In getTrack, mode 6 pairs limit with 100
 * minus it, and other modes use limit rounded up to even.
 */
package unnamed;

import java.util.HashMap;

public final class StackTraceFilter implements StackTraceTransformer, TrackSource {
    public final int mode;
    /**
     * Serves as a frame cap in transform mode 0, a repeat cap in other transform modes, and the
     * base number for getTrack.
     */
    public int limit;

    public StackTraceFilter(int limit, int mode) {
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public final StackTraceElement[] transform(StackTraceElement[] stackTraceElementArr) {
        switch (mode) {
            case 0: {
                // Keeps the first and last frames so that at most `limit` remain
                int length = stackTraceElementArr.length;
                int max = this.limit;
                if (length > max) {
                    // For example, length 10 and limit 5 give a tail of 2 and a head of 3, keeping
                    // frames 0-2 and 8-9. A negative limit throws NegativeArraySizeException.
                    int tailCount = max / 2;
                    int headCount = max - tailCount;
                    StackTraceElement[] trimmed = new StackTraceElement[max];
                    System.arraycopy(stackTraceElementArr, 0, trimmed, 0, headCount);
                    System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - tailCount, trimmed, headCount, tailCount);
                    return trimmed;
                }
                // A trace at or under the limit comes back as the same array, not a copy.
                return stackTraceElementArr;
            }
            default: {
                // Collapses directly repeated runs of frames, keeping at most `limit` copies of each run
                int maxRepeats = this.limit;
                // Maps each frame to the index where it was last seen. Meeting a frame again at a
                // distance d suggests a run of length d that starts at its earlier position.
                HashMap<StackTraceElement, Integer> lastSeen = new HashMap<>();
                StackTraceElement[] kept = new StackTraceElement[stackTraceElementArr.length];
                int count = 0;
                int repeats = 1;
                int next;
                for (int index = 0; index < stackTraceElementArr.length; index = next + 1) {
                    StackTraceElement element = stackTraceElementArr[index];
                    Integer previous = lastSeen.get(element);
                    boolean repeated = false;
                    if (previous != null) {
                        int runLength = index - previous;
                        // The candidate run must fit in the rest of the array. Then all d frames
                        // before index must equal the d frames starting at index.
                        if (index + runLength <= stackTraceElementArr.length) {
                            repeated = true;
                            for (int offset = 0; offset < runLength; offset++) {
                                if (!stackTraceElementArr[previous + offset].equals(stackTraceElementArr[index + offset])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (repeated) {
                        int runLength = index - previous;
                        // Keeps only the first maxRepeats copies of a run. For example, A B A B A
                        // B C with limit 2 gives A B A B C. A limit of 1 or less keeps a single
                        // copy.
                        if (repeats < maxRepeats) {
                            System.arraycopy(stackTraceElementArr, index, kept, count, runLength);
                            count += runLength;
                            repeats++;
                        }
                        // Skips the whole matched run; the loop's +1 lands on the frame right
                        // after it.
                        next = runLength - 1 + index;
                    } else {
                        kept[count] = stackTraceElementArr[index];
                        count++;
                        next = index;
                        repeats = 1;
                    }
                    // Only the run's first frame gets a new position, so the next copy is measured
                    // from the latest one, even when this copy was dropped.
                    lastSeen.put(element, index);
                }
                StackTraceElement[] result = new StackTraceElement[count];
                System.arraycopy(kept, 0, result, 0, count);
                // Returns the original array when no frame was dropped.
                return count < stackTraceElementArr.length ? result : stackTraceElementArr;
            }
        }
    }

    @Override
    public final MutableIntPair getTrack(int i) {
        switch (mode) {
            case 6:
                // With limit 30, index 0 gives (30, 100) and any other index gives (70, 50).
                return i == 0 ? new MutableIntPair(this.limit, 100) : new MutableIntPair(100 - this.limit, 50);
            default: {
                // Rounds limit up to even. With limit 7, index 0 gives (8, 100) and any other
                // index gives (4, 100).
                int current = this.limit;
                int remainder = current % 2;
                int first = current;
                if (remainder != 0) {
                    first = current + 1;
                }
                int current2 = this.limit;
                int second = current2;
                if (current2 % 2 != 0) {
                    second = current2 + 1;
                }
                return i == 0 ? new MutableIntPair(first, 100) : new MutableIntPair(second / 2, 100);
            }
        }
    }
}
