/*
 * Base for boundary rules that consume a run of code points found in a frozen character set and
 * pass that run to a subclass. allowedTypes is a BitSet of the type numbers given to the
 * constructor, and matches needs both the type and the code point to be accepted. findBoundary
 * scans forward, calls findBoundaryImpl with the run's start and end, and then puts the iterator
 * back at the run's end.
 */
package unnamed;

import java.text.CharacterIterator;
import java.util.BitSet;

public abstract class CharacterMatcher implements TextBoundaryRule {
    public final BitSet allowedTypes;
    public CharSet matcherRules;

    /**
     * Receives the start and end index of the matched run; its result is returned by findBoundary
     * unchanged.
     */
    public abstract int findBoundaryImpl(CharacterIterator charIter, int boundary, int lastPosition, IntStack nestingLevel);

    public CharacterMatcher(Integer... types) {
        this.matcherRules = new CharSet();
        BitSet bitSet = new BitSet(32);
        // Each Integer is unboxed, so a null entry throws NullPointerException; the BitSet grows
        // past 32 if larger type numbers are given.
        for (int intValue : types) {
            bitSet.set(intValue);
        }
        this.allowedTypes = bitSet;
    }

    public final void setMatcherRules(CharSet value) {
        CharSet charSet = new CharSet(value);
        this.matcherRules = charSet;
        // Frozen right after it is stored, so the stored set is not meant to change afterwards.
        charSet.freeze();
    }

    @Override
    public final int findBoundary(CharacterIterator iterator, int boundary, int beyond, IntStack backups) {
        int start = iterator.getIndex();
        int codePoint = Preconditions3.currentCodePoint(iterator);
        while (true) {
            // Stops at beyond or at the first code point not in the rules. If the very first one
            // fails, start equals end and the subclass gets an empty run.
            if (iterator.getIndex() < beyond && this.matcherRules.contains(codePoint)) {
                Preconditions3.nextCodePoint(iterator);
                codePoint = Preconditions3.currentCodePoint(iterator);
            } else {
                int end = iterator.getIndex();
                int result = findBoundaryImpl(iterator, start, end, backups);
                // Restores the index after the subclass call, so whatever findBoundaryImpl moved
                // is undone and the caller sees the iterator at the run's end.
                iterator.setIndex(end);
                return result;
            }
        }
    }

    @Override
    public boolean matches(int codePoint, int codePointType) {
        return this.allowedTypes.get(codePointType) && this.matcherRules.contains(codePoint);
    }
}
