package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import lanmevia.mb32.model.MBPodcast;
import lanmevia.mb32.model.MBPodcastInfo;
import lanmevia.mb32.model.RecommendArtistList;
import lanmevia.mb32.model.Song;
import lanmevia.mb32.model.Vector;

/**
 * State of the main page that outlives a configuration change: login and email-marketing flags,
 * the request counters, and the streams of pages to open (observed by EventObserver).
 */
public final class MainViewModel extends AndroidViewModel {
    public boolean isLoggedIn;
    public boolean hasAssets;
    public boolean emsEnabled;
    public boolean emsBlocked;
    public boolean crossAppLoginShown;
    public String email;
    public String emsSetting;
    public String accountId;
    public String triggerType;
    public String subscriptionSource = "";
    public org.json.JSONObject embeddedBanner;
    public int subscriptionErrorCode;
    public int homePageRequestCount;
    public int sponsorPageRequestCount;
    public final ArrayList items = new ArrayList();
    public final ConcurrentHashMap subscribePlaylistMap = new ConcurrentHashMap();
    public final MutableLiveData<Integer> triggerCount = new MutableLiveData<>();
    public final MutableLiveData<String> navigationEvent = new MutableLiveData<>();
    public final MutableLiveData<MBPodcastInfo> loginState = new MutableLiveData<>();
    public final MutableLiveData<Vector> homeContent = new MutableLiveData<>();
    public final MutableLiveData<MBPodcast> profileState = new MutableLiveData<>();
    public final MutableLiveData<Song> playlistState = new MutableLiveData<>();
    public final MutableLiveData<RecommendArtistList> sponsorContent = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }
}
