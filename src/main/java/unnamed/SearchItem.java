package unnamed;

/**
 * One row of the search drop-down. type: 1 top search or recommendation, 2 search history, 3
 * searched music, 4 auto-complete suggestion, 5 artist, 6 section header, 8 podcast categories.
 * artistId is set for artist rows, whose pick opens the artist page instead of a search.
 */
public final class SearchItem {
    public int type;
    public String text;
    public String artistId;
    public String imageUrl;
    public String ownerName;
    public String category;
    public boolean deletable;
    public boolean clearHistory;

    public SearchItem(int type, String text, String artistId, String imageUrl) {
        this.type = type;
        this.text = text;
        this.artistId = artistId;
        this.imageUrl = imageUrl;
    }

    /** The search-history header, whose close button clears the history. */
    public SearchItem(String header) {
        this(6, header, "", "");
        this.deletable = true;
        this.clearHistory = true;
    }

    /** A recommended song: searched by its title. */
    public SearchItem(String title, String thumbnail, String artist, String ref) {
        this(1, title, "", thumbnail);
        this.ownerName = artist;
    }

    @Override
    public String toString() {
        return text;
    }
}
