package unnamed;

/** A list page with a sticky ad tied to an anchor row of its list. */
public interface AdHostAware {
    void onAnchorVisible(int top, int bottom);

    void onAnchorHidden(boolean scrolledPast);

    void refreshAds();
}
