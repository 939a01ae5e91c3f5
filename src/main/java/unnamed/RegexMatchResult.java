/*
 * Holds a regex Matcher with its input text and builds a group collection that refers back to this
 * result.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatchResult {

    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupCollection groups;

    public RegexMatchResult(Matcher matcher, String input) {
        this.matcher = matcher;
        this.input = input;
        this.groups = new MatchGroupCollection(this);
    }
    
}
