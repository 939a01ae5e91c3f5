package unnamed;

/**
 * Listener that BackDetectorView holds: called when Back is pressed while it detects.
 */
public interface BackButtonListener {
    void onBackPressed();
}
