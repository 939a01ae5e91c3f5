package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shared state for laying out the player next to an opened page: the anchor view and the
 * container the first page registered, whether the page should start playing or restore its
 * state, whether the player was hidden, and the most recent layout listener.
 */
public final class PlayerLayoutManager {
    private static PlayerLayoutManager instance;

    public View anchorView;
    public View container;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean autoPlay;
    public boolean restoreState;
    public boolean playerHidden;

    public static synchronized PlayerLayoutManager getInstance() {
        if (instance == null) {
            instance = new PlayerLayoutManager();
        }
        return instance;
    }
}
