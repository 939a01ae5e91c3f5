/*
 * Two-argument function object whose kind selects its behaviour. Kinds 0 and 1 search the
 * CharSequence p1 from index p2 and return a Pair2 of match index and match length, or null. Any
 * other kind calls combineWith on p1 with p2. In findIndex, kind 0 reads chars as a char[] and
 * matches any single character. Otherwise chars is a List of strings, and the earliest position
 * where any of them matches wins. ignoreCase is passed through to every TextUtil comparison.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IndexOfFunction extends LambdaBase implements SuspendFunction2 {
    /**
     * 0 for a char array, 1 for a list of strings, anything else for the combineWith path.
     */
    public final int kind;
    public final Object chars;
    public final boolean ignoreCase;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // p2 is the start index and p1 the text being searched.
                return findIndex(((Number)p2).intValue(), (CharSequence) p1);
            case 1:
                return findIndex(((Number)p2).intValue(), (CharSequence) p1);
            default:
                return ((Bridge)p1).combineWith((CoroutineJob)p2);
        }
    }

    public IndexOfFunction(int kind, Object p2, boolean p3) {
        super(2);
        this.kind = kind;
        chars = p2;
        ignoreCase = p3;
    }

    // Returns the index of the first match and the length of the matched text, or null.
    public final Pair2 findIndex(int start, CharSequence $this_findAnyOf) {
        int kind = this.kind;
        Pair2 match = null;
        Object chars = this.chars;
        switch (kind) {
            case 0: {
                Preconditions2.checkNotNullParameter($this_findAnyOf, "$this$$receiver");
                char[] charArray = (char[]) chars;
                int i = TextUtil.indexOfChar(start, $this_findAnyOf, ignoreCase, charArray);
                // A found character is reported with length 1.
                if (i >= 0) match = new Pair2(i, 1);
                return match;
            }
            default: {
                Preconditions2.checkNotNullParameter($this_findAnyOf, "$this$$receiver");
                Collection collection = (List) chars;
                Pair2 found = null;
                // A single string without ignoreCase takes a plain substring search; every other
                // case scans position by position.
                if (!ignoreCase && collection.size() == 1) {
                    Iterable iterable = (Iterable) collection;
                    Object singleValue;
                    if (iterable instanceof List) {
                        singleValue = CollectionUtils2.single((List) iterable);
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        singleValue = iterator.next();
                        if (iterator.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    String single = (String) singleValue;
                    int i = TextUtil.indexOfAny($this_findAnyOf, single, start, false, 4);
                    // The hit is recorded with the string itself; its length is taken at the end.
                    if (i >= 0) found = new Pair2(i, single);
                } else {
                    // A negative start is clamped to 0.
                    start = start < 0 ? 0 : start;
                    // The scan runs over the IndexRange from start to the text length, using its
                    // step and last values as bounds.
                    IndexProgression indices = new IndexRange(start, $this_findAnyOf.length());
                    boolean itIsString = $this_findAnyOf instanceof String;
                    int progressionStep = indices.step;
                    int progressionLast = indices.last;
                    // String receivers use regionMatchesChars and other CharSequences use
                    // regionMatchesString; the two loops are otherwise identical.
                    if (itIsString) {
                        // The loop starts only when start lies inside the range in the direction
                        // of step; an empty range leaves found null.
                        if ((progressionStep > 0 && start <= progressionLast) ||
                                (progressionStep < 0 && progressionLast <= start)) {
                            while (true) {
                                // At each position the candidates are tried in list order and the
                                // first match wins, so for "abcd" with {"bc", "b"} position 1
                                // yields "bc" even though "b" also matches.
                                Iterator it = ((Iterable) collection).iterator();
                                String match2 = null;
                                while (it.hasNext()) {
                                    String it2 = (String) it.next();
                                    if (TextUtil.regionMatchesChars(0, start, it2.length(), it2,
                                            (String) $this_findAnyOf, ignoreCase)) {
                                        match2 = it2;
                                        break;
                                    }
                                }
                                if (match2 != null) {
                                    found = new Pair2(start, match2);
                                    break;
                                }
                                // Stops after testing last and before adding step, so the loop
                                // ends exactly on the range's final index.
                                if (start == progressionLast) {
                                    break;
                                }
                                start += progressionStep;
                            }
                        }
                    } else {
                        if ((progressionStep > 0 && start <= progressionLast) ||
                                (progressionStep < 0 && progressionLast <= start)) {
                            while (true) {
                                Iterator it = ((Iterable) collection).iterator();
                                String match2 = null;
                                while (it.hasNext()) {
                                    String it2 = (String) it.next();
                                    if (TextUtil.regionMatchesString(it2, 0,
                                            $this_findAnyOf, start, it2.length(), ignoreCase)) {
                                        match2 = it2;
                                        break;
                                    }
                                }
                                if (match2 != null) {
                                    found = new Pair2(start, match2);
                                    break;
                                }
                                if (start == progressionLast) {
                                    break;
                                }
                                start += progressionStep;
                            }
                        }
                    }
                }
                // The matched string is replaced by its length, so callers get (index, length)
                // just as from the char branch.
                if (found != null) {
                    String str2 = (String) found.second;
                    match = new Pair2(found.first, str2.length());
                }
                return match;
            }
        }
    }
}
