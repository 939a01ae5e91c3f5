/*
 * Models one playlist and converts it between the shapes the rest of the app uses: a Room
 * PlaylistEntity, a flat JSON object, a display JSON wrapped in a FolderItem card, and an Android
 * Parcel. Several constructors build it from positional arguments, server or stored JSON, an
 * entity, or a parcel. Each of them first sets blank strings, isPub true and ranking -1, then
 * overwrites what its input supplies. The entity pair (toEntity and the entity constructor)
 * carries the most fields. The JSON forms carry fewer, and the parcel form carries only identity,
 * counts, cover and three flags.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogUtils;
import unnamed.ErrorReporter;
import unnamed.FolderItem;
import unnamed.ParcelCreator;
import unnamed.PlaylistSource;

public final class PlaylistItem implements Parcelable {
   public static final Parcelable.Creator<PlaylistItem> CREATOR = new ParcelCreator(9);
   /**
    * Not null after the argument, JSON and parcel constructors. The JSON constructor fills it from
    * "id", then "_id", then "ref".
    */
   public String id;
   public String name;
   public String ownerName;
   public String ownerId;
   /**
    * Counts are kept as strings. The JSON constructor defaults them to "0", while the argument and
    * parcel constructors default them to "".
    */
   public String itemCount;
   public String subsCount;
   public String commentCount;
   public String cover;
   public String displayName;
   public String ownerThumbnail;
   public String externalUrl;
   public boolean isPub;
   /**
    * Stays -1 when neither "leaderboardRanking" for the current country nor "ranking" supplied a
    * value.
    */
   public int ranking;
   /**
    * Final, so every constructor must assign isAlbum and source exactly once.
    */
   public final boolean isAlbum;
   public final int source;
   public boolean autoPlay;
   public boolean isContinuePlay;
   public boolean isSeries;
   public boolean isOnPopularRanking;
   public boolean isOnNewestRanking;
   public boolean isOnMyBeat;
   /**
    * Set by the JSON constructor only when the input had a non-empty "leaderboard" array.
    */
   public boolean isSubmitted;
   public long lastUpdate;
   public boolean isPrivate;

   public final String getId() {
      return this.id;
   }

   @Override
   public final String toString() {
      return this.name;
   }

   /**
    * Turning on continue-play also forces autoPlay, so callers never get continue-play without
    * auto-play.
    */
   public final void enableContinuePlay() {
      this.isContinuePlay = true;
      this.autoPlay = true;
   }

   /**
    * The arguments follow PlaylistEntity's positional order, and the entity constructor below
    * reads them back. externalUrl is not passed, so it does not survive a trip through the
    * database.
    */
   public final PlaylistEntity toEntity() {
      return new PlaylistEntity(this.id, this.name, this.ownerName, this.ownerId, this.itemCount, this.subsCount, this.commentCount, this.cover, this.isAlbum, this.displayName, this.ownerThumbnail, this.source, this.isSeries, this.autoPlay, this.isContinuePlay, this.isPub, this.isOnPopularRanking, this.isOnNewestRanking, this.isOnMyBeat, this.isSubmitted, this.ranking, this.lastUpdate, this.isPrivate);
   }

   /**
    * Flat form keyed by field name. It holds no externalUrl or isPrivate, so those come back as
    * defaults if the JSON is fed to the JSON constructor.
    */
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();

      // A JSONException is swallowed, so the returned object keeps whatever keys were put before
      // the failure.
      try {
         json.put("id", this.id);
         json.put("name", this.name);
         json.put("ownerName", this.ownerName);
         json.put("ownerId", this.ownerId);
         json.put("itemCount", this.itemCount);
         json.put("subsCount", this.subsCount);
         json.put("commentCount", this.commentCount);
         json.put("cover", this.cover);
         json.put("isAlbum", this.isAlbum);
         json.put("displayName", this.displayName);
         json.put("ownerThumbnail", this.ownerThumbnail);
         json.put("source", this.source);
         json.put("isSeries", this.isSeries);
         json.put("autoPlay", this.autoPlay);
         json.put("isContinuePlay", this.isContinuePlay);
         json.put("isPub", this.isPub);
         json.put("isOnPopularRanking", this.isOnPopularRanking);
         json.put("isOnNewestRanking", this.isOnNewestRanking);
         json.put("isOnMyBeat", this.isOnMyBeat);
         json.put("ranking", this.ranking);
         json.put("isSubmitted", this.isSubmitted);
         json.put("lastUpdate", this.lastUpdate);
      } catch (JSONException ignore) {
      }

      return json;
   }

   /**
    * Builds the card from the display JSON. With hideSubText the owner line is blanked, but the
    * "owner" key keeps the name.
    */
   public final FolderItem toCard(Context context, boolean hideSubText) {
      JSONObject json = this.toUiJson();
      if (hideSubText) {
         try {
            json.put("subText", "");
         } catch (Exception ignore) {
         }
      }

      return new FolderItem(json, context);
   }

   /**
    * Uses display key names (ref, title, owner, size, thumbnail, thumbnailHQ). The JSON
    * constructor accepts each of these as a fallback key, so this output parses back into id,
    * name, owner, item count and cover.
    */
   public final JSONObject toUiJson() {
      String cover = this.cover;
      String ownerName = this.ownerName;
      JSONObject json = new JSONObject();

      try {
         json.put("type", "playlist");
         json.put("ref", this.id);
         json.put("title", this.name);
         json.put("subText", ownerName);
         json.put("ownerThumbnail", this.ownerThumbnail);
         json.put("ownerId", this.ownerId);
         json.put("owner", ownerName);
         json.put("size", this.itemCount);
         // The same cover URL fills both the normal and the HQ thumbnail slots.
         json.put("thumbnail", cover);
         json.put("thumbnailHQ", cover);
         json.put("source", this.source);
         json.put("autoPlay", this.autoPlay);
         json.put("isPub", this.isPub);
         json.put("isOnPopularRanking", this.isOnPopularRanking);
         json.put("isOnNewestRanking", this.isOnNewestRanking);
         json.put("ranking", this.ranking);
         json.put("isOnMyBeat", this.isOnMyBeat);
         json.put("isSubmitted", this.isSubmitted);
         json.put("commentCount", this.commentCount);
         json.put("lastUpdate", this.lastUpdate);
      } catch (JSONException ignore) {
      }

      return json;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Writes only these eleven values, in an order the Parcel constructor must read back
    * identically. Adding a field means changing both methods in step.
    */
   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.name);
      dest.writeString(this.ownerName);
      dest.writeString(this.ownerId);
      dest.writeString(this.itemCount);
      dest.writeString(this.subsCount);
      dest.writeString(this.cover);
      dest.writeString(this.displayName);
      dest.writeByte(this.isAlbum ? (byte) 1 : (byte) 0);
      dest.writeByte(this.isSeries ? (byte) 1 : (byte) 0);
      dest.writeInt(this.source);
   }

   /**
    * Same argument order as the nine-argument variant. Passing 0 as the unused trailing int gives
    * a general-source playlist.
    */
   public PlaylistItem(String id, String name, String ownerId, String ownerName, String itemCount, String subsCount, String cover, boolean isAlbum) {
      this(id, name, ownerId, ownerName, itemCount, subsCount, cover, isAlbum, 0);
   }

   /**
    * For entries known only by id, name, size, album flag, comments and cover. Owner fields and
    * subscriber count stay blank, and a null cover becomes "".
    */
   public PlaylistItem(String id, String name, String itemCount, boolean isAlbum, String commentCount, String cover) {
      this(PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal(), id, name, "", "", itemCount, "", "", isAlbum);
      this.commentCount = commentCount;
      this.cover = cover == null ? "" : cover;
   }

   /**
    * Subscriber count is blank, and isPub is set after delegation, so it replaces the default
    * true.
    */
   public PlaylistItem(String id, String name, String ownerId, String ownerName, String itemCount, String cover, boolean isAlbum, boolean isPub) {
      this(PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal(), id, name, ownerId, ownerName, itemCount, "", cover, isAlbum);
      this.isPub = isPub;
   }

   /**
    * Base argument constructor. Every string argument except name becomes "" when null.
    * displayName stays blank and both play flags start false.
    */
   public PlaylistItem(int source, String id, String name, String ownerId, String ownerName, String itemCount, String subsCount, String cover, boolean isAlbum) {
      this.id = "";
      this.name = "";
      this.ownerName = "";
      this.ownerId = "";
      this.itemCount = "";
      this.subsCount = "";
      this.commentCount = "";
      this.cover = "";
      this.displayName = "";
      this.ownerThumbnail = "";
      this.isPub = true;
      this.ranking = -1;
      if (id == null) {
         id = "";
      }

      this.id = id;
      // name is stored as given, so a null argument leaves a null name.
      this.name = name;
      if (ownerId == null) {
         ownerId = "";
      }

      this.ownerId = ownerId;
      if (ownerName == null) {
         ownerName = "";
      }

      this.ownerName = ownerName;
      if (itemCount == null) {
         itemCount = "";
      }

      this.itemCount = itemCount;
      if (subsCount == null) {
         subsCount = "";
      }

      this.subsCount = subsCount;
      if (cover == null) {
         cover = "";
      }

      this.cover = cover;
      this.isAlbum = isAlbum;
      this.displayName = "";
      this.source = source;
      this.autoPlay = false;
      this.isContinuePlay = false;
   }

   // The trailing int is not used; the item always gets the general playlist source.
   public PlaylistItem(String id, String name, String ownerId, String ownerName, String itemCount, String subsCount, String cover, boolean isAlbum, int mask) {
      this(PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal(), id, name, ownerId, ownerName, itemCount, subsCount, cover, isAlbum);
   }

   /**
    * Reads server or stored JSON that may use different key sets. Each field tries its keys in
    * priority order, and isNull treats a missing key and a JSON null alike. Missing counts stay
    * "0".
    */
   public PlaylistItem(JSONObject playlistItemJson) {
      this.id = "";
      this.name = "";
      this.ownerName = "";
      this.ownerId = "";
      this.cover = "";
      this.displayName = "";
      this.ownerThumbnail = "";
      this.isPub = true;
      this.ranking = -1;
      this.itemCount = "0";
      this.subsCount = "0";
      this.commentCount = "0";
      this.externalUrl = playlistItemJson.optString("externalUrl", "");

      String value;
      // Priority is id, then _id, then ref. For {"_id":"a","ref":"b"} the id is "a".
      if (!playlistItemJson.isNull("id")) {
         value = playlistItemJson.optString("id");
         this.id = value;
      } else if (!playlistItemJson.isNull("_id")) {
         value = playlistItemJson.optString("_id");
         this.id = value;
      } else if (!playlistItemJson.isNull("ref")) {
         value = playlistItemJson.optString("ref");
         this.id = value;
      }

      // A playlist with no id is still built with an empty id, and the problem is only reported.
      if (TextUtils.isEmpty(this.id)) {
         String errMsg;
         try {
            // toString(4) pretty-prints with four-space indent. If that throws, the compact form
            // is used instead.
            errMsg = kotlin.text.StringsKt.trimIndent("\n     Playlist without id:\n     " + playlistItemJson.toString(4) + "\n     ");
         } catch (JSONException ignore) {
            errMsg = "Playlist without id:\n" + playlistItemJson;
         }

         ErrorReporter.getInstance().report(new JSONException(errMsg));
      }

      if (!playlistItemJson.isNull("name")) {
         value = playlistItemJson.optString("name");
         this.name = value;
      } else if (!playlistItemJson.isNull("title")) {
         value = playlistItemJson.optString("title");
         this.name = value;
      }

      if (!playlistItemJson.isNull("ownerName")) {
         value = playlistItemJson.optString("ownerName");
         this.ownerName = value;
      } else if (!playlistItemJson.isNull("owner")) {
         value = playlistItemJson.optString("owner");
         this.ownerName = value;
      }

      // A lone "owner" key fills both ownerName and ownerId with the same value.
      if (!playlistItemJson.isNull("ownerId")) {
         value = playlistItemJson.optString("ownerId");
         this.ownerId = value;
      } else if (!playlistItemJson.isNull("owner")) {
         value = playlistItemJson.optString("owner");
         this.ownerId = value;
      }

      // optString converts non-string values, so "itemCount": 12 becomes "12".
      if (!playlistItemJson.isNull("itemCount")) {
         value = playlistItemJson.optString("itemCount", "0");
         this.itemCount = value;
      } else if (!playlistItemJson.isNull("size")) {
         value = playlistItemJson.optString("size", "0");
         this.itemCount = value;
      }

      if (!playlistItemJson.isNull("subsCount")) {
         value = playlistItemJson.optString("subsCount", "0");
         this.subsCount = value;
      } else if (!playlistItemJson.isNull("subsCnt")) {
         value = playlistItemJson.optString("subsCnt", "0");
         this.subsCount = value;
      }

      if (!playlistItemJson.isNull("commentCount")) {
         value = playlistItemJson.optString("commentCount", "0");
         this.commentCount = value;
      }

      if (!playlistItemJson.isNull("displayName")) {
         value = playlistItemJson.optString("displayName");
         this.displayName = value;
      }

      if (!playlistItemJson.isNull("ownerThumbnail")) {
         value = playlistItemJson.optString("ownerThumbnail");
         this.ownerThumbnail = value;
      }

      // Priority is cover, then thumbnailHQ, then thumbnail, which matches the keys toUiJson
      // writes.
      if (!playlistItemJson.isNull("cover")) {
         value = playlistItemJson.optString("cover");
         this.cover = value;
      } else if (!playlistItemJson.isNull("thumbnailHQ")) {
         value = playlistItemJson.optString("thumbnailHQ");
         this.cover = value;
      } else if (!playlistItemJson.isNull("thumbnail")) {
         value = playlistItemJson.optString("thumbnail");
         this.cover = value;
      }

      if (!playlistItemJson.isNull("lastUpdate")) {
         this.lastUpdate = playlistItemJson.optLong("lastUpdate");
      }

      JSONArray leaderboard = playlistItemJson.optJSONArray("leaderboard");
      // Only a present, non-empty array marks the playlist as submitted. A missing key or []
      // leaves it false.
      this.isSubmitted = leaderboard != null && leaderboard.length() != 0;
      JSONObject leaderboardRanking = playlistItemJson.optJSONObject("leaderboardRanking");
      if (leaderboardRanking != null) {
         // Looks up the entry for the current country code. For {"leaderboardRanking":{<that
         // code>:3}} with no "ranking" key, ranking ends at 3. A country not listed gives -1.
         this.ranking = leaderboardRanking.optInt(MixerBoxUtils.countryCode, -1);
      }

      this.isAlbum = playlistItemJson.optBoolean("isAlbum");
      // Either "isSeries" or "isTV" marks the playlist as a series.
      this.isSeries = playlistItemJson.optBoolean("isSeries") || playlistItemJson.optBoolean("isTV");
      this.autoPlay = playlistItemJson.optBoolean("autoPlay");
      this.isContinuePlay = playlistItemJson.optBoolean("isContinuePlay");
      // Defaults to public when the key is absent, matching the constructor default.
      this.isPub = playlistItemJson.optBoolean("isPub", true);
      this.isOnPopularRanking = playlistItemJson.optBoolean("onPopularRanking");
      this.isOnNewestRanking = playlistItemJson.optBoolean("onNewestRanking");
      this.isOnMyBeat = playlistItemJson.optBoolean("isOnMyBeat");
      this.source = playlistItemJson.optInt("source", PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal());
      // An explicit "ranking" key wins over the leaderboard value. Without it, the value from
      // leaderboardRanking (or -1) is kept.
      this.ranking = playlistItemJson.optInt("ranking", this.ranking);
   }

   /**
    * Copies every entity column back into the fields toEntity sends. Entity values are stored as
    * given, without the null-to-"" step the other constructors apply. externalUrl stays null.
    */
   public PlaylistItem(PlaylistEntity entity) {
      this.ownerName = "";
      this.ownerId = "";
      this.cover = "";
      this.ownerThumbnail = "";
      this.ranking = -1;
      this.id = entity.playlistId;
      this.name = entity.playlistName;
      this.ownerName = entity.playlistOwnerName;
      this.ownerId = entity.playlistOwnerId;
      this.itemCount = entity.playlistItemCount;
      this.subsCount = entity.playlistSubsCount;
      this.commentCount = entity.commentCount;
      this.cover = entity.playlistCover;
      this.isAlbum = entity.isAlbum;
      this.displayName = entity.displayName;
      this.ownerThumbnail = entity.ownerThumbnail;
      this.source = entity.playlistSource;
      this.isSeries = entity.isSeries;
      this.autoPlay = entity.autoPlay;
      this.isContinuePlay = entity.isContinuePlay;
      this.isPub = entity.publicState;
      this.isOnPopularRanking = entity.isOnPopularRanking;
      this.isOnNewestRanking = entity.isOnNewestRanking;
      this.isOnMyBeat = entity.isOnMyBeat;
      this.isSubmitted = entity.isSubmitted;
      this.ranking = entity.ranking;
      this.lastUpdate = entity.lastUpdateTime;
      this.isPrivate = entity.canEdit;
   }

   /**
    * Reads back exactly what writeToParcel writes. Null strings become "". commentCount and
    * ownerThumbnail stay "", isPub stays true, ranking stays -1, and the other flags stay false.
    */
   public PlaylistItem(Parcel input) {
      this.id = "";
      this.name = "";
      this.ownerName = "";
      this.ownerId = "";
      this.itemCount = "";
      this.subsCount = "";
      this.commentCount = "";
      this.cover = "";
      this.displayName = "";
      this.ownerThumbnail = "";
      this.isPub = true;
      this.ranking = -1;
      String value = input.readString();
      if (value == null) {
         value = "";
      }

      this.id = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.name = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.ownerName = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.ownerId = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.itemCount = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.subsCount = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.cover = value;
      value = input.readString();
      if (value == null) {
         value = "";
      }

      this.displayName = value;
      // Bytes and the int come after the eight strings, matching the write order.
      this.isAlbum = input.readByte() != 0;
      this.isSeries = input.readByte() != 0;
      this.source = input.readInt();
   }
}
