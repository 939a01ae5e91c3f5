package unnamed;

/** Told when an overlay onboarding step comes up and when it goes away. */
public interface OverlayListener {
    void onShow();

    void onDismiss();
}
