package unnamed;

/** One step of an overlay onboarding: the text it shows. */
public final class OverlayStep {
    public final String text;

    public OverlayStep(String text) {
        this.text = text;
    }
}
