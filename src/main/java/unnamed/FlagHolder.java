package unnamed;

/**
 * Mutable boolean wrapper; the flag can change after construction.
 */
public final class FlagHolder
{
    public boolean flag;

    public FlagHolder(boolean flag)
    {
        this.flag = flag;
    }
}
