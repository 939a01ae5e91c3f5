// Stand-in for a listener class of the tooltip library the hints were built with (not served by any
// registry): the builders take one for the tooltip's text; the stand-in tooltip does not call it.
package unnamed;

public final class TooltipTextListener {
    public final int kind;

    public TooltipTextListener(int kind) {
        this.kind = kind;
    }
}
