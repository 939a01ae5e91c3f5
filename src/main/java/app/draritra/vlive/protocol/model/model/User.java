package app.draritra.vlive.protocol.model.model;

import java.util.List;

/**
 * A user as the rooms server sends it: in feeds, room member lists and profiles.
 */
public class User {
    public String uid;
    public String userId;
    public String userName;
    public String avatar;
    public boolean anonymous;
    public boolean verified;
    public boolean following;
    public boolean enableAudio;
    public int followerCount;
    /** 1 owner, 2 speaker, 3 audience. */
    public int role;
    public String group;
    public boolean membership;
    public boolean sponsor;
    public List<String> podcasts;

    public String getGroup() {
        return group;
    }

    public boolean hasMembership() {
        return membership;
    }

    public boolean isSponsor() {
        return sponsor;
    }
}
