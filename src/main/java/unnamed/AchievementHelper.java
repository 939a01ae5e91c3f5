package unnamed;

import java.lang.ref.WeakReference;

import lanmevia.mb32.MainPage;

/** The achievements page: an open vector page filled with the user's achievements from the app's API. */
public final class AchievementHelper {
    public static WeakReference<IndicatorListFragment> shown = new WeakReference<>(null);

    public static void bindPage(MainPage page, IndicatorListFragment fragment) {
        shown = new WeakReference<>(fragment);
    }

    public static void refresh(MainPage page) {
        VectorPageHelper.load(page, shown, ApiClient.buildApiUrl("getAchievements"));
    }
}
