package unnamed;

/**
 * Where a login or connect banner was shown; typeStr is the value sent with the login trace.
 */
public enum BannerType2 {
    HOME("home"),
    ON_BOARDING("onBoarding"),
    CROSS_APP_BANNER("crossAppBanner"),
    OLD_USER("oldUser"),
    FULL_SCREEN("fullScreen");

    private final String typeStr;

    BannerType2(String typeStr) {
        this.typeStr = typeStr;
    }

    public final String getTypeStr() {
        return typeStr;
    }
}
