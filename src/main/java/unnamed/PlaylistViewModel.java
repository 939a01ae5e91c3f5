/*
 * Holds screen state for the playlist and song screens in an AndroidViewModel, so the state
 * outlives configuration changes. It offers LiveData channels, lists of known podcast and YouTube
 * share URLs, allowed playlist ids, song, history and queue collections, and a stack of fragments.
 * containsSong and isAllowedPlaylist check membership against those lists, and the fragment
 * helpers read the top of fragmentStack. Fields are public and mostly mutable, so callers assign
 * them directly.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.SongItem;

public final class PlaylistViewModel extends AndroidViewModel{
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData progressLiveData;
    public final MutableLiveData playlistLiveData;
    public final MutableLiveData songsLiveData;
    public int scrollPosition;
    public int pageOffset;
    public String query;
    public String playlistId;
    public final ArrayList podcastIds;
    public ArrayList youtubeIds;
    public ArrayList allowedPlaylistIds;
    public ArrayList songList;
    public ArrayList cachedItems;
    public final ArrayList historyItems;
    public ArrayList queueItems;
    public final Stack fragmentStack;
    public ArrayList searchResults;
    public boolean loaded;
    public boolean showHeader;
    public boolean showSearch;
    public boolean showTabs;
    public ScreenType currentScreen;
    public final ArrayList recentItems;
    public int tabIndex;
    public boolean isFirstLoad;
    public boolean shareAll;
    public boolean isForeground;
    public int upgradeCheckType;
    public ArrayList episodeOrder;
    public final ArrayList selectedSongs = new ArrayList();
    public final MutableLiveData playlistUpdates = new MutableLiveData();
    public final MutableLiveData followUpdates = new MutableLiveData();

    /**
     * MP3 songs always count as contained. Podcast and YouTube songs are looked up by shareUrl in
     * podcastIds or youtubeIds, and any other source returns false. The source is compared with
     * MusicSource ordinals, so reordering that enum changes the result.
     */
    public boolean containsSong(SongItem song) {
        int src = song.source;
        if (src == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            return true;
        }
        if (src == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
            return this.podcastIds.contains(song.shareUrl);
        }
        if (src == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            return this.youtubeIds.contains(song.shareUrl);
        }
        return false;
    }

    /**
     * Checks run in this order: null is rejected, then on the application's first day a match with
     * the stored myplaylistid preference is accepted, then the current playlistId, then the
     * liked-music id, and finally any entry of allowedPlaylistIds. Example: with playlistId "abc"
     * and an empty allowed list, "abc" returns true and "xyz" returns false.
     */
    public boolean isAllowedPlaylist(String str) {
        if (str == null) {
            return false;
        }
        if (((MyApplication) getApplication().getApplicationContext()).isFirstDay) {
            String regId = PreferenceCache.getStringOrDefault(getApplication(), "myplaylistid", "");
            // Only a non-empty stored id can produce a match here.
            if (!regId.equals("") && str.equals(regId)) {
                return true;
            }
        }
        if (str.equals(this.playlistId)) {
            return true;
        }

        if (str.equals("PLAYLISTLIKEDMUSICID")) {
            return true;
        }
        // Returns false early when there are no allowed ids to scan.
        if (CollectionUtils.isEmpty((ArrayList) this.allowedPlaylistIds)) {
            return false;
        }
        Iterator<String> it = this.allowedPlaylistIds.iterator();
        while (it.hasNext()) {
            if (it.next().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with the header, search and tabs visible, the HOME screen, tab 0, not loaded and
     * offset 0. episodeOrder is the only list left null; every other list starts empty.
     */
    public PlaylistViewModel(@NonNull Application application) {
        super(application);
        this.scrollPosition = 0;
        this.pageOffset = 0;
        this.query = "";
        this.playlistId = "";
        this.podcastIds = new ArrayList();
        this.youtubeIds = new ArrayList();
        this.allowedPlaylistIds = new ArrayList();
        ArrayList songs = new ArrayList();
        songList = songs;
        this.cachedItems = new ArrayList();
        this.historyItems = new ArrayList();
        this.queueItems = new ArrayList();
        this.fragmentStack = new Stack();
        this.searchResults = new ArrayList();
        this.loaded = false;
        this.showHeader = true;
        this.showSearch = true;
        this.showTabs = true;
        this.currentScreen = ScreenType.HOME;
        this.recentItems = new ArrayList();
        this.tabIndex = 0;
        this.isFirstLoad = false;
        this.songsLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.progressLiveData = new MutableLiveData<>();
        this.playlistLiveData = new MutableLiveData<>();
        this.stateLiveData = new MutableLiveData<>();
    }
    // songList 를 리턴함
    public final ArrayList getSongList() {
        return this.songList;
    }
    // loaded 상태값을 리턴함
    public final boolean isLoaded() {
        return this.loaded;
    }
    // 전달된 songList 를 복사하여 songList 로 설정함
    public final void setSongList(ArrayList songList) {
        // Because of the copy, later changes to the caller's list do not reach songList. A null
        // argument throws NullPointerException.
        this.songList = new ArrayList<>(songList);
    }
    // cachedItems 를 리턴함 (없으면 새로 만듦)
    public final ArrayList getCachedItems() {
        if (this.cachedItems == null) {
            this.cachedItems = new ArrayList();
        }
        return this.cachedItems;
    }
    // fragmentStack 의 마지막 요소를 기준으로 classname 문자열을 리턴함
    public final String getCurrentFragmentName() {
        // Returns an empty string, never null, when there is no current fragment.
        if (getCurrentFragment() != null) {
            return getCurrentFragment().getClass().getName();
        }
        return "";
    }
    // fragmentStack 의 마지막 요소를 리턴함
    public final Fragment getCurrentFragment() {
        Stack stack = this.fragmentStack;
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        // lastElement is the most recently pushed item, the top of the Stack. The cast fails if
        // something other than a Fragment was pushed.
        return (Fragment) this.fragmentStack.lastElement();
    }
}
