package unnamed;

import java.util.List;

/**
 * The steps of an overlay onboarding, shown one at a time over the host's activity. index is the
 * step last shown (-1 before the first); showing is set while a step is up.
 */
public final class OverlaySequence {
    public final OverlayHost host;
    public final List<OverlayStep> steps;
    public int index = -1;
    public boolean showing;

    public OverlaySequence(OverlayHost host, List<OverlayStep> steps) {
        this.host = host;
        this.steps = steps;
    }
}
