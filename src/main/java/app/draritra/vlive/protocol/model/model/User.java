package app.draritra.vlive.protocol.model.model;

import java.util.List;

/**
 * A user as the rooms server sends it: in feeds, room member lists and profiles.
 */
public class User {
    /** The user's uid in the room's voice channel (Agora). */
    public int uid;
    public String userId;
    public String userName;
    public String avatar;
    public boolean anonymous;
    public boolean verified;
    public boolean following;
    /** 1 while the user's microphone is on. */
    public int enableAudio;
    public int followerCount;
    /** 1 owner, 2 speaker, 3 audience. */
    public int role;
    /** In a room's member lists: 1 audience, 2 anonymous, 3 sponsor, 4 creator. */
    public int group;
    public boolean membership;
    public boolean sponsor;
    public List<Podcast> podcasts;

    public int getGroup() {
        return group;
    }

    public boolean hasMembership() {
        return membership;
    }

    public boolean isSponsor() {
        return sponsor;
    }
}
