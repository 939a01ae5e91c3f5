package unnamed;

import android.content.Context;

/**
 * What a comment sent from the episode comment prompt is about: the episode, its podcast and where
 * the prompt came from. ResponseHandler2 (kind 5) reads it for its trace events and for opening the
 * podcast page at the episode.
 */
public final class EpisodeCommentContext {
    public Context context;
    /** The episode id the comment belongs to. */
    public String comment;
    public String episodeId;
    public String guid;
    public String mbId;
    public String podcastName;
    public String promptTime;
    public String redirectFrom;
}
