package unnamed;

import lanmevia.mb32.classes.ObservableScrollView;

/** Told by an ObservableScrollView when its scroll state changes (1 dragging, 0 released). */
public interface ObservableScrollCallbacks {
    void onScrollStopped(ObservableScrollView scrollView, int scrollState);
}
