package unnamed;

/** Points-club rewards repository: the base URL of the points-club API, set from sysinfo. */
public final class RewardRepository {
    public static String baseUrl = "";
}
