/*
 * Models one playable track or podcast episode and converts it between server or player JSON, a
 * Room SongEntity, an Android Parcel, and the player's SongEntry. The no-argument constructor
 * blanks every string and creates an empty playlistIds list. The JSON, parcel and entity
 * constructors, and the main argument constructor, start from it before filling fields, so unset
 * strings are "" rather than null. toJson and toPlayer write different key sets: toPlayer uses
 * short keys (ID, tt, tm, f, _id, musicIndex) that the JSON constructor reads as fallbacks. The
 * parcel form keeps only eleven core values.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import lanmevia.mb32.room.entities.SongEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import unnamed.MusicSource;
import unnamed.ParcelCreator;
import unnamed.SongEntry;

public class SongItem implements Parcelable {
   public String songId;
   public String name;
   public String time;
   public String ytId;
   public String thumbnail;
   public String artist;
   public boolean isDefault;
   public String recommendedNextPlaylist;
   public String episodeId;
   public String podcastPublisher;
   public String episodePublishTime;
   public String episodeDownloadUrl;
   public String podcastId;
   public String podcastExtra;
   public String podcastName;
   public String sponsorName;
   public String sponsorImage;
   public String sponsorUrl;
   public String redirectFrom;
   public String extraInfo;
   public String extraDetail;
   public String extraTag;
   public String shareUrl;
   /**
    * Playlist ids as strings, read from and written to the "pbl" JSON array.
    */
   public ArrayList playlistIds;
   public int type;
   public int order;
   public int source;
   /**
    * False only when the JSON had a non-zero "statusCode". The argument constructors default it to
    * true.
    */
   public boolean isPlayable;
   public int dbIndex;
   public int episodeTimestamp;
   public boolean isExplicit;
   public boolean isPodcast;
   public long id;
   public int statusCode;
   public int flags;
   public long createdAt;
   public long updatedAt;

   public final String getId() {
      return this.songId;
   }

   public final String getYtId() {
      return this.ytId;
   }

   @Override
   public final String toString() {
      return this.name;
   }

   /**
    * playlistIds is passed as a read-only list built from the current contents. The name goes
    * through getNameOrEmpty, so a null name is stored as "".
    */
   public final SongEntity toEntity() {
      return new SongEntity(this.id, this.songId, this.getNameOrEmpty(), this.time, this.ytId, this.type, this.order, this.source, this.thumbnail, this.artist, this.isPlayable, this.isDefault, this.recommendedNextPlaylist, this.dbIndex, this.statusCode, this.episodeId, this.podcastPublisher, this.episodeTimestamp, this.episodePublishTime, this.isExplicit, this.episodeDownloadUrl, this.podcastId, this.podcastExtra, this.podcastName, this.redirectFrom, this.extraInfo, this.isPodcast, this.extraDetail, this.extraTag, this.flags, this.createdAt, this.shareUrl, this.updatedAt, CollectionsKt.toList(this.playlistIds));
   }

   /**
    * Marked with type "music". A JSONException is printed, and the keys put before it remain.
    */
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         json.put("type", "music");
         json.put("id", this.songId);
         json.put("name", this.name);
         json.put("time", this.time);
         json.put("ytId", this.ytId);
         json.put("order", this.order);
         json.put("source", this.source);
         json.put("thumbnail", this.thumbnail);
         json.put("artist", this.artist);
         json.put("recommendedNextPlaylist", this.recommendedNextPlaylist);
         json.put("dbIndex", this.dbIndex);
         // Copies playlistIds in order, so "pbl" can be read back by the JSON constructor.
         JSONArray pbl = new JSONArray();
         int size = this.playlistIds.size();

         for (int index = 0; index < size; index++) {
            pbl.put(this.playlistIds.get(index));
         }

         json.put("pbl", pbl);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return json;
   }

   /**
    * Maps both null and "" to "".
    */
   public final String getNameOrEmpty() {
      return TextUtils.isEmpty(this.name) ? "" : this.name;
   }

   public final void setShareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
   }

   /**
    * Builds the player's entry from a short-key JSON form. Only YouTube and MP3 sources are
    * accepted, and the boolean passed to SongEntry tells them apart.
    */
   public final SongEntry toPlayer(Context context) {
      int source = this.source;
      JSONObject json = new JSONObject();

      // These short keys match the fallbacks in the JSON constructor, except "thumb", which that
      // constructor does not read.
      try {
         json.put("ID", this.id);
         json.put("tt", this.name);
         json.put("tm", this.time);
         json.put("f", this.ytId);
         json.put("thumb", this.thumbnail);
         json.put("_id", this.songId);
         json.put("musicIndex", this.order);
         json.put("source", source);
         json.put("artist", this.artist);
         json.put("recommendedNextPlaylist", this.recommendedNextPlaylist);
         json.put("dbIndex", this.dbIndex);
         JSONArray pbl = new JSONArray();
         int size = this.playlistIds.size();

         for (int index = 0; index < size; index++) {
            pbl.put(this.playlistIds.get(index));
         }

         json.put("pbl", pbl);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      SongEntry entry;
      // A source equal to the MP3 ordinal takes the false branch. Any source that is neither
      // YouTube nor MP3 throws, so callers must only pass playable music items.
      if (source == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
         entry = new SongEntry(context, json, true);
      } else {
         if (source != MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            throw new RuntimeException("Unsupported music source is detected");
         }
         entry = new SongEntry(context, json, false);
      }
      return entry;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Writes only these eleven values, in an order the Parcel constructor must read back
    * identically.
    */
   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.songId);
      dest.writeString(this.name);
      dest.writeString(this.time);
      dest.writeString(this.ytId);
      dest.writeString(this.thumbnail);
      dest.writeString(this.artist);
      dest.writeInt(this.type);
      dest.writeInt(this.order);
      dest.writeInt(this.source);
      dest.writeByte(this.isPlayable ? (byte) 1 : (byte) 0);
      dest.writeInt(this.dbIndex);
   }

   /**
    * Same values as the next constructor, with order moved to the front.
    */
   public SongItem(int order, String songId, String name, int source, String time, String ytId, String thumbnail) {
      this(songId, name, time, ytId, order, source, thumbnail);
   }

   public SongItem(String songId, String name, String time, String ytId, int order, int source, String thumbnail) {
      this(songId, name, time, ytId, order, source, thumbnail, true);
   }

   /**
    * Base argument constructor. Null strings become "". recommendedNextPlaylist and dbIndex are
    * reset, and a fresh empty playlistIds list is created.
    */
   public SongItem(String songId, String name, String time, String ytId, int order, int source, String thumbnail, boolean isPlayable) {
      this();
      if (songId == null) {
         songId = "";
      }
      this.songId = songId;
      if (name == null) {
         name = "";
      }
      this.name = name;
      if (time == null) {
         time = "";
      }
      this.time = time;
      if (ytId == null) {
         ytId = "";
      }
      this.ytId = ytId;
      this.order = order;
      this.source = source;
      if (thumbnail == null) {
         thumbnail = "";
      }
      this.thumbnail = thumbnail;
      this.isPlayable = isPlayable;
      this.recommendedNextPlaylist = "";
      this.dbIndex = 0;
      this.playlistIds = new ArrayList();
   }

   /**
    * For podcast episodes. order is 0 and isPlayable is true, and the episode strings are stored
    * as given, so null arguments stay null.
    */
   public SongItem(String songId, String name, String time, String ytId, int source, String thumbnail, String episodeId, String podcastPublisher, int episodeTimestamp, String episodePublishTime, boolean isExplicit, String episodeDownloadUrl, String podcastId, boolean isPodcast, String podcastName, String redirectFrom) {
      this(songId, name, time, ytId, 0, source, thumbnail, true);
      this.episodeId = episodeId;
      this.podcastPublisher = podcastPublisher;
      this.episodeTimestamp = episodeTimestamp;
      this.episodePublishTime = episodePublishTime;
      this.isExplicit = isExplicit;
      this.episodeDownloadUrl = episodeDownloadUrl;
      this.podcastId = podcastId;
      this.isPodcast = isPodcast;
      this.podcastName = podcastName;
      this.redirectFrom = redirectFrom;
      this.playlistIds = new ArrayList();
   }

   /**
    * Reads either server keys or the player's short keys. Every get call sits in one try block, so
    * the first value that cannot be converted stops parsing. For example, "order":"x" leaves
    * order, source, thumbnail and all later fields at their no-argument defaults.
    */
   public SongItem(JSONObject jObj) {
      this();

      try {
         this.playlistIds = new ArrayList();
         JSONArray pbl = jObj.optJSONArray("pbl");
         if (pbl != null) {
            int length = pbl.length();
            for (int index = 0; index < length; index++) {
               // Each array entry is stored as a string through optString.
               this.playlistIds.add(pbl.optString(index));
            }
         }

         long recordId;
         if (jObj.isNull("ID")) {
            // A missing or null "ID" gives record id 0.
            recordId = jObj.isNull("ID") ? 0L : jObj.getLong("ID");
         } else {
            recordId = jObj.getLong("ID");
         }
         this.id = recordId;

         String songId;
         // "id" wins over "_id", and the songId is "" when both are absent.
         if (jObj.isNull("id")) {
            songId = jObj.isNull("_id") ? "" : jObj.getString("_id");
         } else {
            songId = jObj.getString("id");
         }
         this.songId = songId;

         String name;
         // Priority is name, then tt, then title, with "" when none is present.
         if (jObj.isNull("name")) {
            if (jObj.isNull("tt")) {
               name = jObj.isNull("title") ? "" : jObj.getString("title");
            } else {
               name = jObj.getString("tt");
            }
         } else {
            name = jObj.getString("name");
         }
         this.name = name;

         String time;
         // Priority is time, then tm, then duration.
         if (jObj.isNull("time")) {
            if (jObj.isNull("tm")) {
               time = jObj.isNull("duration") ? "" : jObj.getString("duration");
            } else {
               time = jObj.getString("tm");
            }
         } else {
            time = jObj.getString("time");
         }
         this.time = time;

         String ytId;
         if (jObj.isNull("ytId")) {
            ytId = jObj.isNull("f") ? "" : jObj.getString("f");
         } else {
            ytId = jObj.getString("ytId");
         }
         this.ytId = ytId;

         int order;
         // For {"musicIndex":4} with no "order", order becomes 4. With neither key it is 0.
         if (jObj.isNull("order")) {
            order = jObj.isNull("musicIndex") ? 0 : jObj.getInt("musicIndex");
         } else {
            order = jObj.getInt("order");
         }
         this.order = order;

         // A missing source is treated as YouTube.
         this.source = jObj.isNull("source") ? MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal() : jObj.getInt("source");

         String thumbnail = jObj.isNull("thumbnail") ? "" : jObj.getString("thumbnail");
         this.thumbnail = thumbnail;
         // Without a thumbnail, fall back to the YouTube preview image of the video.
         if (thumbnail.length() == 0 && ytId.length() > 0) {
            this.thumbnail = "https://i.ytimg.com/vi/" + ytId + "/mqdefault.jpg";
         }

         // For "statusCode": 2, isPlayable is false and statusCode is 2. With no key, isPlayable
         // is true and statusCode is 0.
         this.isPlayable = jObj.isNull("statusCode") || jObj.getInt("statusCode") == 0;
         this.recommendedNextPlaylist = jObj.isNull("recommendedNextPlaylist") ? "" : jObj.getString("recommendedNextPlaylist");
         this.dbIndex = jObj.isNull("dbIndex") ? 0 : jObj.getInt("dbIndex");
         this.statusCode = jObj.optInt("statusCode", 0);

         // The artist is either a plain string or an array of artist objects.
         if (!jObj.isNull("artist")) {
            Object artist = jObj.get("artist");
            if (artist instanceof JSONArray) {
               // Takes the "name" of the first artist object only. An empty array throws, so
               // artist stays "", and since this is the last step nothing else is lost.
               this.artist = ((JSONArray) artist).getJSONObject(0).getString("name");
            } else if (artist instanceof String) {
               this.artist = (String) artist;
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Reads back exactly what writeToParcel writes, turning null strings into "". Podcast fields,
    * id and statusCode keep their no-argument defaults.
    */
   public SongItem(Parcel src){
      this();
      String s=src.readString();
      if(s==null) s="";
      songId=s;
      s=src.readString();
      if(s==null) s="";
      name=s;
      s=src.readString();
      if(s==null) s="";
      time=s;
      s=src.readString();
      if(s==null) s="";
      ytId=s;
      s=src.readString();
      if(s==null) s="";
      thumbnail=s;
      s=src.readString();
      if(s==null) s="";
      artist=s;
      type=src.readInt();
      order=src.readInt();
      source=src.readInt();
      isPlayable=src.readByte()!=0;
      dbIndex=src.readInt();
      recommendedNextPlaylist="";
      playlistIds=new ArrayList();
   }

   /**
    * Copies each entity column into a field. type, isDefault, flags and the other mixed-name
    * fields take the columns shown, one to one.
    */
   public SongItem(SongEntity entity) {
      this();
      this.id = entity.recordId;
      this.songId = entity.songId;
      this.name = entity.name;
      this.time = entity.songTime;
      this.ytId = entity.songYtId;
      this.type = entity.trackTime;
      this.order = entity.songOrder;
      this.source = entity.songSource;
      this.thumbnail = entity.songThumbnail;
      this.artist = entity.artistInMetadata;
      this.isPlayable = entity.isPlayable;
      this.isDefault = entity.isSharable;
      this.recommendedNextPlaylist = entity.recommendedNextPlaylist;
      this.dbIndex = entity.dbIndex;
      this.statusCode = entity.statusCode;
      this.episodeId = entity.episodeId;
      this.podcastPublisher = entity.podcastPublisher;
      this.episodeTimestamp = entity.episodeAudioLen;
      this.episodePublishTime = entity.episodePublishTime;
      this.isExplicit = entity.canDownloadEpisode;
      this.episodeDownloadUrl = entity.episodeDownloadUrl;
      this.podcastId = entity.podcastId;
      this.podcastExtra = entity.mbPodcastId;
      this.podcastName = entity.podcastName;
      this.redirectFrom = entity.redirectFrom;
      this.extraInfo = entity.guid;
      this.isPodcast = entity.isEpisodeFromMb;
      this.extraDetail = entity.postId;
      this.extraTag = entity.membershipUrl;
      this.flags = entity.seekToSec;
      this.createdAt = entity.stopTime;
      this.shareUrl = entity.playlistId;
      this.updatedAt = entity.listeningDuration;
      // Builds a new list from the entity's collection, so later edits to playlistIds do not touch
      // the entity.
      this.playlistIds = new ArrayList(entity.domainBlackList);
   }

   /**
    * Every string starts as "", isDefault as true, and playlistIds as an empty list. The other
    * constructors rely on these defaults.
    */
   public SongItem() {
      this.songId = "";
      this.name = "";
      this.time = "";
      this.ytId = "";
      this.thumbnail = "";
      this.artist = "";
      this.isDefault = true;
      this.recommendedNextPlaylist = "";
      this.episodeId = "";
      this.podcastPublisher = "";
      this.episodePublishTime = "";
      this.episodeDownloadUrl = "";
      this.podcastId = "";
      this.podcastExtra = "";
      this.podcastName = "";
      this.redirectFrom = "";
      this.extraInfo = "";
      this.extraDetail = "";
      this.extraTag = "";
      this.shareUrl = "";
      this.playlistIds = new ArrayList();
   }

   public static final Parcelable.Creator<SongItem> CREATOR = new ParcelCreator(10);
}
