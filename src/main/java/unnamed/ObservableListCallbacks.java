package unnamed;

import lanmevia.mb32.classes.ObservableListView;

/** Told by an ObservableListView when a touch on it ends. */
public interface ObservableListCallbacks {
    void onListAtEnd(ObservableListView listView);
}
