package unnamed;

/** A page that manages the top banner's visibility itself; the main page leaves the banner alone for it. */
public interface VisibilityOwner {
}
