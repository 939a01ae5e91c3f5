/*
 * Holds tracking state whose shape depends on kind. For kind 2, names is a list of allowed keys,
 * and setNames prunes the page and entry maps to those keys. For any other kind, page and entry
 * start at BROWSING_PAGE_OTHERS and LISTENING_ENTRY_UNDEFINED, and resolveEntry sets them.
 * resolveEntry maps a current browsing page, a source page and a window play type to a
 * ListeningEntry. Combinations it does not recognise leave the entry UNDEFINED.
 */
package unnamed;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The meaning of each field depends on kind. Kind 0 (a library string helper) is in
 * ListeningEntryTrackerInternals. For kind 2, names is an ArrayList and page
 * and entry are HashMaps. Otherwise page is a BrowsingPage and entry is a ListeningEntry, both set
 * by resolveEntry.
 */
public final class ListeningEntryTracker {
    /**
     * An ArrayList for kind 2 and an empty HashMap for every other kind, as set by the
     * constructor.
     */
    public Serializable names;
    public Object page;
    public Object entry;
    public int kind;
    public boolean skipNulls;
    public boolean skipEmpty;

    public ListeningEntryTracker(int kind) {
        this.kind = kind;
        // For kind 2 the maps must exist before setNames, which casts page and entry to HashMap
        // and iterates their keys; calling it first would fail on null.
        switch (kind) {
            case 2:
                this.skipNulls = false;
                this.skipEmpty = false;
                this.page = new HashMap<>();
                this.entry = new HashMap<>();
                // A null argument gives an empty names list, and the new maps have nothing to
                // prune.
                setNames(null);
                break;
            default:
                // Every kind other than 2 takes this branch, including kind 0.
                this.names = new HashMap();
                this.page = BrowsingPage.BROWSING_PAGE_OTHERS;
                this.entry = ListeningEntry.LISTENING_ENTRY_UNDEFINED;
                this.skipNulls = false;
                this.skipEmpty = false;
                break;
        }
    }

    /**
     * browsingPage becomes the recorded page and browsingPage2 acts as the source page; the entry
     * is reset to UNDEFINED, so any unmatched case, such as GENRE with a non-radio play type,
     * stays UNDEFINED.
     */
    public final void resolveEntry(WindowPlayType windowPlayType, BrowsingPage browsingPage, BrowsingPage browsingPage2) {
        this.page = browsingPage;
        this.entry = ListeningEntry.LISTENING_ENTRY_UNDEFINED;
        if (browsingPage == BrowsingPage.BROWSING_PAGE_MY_PLAYLIST) {
            this.entry = ListeningEntry.LISTENING_ENTRY_MY_PLAYLIST;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION) {
            // MY_SUBSCRIPTION gives its own entry only when coming from PLAYLISTS. Otherwise it is
            // retried as SONG_GENERAL, which also overwrites page. For example, from SEARCH with
            // play type ALBUM the result is page SONG_GENERAL and entry SEARCH_ALBUM. The retry
            // cannot loop, because SONG_GENERAL never recurses.
            if (browsingPage2 != BrowsingPage.BROWSING_PAGE_PLAYLISTS) {
                resolveEntry(windowPlayType, BrowsingPage.BROWSING_PAGE_SONG_GENERAL, browsingPage2);
                return;
            } else {
                this.entry = ListeningEntry.LISTENING_ENTRY_MY_SUBSCRIPTION;
                return;
            }
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_HISTORY) {
            this.entry = ListeningEntry.LISTENING_ENTRY_HISTORY;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_MP3) {
            this.entry = ListeningEntry.LISTENING_ENTRY_MP3;
        } else {
            // browsingPage3 to browsingPage7 alias ARTIST, SEARCH, FOR_YOU, GENRE and DISCOVER;
            // they are reused below when comparing the source page.
            BrowsingPage browsingPage3 = BrowsingPage.BROWSING_PAGE_ARTIST;
            if (browsingPage == browsingPage3) {
                // On the artist page, only the radio and single-music play types give an entry.
                if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_RADIO) {
                    this.entry = ListeningEntry.LISTENING_ENTRY_ARTIST_RADIO;
                } else if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC) {
                    this.entry = ListeningEntry.LISTENING_ENTRY_ARTIST_MUSIC;
                }
            } else {
                BrowsingPage browsingPage4 = BrowsingPage.BROWSING_PAGE_SEARCH;
                if (browsingPage == browsingPage4) {
                    this.entry = ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC;
                } else {
                    BrowsingPage browsingPage5 = BrowsingPage.BROWSING_PAGE_FOR_YOU;
                    if (browsingPage == browsingPage5) {
                        this.entry = ListeningEntry.LISTENING_ENTRY_FOR_YOU_MUSIC;
                    } else {
                        BrowsingPage browsingPage6 = BrowsingPage.BROWSING_PAGE_GENRE;
                        if (browsingPage == browsingPage6) {
                            if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_RADIO) {
                                this.entry = ListeningEntry.LISTENING_ENTRY_GENRE_RADIO;
                            }
                        } else {
                            BrowsingPage browsingPage7 = BrowsingPage.BROWSING_PAGE_DISCOVER;
                            // DISCOVER as the current page keeps UNDEFINED; it matters only as the
                            // source page for song lists.
                            if (browsingPage != browsingPage7) {
                                if (browsingPage == BrowsingPage.BROWSING_PAGE_PUSH) {
                                    this.entry = ListeningEntry.LISTENING_ENTRY_PUSH;
                                } else if (browsingPage == BrowsingPage.BROWSING_PAGE_URL) {
                                    this.entry = ListeningEntry.LISTENING_ENTRY_URL;
                                } else if (browsingPage == BrowsingPage.BROWSING_PAGE_RECOMMENDED) {
                                    // RECOMMENDED ignores the play type and depends only on the
                                    // source page: SEARCH, ARTIST or FOR_YOU.
                                    if (browsingPage2 == browsingPage4) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC;
                                    } else if (browsingPage2 == browsingPage3) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_ARTIST_MUSIC;
                                    } else if (browsingPage2 == browsingPage5) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_FOR_YOU_MUSIC;
                                    }
                                } else if (browsingPage != BrowsingPage.BROWSING_PAGE_SONG_GENERAL && browsingPage != BrowsingPage.BROWSING_PAGE_SONG_MIX) {
                                    if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_DIRECT) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_OTHERS;
                                    } else if (browsingPage == BrowsingPage.BROWSING_PAGE_PAGE) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_RADIO_STATION;
                                    } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SEARCHONBOARDING) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_SEARCHONBOARDING;
                                    } else if (browsingPage == BrowsingPage.BROWSING_PAGE_ADDSONGPAGE) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_ADDSONGPAGE;
                                    } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SEARCH_PODCAST) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_SEARCH_PODCAST;
                                    } else if (browsingPage == BrowsingPage.BROWSING_PAGE_PODCASTS) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_PODCAST;
                                    } else if (browsingPage == BrowsingPage.BROWSING_PAGE_RADIO_STATION) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_RADIO_STATION;
                                    }
                                } else if (browsingPage2 == browsingPage3) {
                                    if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_ALBUM) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_ARTIST_ALBUM;
                                    } else if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_ARTIST_PLAYLIST;
                                    }
                                } else if (browsingPage2 == browsingPage4) {
                                    if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_ALBUM) {
                                        this.entry = ListeningEntry.LISTENING_ENTRY_SEARCH_ALBUM;
                                    } else if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST) {
                                        // From search with the playlist play type, the current
                                        // page picks the entry: SONG_GENERAL gives SEARCH_PLAYLIST
                                        // and SONG_MIX gives SEARCH_MIX.
                                        if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_GENERAL) {
                                            this.entry = ListeningEntry.LISTENING_ENTRY_SEARCH_PLAYLIST;
                                        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_MIX) {
                                            this.entry = ListeningEntry.LISTENING_ENTRY_SEARCH_MIX;
                                        }
                                    }
                                } else if (browsingPage2 == browsingPage5) {
                                    // Sources FOR_YOU, GENRE and DISCOVER give their playlist
                                    // entries whatever the play type, for both general and mix
                                    // pages.
                                    this.entry = ListeningEntry.LISTENING_ENTRY_FOR_YOU_PLAYLIST;
                                } else if (browsingPage2 == browsingPage6) {
                                    this.entry = ListeningEntry.LISTENING_ENTRY_GENRE_PLAYLIST;
                                } else if (browsingPage2 == browsingPage7) {
                                    this.entry = ListeningEntry.LISTENING_ENTRY_DISCOVER_PLAYLIST;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Valid only for kind 2, where page and entry are HashMaps; for other kinds the casts below
     * throw ClassCastException. The argument is copied into a new list, so later changes to the
     * caller's list do not affect names.
     */
    public final void setNames(ArrayList _names) {
        // Null or empty input gives an empty names list, which then clears both maps completely.
        if (CollectionUtils.isEmpty(_names)) {
            this.names = new ArrayList();
        } else {
            this.names = new ArrayList(_names);
        }
        // Iterates over a copy of the key set so removals inside the loop do not break iteration;
        // for example, names [a] with page keys {a, b} removes b.
        for (String key : new ArrayList<String>(((HashMap) this.page).keySet())) {
            if (!((ArrayList) this.names).contains(key)) {
                ((HashMap) this.page).remove(key);
            }
        }
        for (String entry : new ArrayList<String>(((HashMap) this.entry).keySet())) {
            if (!((ArrayList) this.names).contains(entry)) {
                ((HashMap) this.entry).remove(entry);
            }
        }
    }
}
