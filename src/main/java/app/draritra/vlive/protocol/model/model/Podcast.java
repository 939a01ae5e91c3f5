package app.draritra.vlive.protocol.model.model;

/**
 * A podcast of a user (a podcaster's show); mbId is its id in the host app.
 */
public class Podcast {
    public String mbId;
}
