/*
 * The three leaderboard views: hot, new and personal.
 */
package unnamed;

public enum LeaderboardPage {
    LEADERBOARD_PAGE_HOT,
    LEADERBOARD_PAGE_NEW,
    LEADERBOARD_PAGE_PERSONAL;
}
