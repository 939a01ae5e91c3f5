/*
 * Presents the capture groups of the Matcher inside a RegexMatchResult as a sized collection. The
 * size counts group 0, the whole match, plus every capturing group. getGroup turns one index into
 * a MatchGroup holding the text and an IntSpan of its bounds, and iterator maps each index from 0
 * to size minus 1 through MergedLambda.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchGroups extends SizedCollection
{
    public final RegexMatchResult matchResult;
    
    public MatchGroups(final RegexMatchResult matchResult) {
        super();
        this.matchResult = matchResult;
    }
    
    @Override
    public final int getSize() {
        // Group 0 is always counted. For example, a pattern with two capturing groups gives
        // groupCount 2 and size 3.
        return this.matchResult.matcher.groupCount() + 1;
    }
    
    public final MatchGroup getGroup(final int n) {
        final RegexMatchResult a = this.matchResult;
        final Matcher matcher = a.matcher;
        final IntSpan rangeOf = RangeUtils.rangeOf(matcher.start(n), matcher.end(n));
        MatchGroup matchGroup;
        // Matcher.start returns -1 for a group that took part in no match, so a negative first
        // bound gives null instead of a MatchGroup. For example, "(a)|(b)" matched against "b"
        // gives null for index 1.
        if (rangeOf.getFirst() >= 0) {
            final String group = a.matcher.group(n);
            matchGroup = new MatchGroup(group, rangeOf);
        }
        else {
            matchGroup = null;
        }
        return matchGroup;
    }
    
    @Override
    public final boolean contains(final Object o) {
        // A non-null object that is not a MatchGroup is never contained. Null goes on to the
        // superclass check.
        return (o != null) ? (o instanceof MatchGroup && super.contains((MatchGroup)o)) : super.contains((MatchGroup)o);
    }
    
    @Override
    public final Iterator iterator() {
        return SequenceUtils.map(CollectionUtils2.asSequence(new IntSpan(0, this.size() - 1)), new MergedLambda(this, 4)).iterator();
    }
    
    @Override
    public final boolean isEmpty() {
        // Never empty, because the size is at least 1.
        return false;
    }
}
