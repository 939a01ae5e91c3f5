/*
 * Walks the code points 0 to 0x10FFFF and reports the longest runs whose classifier-mapped trie
 * values are equal. It then makes a second pass over lead surrogate units 0xD800 to 0xDBFF using
 * the trie's lead-unit lookup. Each next() call starts at cursor, grows a run until the mapped
 * value changes or the pass ends, fills the shared result entry and moves cursor past the run. The
 * switch happens lazily: once cursor reaches 0x110000, the following next() moves it to 0xD800 and
 * clears inBmpRange.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CodePointRangeIterator implements Iterator<Object> {
    public final TrieReader values;
    public int cursor;
    /**
     * The same entry is refilled and returned by every next() call, so a caller must copy its
     * fields before asking for the next range.
     */
    public final RangeEntry result;
    public boolean fullRange;
    public final RangeClassifier classifier;
    public boolean inBmpRange;

    public CodePointRangeIterator(TrieReader paramTrie1, RangeClassifier paramRangeClassifier)
    {
        this.values = paramTrie1;
        this.cursor = 0;
        this.result = new RangeEntry();
        this.inBmpRange = true;
        this.fullRange = true;
        this.classifier = paramRangeClassifier;
        this.cursor = 0;
        this.fullRange = true;
    }

    @Override
    public final boolean hasNext()
    {
        // During the first pass this stays true even at cursor 0x110000, so one more next() is
        // allowed to perform the switch; afterwards only a cursor below 0xDC00 keeps iteration
        // going.
        return (this.inBmpRange) && ((this.fullRange) || (this.cursor < 1114112)) || (this.cursor < 56320);
    }

    @Override
    public final Object next()
    {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int runHighLimit;
        int runLowLimit;
        int retValue;
        int initialValue;

        // After all code points, continue with the lead surrogate values.
        if (this.cursor >= 1114112) {
            this.inBmpRange = false;
            this.cursor = 0xd800;
        }

        if (this.inBmpRange) {
            retValue = this.values.get(this.cursor);
            initialValue = this.classifier.map(retValue);
            // runHighLimit starts at the end that rangeEnd gives for the raw value at cursor; the
            // loop then joins following code points whose raw values may differ but map to the
            // same classifier value.
            runHighLimit = this.values.rangeEnd(this.cursor, retValue);
            // Stops at 0x10FFFF so a run never goes past the last code point.
            while (runHighLimit < 1114111) {
                runLowLimit = runHighLimit + 1;
                retValue = this.values.get(runLowLimit);
                int value = this.classifier.map(retValue);
                if (value != initialValue) {
                    break;
                }
                runHighLimit = this.values.rangeEnd(runLowLimit, retValue);
            }
        } else {
            initialValue = this.classifier.map(this.values.getFromLead((char) this.cursor));
            runHighLimit = (char) this.cursor;
            if (runHighLimit >= 0xdbff)
                runHighLimit = 0xdbff;
            else {
                retValue = this.values.getFromLead((char) runHighLimit);
                // Scan forward while the raw lead value stays equal, then step back one: equal raw
                // values for 0xD800..0xD8FF stop the scan at 0xD900 and leave runHighLimit at
                // 0xD8FF.
                while (++runHighLimit <= 0xdbff && this.values.getFromLead((char) runHighLimit) == retValue) {
                }
                runHighLimit--;
            }
            while (runHighLimit < 0xdbff) {
                runLowLimit = (char) (runHighLimit + 1);
                int value = this.classifier.map(this.values.getFromLead((char) runLowLimit));
                if (value != initialValue) {
                    break;
                }
                // At the last lead unit there is nothing left to scan, so the run ends at 0xDBFF
                // and the loop exits.
                if (runLowLimit >= 0xdbff) {
                    runHighLimit = 0xdbff;
                    continue;
                }
                retValue = this.values.getFromLead((char) runLowLimit);
                while (++runLowLimit <= 0xdbff && this.values.getFromLead((char) runLowLimit) == retValue) {
                }
                runHighLimit = runLowLimit - 1;
            }
        }

        this.result.startCodePoint = this.cursor;
        this.result.endCodePoint = runHighLimit;
        this.result.value = initialValue;
        this.result.leadSurrogate = (!this.inBmpRange);
        // After a run ending at 0xDBFF the cursor becomes 0xDC00, and hasNext() turns false.
        this.cursor = (runHighLimit + 1);
        return this.result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
