package unnamed;

import java.io.IOException;

import okhttp3.Cache;

/** The app's cached API answers; cleared when the user signs out. */
public final class CacheManager {
    public static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public final void clear() {
        Cache cache = ApiClient.httpClient.cache();
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
