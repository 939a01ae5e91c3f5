package unnamed;

/**
 * A DictionaryLoader whose priority is fixed at 9.
 */
public abstract class PriorityTask extends DictionaryLoader {
    /**
     * final, so subclasses cannot change the fixed priority of 9.
     */
    @Override
    public final int getPriority() {
        return 9;
    }
}
