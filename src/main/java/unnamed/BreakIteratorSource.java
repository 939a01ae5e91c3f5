/*
 * Named registry "BreakIterator" that registers one entry and then records the entry count as
 * initialSize.
 */
package unnamed;

public final class BreakIteratorSource extends NamedRegistry {

    public BreakIteratorSource() {
        super("BreakIterator");
        register(new RegistryEntry(0));
        initialSize = entries.size();
    }

}
