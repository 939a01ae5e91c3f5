/*
 * Holds one entry's id, name, thumbnail, list count, artist flag, follower count and selection
 * flag. It is built from arguments or from a JSON object that may use alternate keys.
 */
package unnamed;

import org.json.JSONObject;

public final class DjData {
    public int followerCount;
    public final boolean artist;
    public final int listCount;
    public String mediaName = "";
    public String mediaId = "";
    public String thumbnailUrl = "";
    public boolean selected = false;

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final String getMediaName() {
        return this.mediaName;
    }

    public DjData(String id, String name, String thumbnail, int listCount) {
        // The four-argument form defaults artist to true and leaves followerCount at 0.
        this(id, name, listCount, true, thumbnail);
    }

    public DjData(String id, String name, int listCount, boolean artist, String thumbnail) {
        this.mediaId = id;
        this.mediaName = name;
        this.thumbnailUrl = thumbnail;
        this.listCount = listCount;
        this.artist = artist;
    }

    public DjData(JSONObject json) {
        // isNull is true for a missing key as well as a JSON null, so id falls back to ref. With
        // neither key, the field keeps its empty initial value, and name and thumbnail follow the
        // same pattern.
        if (!json.isNull("id")) {
            this.mediaId = json.optString("id");
        } else if (!json.isNull("ref")) {
            this.mediaId = json.optString("ref");
        }
        if (!json.isNull("name")) {
            this.mediaName = json.optString("name");
        } else if (!json.isNull("title")) {
            this.mediaName = json.optString("title");
        }
        if (!json.isNull("thumbnail")) {
            this.thumbnailUrl = json.optString("thumbnail");
        } else if (!json.isNull("thumbnailHQ")) {
            this.thumbnailUrl = json.optString("thumbnailHQ");
        }
        // Missing counts read as 0, and a missing isArtist reads as true.
        this.listCount = json.optInt("listCount");
        this.artist = json.optBoolean("isArtist", true);
        json.optInt("followingCount");
        this.followerCount = json.optInt("followerCount");
    }
}
