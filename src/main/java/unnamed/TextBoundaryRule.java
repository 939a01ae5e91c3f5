/*
 * Contract: find a boundary in a CharacterIterator and test two property values.
 */
package unnamed;

import java.text.CharacterIterator;

public interface TextBoundaryRule {
    public int findBoundary(CharacterIterator iterator, int offset, int limit, IntStack rbbiLayout);

    public boolean matches(int firstProperties, int secondProperties);
}
