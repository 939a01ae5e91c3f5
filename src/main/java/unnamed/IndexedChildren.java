/*
 * A sequence whose children can each be fetched by index as sequences too.
 */
package unnamed;

public interface IndexedChildren extends IterableSequence {
    IterableSequence childAt(int index);
}
