/*
 * Two podcast page kinds: popular podcasts and favourite episodes.
 */
package unnamed;

public enum PodcastPageType {
    PODCAST_PAGE_POPULAR,
    PODCAST_PAGE_FAV_EPISODES;
}
