package unnamed;

/** Gets the option-button click of a song or folder row. */
public interface SongRowListener {
    void onFolderClick(ListItem item);
}
