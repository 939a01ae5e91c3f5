package unnamed;

/**
 * Listener that BackDetectorView holds; MultiCallback implements it with the window service as
 * its target.
 */
public interface BackButtonListener {
}
