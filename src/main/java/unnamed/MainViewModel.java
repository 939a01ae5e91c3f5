package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the main page that outlives a configuration change: login and email-marketing flags
 * and the request counters. The streams of pages to open are PlaylistViewModel's (observed by
 * EventObserver).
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

    public MainViewModel(Application application) {
        super(application);
    }
}
