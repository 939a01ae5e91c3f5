/*
 * Four carousel view types: undefined, playlist, DJ and margin.
 */
package unnamed;

public enum PlayerCarouselViewType {
    PLAYER_CAROUSEL_VIEW_UNDEFINED,
    PLAYER_CAROUSEL_VIEW_PLAYLIST,
    PLAYER_CAROUSEL_VIEW_DJ,
    PLAYER_CAROUSEL_VIEW_MARGIN
}
