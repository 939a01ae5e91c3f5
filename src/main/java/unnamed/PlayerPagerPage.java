/*
 * The three pages of the player pager: details, main and explore.
 */
package unnamed;

public enum PlayerPagerPage {
    PLAYER_PAGER_PAGE_DETAILS,
    PLAYER_PAGER_PAGE_MAIN,
    PLAYER_PAGER_PAGE_EXPLORE
}
