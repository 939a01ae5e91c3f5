/*
 * Carries three int counters, each starting at zero, on a PacketBase built with argument 0;
 * getSelf returns this same object.
 */
package unnamed;

public final class CounterHolder extends PacketBase {
    public int primaryCount = 0;
    public int secondaryCount = 0;
    public int tertiaryCount = 0;

    public CounterHolder() {
        super(0);
    }
    
    @Override
    public final PacketBase getSelf() {
        return this;
    }
}
