/*
 * Handles the results of many different API requests in one callback class, where the integer mode
 * picks which response is parsed and which screen, preference or event it updates. The three
 * Object fields hold different things in each mode: a list to fill, a fragment, a callback, a URL
 * or a context. Each constructor stores them for the branches of success and failure to cast back.
 * Most branches call the base class first, parse the JSON body, then hand UI work to runOnUIThread
 * or an Activity's runOnUiThread. Mode 7 is the exception: applySysInfo, not the base success,
 * parses system settings into preferences and globals.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicMarkableReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.AdModel;
import lanmevia.mb32.model.Banner;
import lanmevia.mb32.model.EndPlayIAA;
import lanmevia.mb32.model.Native;
import lanmevia.mb32.model.SysInfoModel;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.model.YtModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseCallback2 extends ApiCallback {
  /**
   * Selects the branch in success and failure. Modes 0 to 7, 9 and 11 have their own success
   * branches, and every other mode, 12 included, falls to the default. Failure has separate
   * branches only for 0, 1, 3, 4, 5, 7, 9, 11 and 12.
   */
  public final int mode;
  /**
   * The type of owner, context and data depends on the mode, and each branch casts them back. For
   * example, context is the item list in mode 2 and the SongsLoadedCallback in mode 6.
   */
  public final Object owner;
  public final Object context;
  public final Object data;

  public ApiResponseCallback2(int mode, Context dialog, Object owner, Object context, Object data) {
    super(dialog, false);
    this.mode = mode;
    this.owner = owner;
    this.context = context;
    this.data = data;
  }

  /**
   * Takes the same values as the other general constructor in a different order: context here must
   * be a Context, and mode comes last.
   */
  public ApiResponseCallback2(Context dialog, Context context, Object data, Object owner, int mode) {
    super(dialog, false);
    this.mode = mode;
    this.context = context;
    this.data = data;
    this.owner = owner;
  }

  /**
   * Fixes mode 7 for the system-settings request: the URL is kept in owner for error reports, and
   * the completion callback is kept in data so applySysInfo can pass it on as a Runnable.
   */
  public ApiResponseCallback2(Context context, String url, SysInfoCallback onComplete) {
    super(context, false);
    this.mode = 7;
    this.context = context;
    this.data = onComplete;
    this.owner = url;
  }

  /**
   * Fixes mode 2: the list in context collects the parsed episodes, and the fragment in data is
   * the one switched to show them.
   */
  public ApiResponseCallback2(Context dialog, Context owner, ArrayList items, IndicatorListFragment fragment) {
    super(dialog, false);
    this.mode = 2;
    this.owner = owner;
    this.context = items;
    this.data = fragment;
  }

  /**
   * Fixes mode 6. The page goes to the base class, while the fragment, page and callback are
   * stored in data, owner and context for the playlist branch.
   */
  public ApiResponseCallback2(SongFragment fragment, MainPage page, MainPage mainPage, SongsLoadedCallback callback) {
    super(page, false);
    this.mode = 6;
    this.data = fragment;
    this.owner = mainPage;
    this.context = callback;
  }

  @Override
  public final void success(String json, Response response, Request request) {
    // Every branch except mode 7 calls the base success before its own work.
    switch (this.mode) {
      case 0: {
        super.success(json, response, request);

        if (response != null) {
          try {
            MainPage mainPage = (MainPage)this.owner;
            IndicatorListFragment indicatorListFragment = (IndicatorListFragment)this.data;
            ArrayList fragmentArray = (ArrayList) this.context;

            JSONObject data = new JSONObject(json);
            // A body without this object means nothing can be shown, so the branch shows the retry
            // toast and the break leaves the whole switch.
            JSONObject getItunesPopularPodcasts = data.optJSONObject("getItunesPopularPodcasts");
            if (getItunesPopularPodcasts == null) {
              mainPage.runOnUiThread(new TryAgainToast(this, 1));
              break;
            }
            JSONArray jsonArray = getItunesPopularPodcasts.getJSONArray("items");

            if (jsonArray != null) {
              for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject component = jsonArray.getJSONObject(i);

                String componentType = component.optString("type");
                // Grid components are flattened by turning off their divider and bottom padding
                // before they are turned into home items.
                Boolean isGrid = componentType.equals("grid");
                if (isGrid) {
                  component.put("showDivider", false);
                  component.put("showBottomPadding", false);

                  JSONArray items = component.optJSONArray("items");
                  if (PlayMode.ORIGINAL == PlayMode.SEARCH &&
                      items.length() > 0 &&
                      PreferenceCache.getBoolean(mainPage, "hasshowpodcastcategoryhint", false) &&
                      !PreferenceCache.getBoolean(mainPage, "hasshowclickpodcasthint", false)) {
                    items.getJSONObject(0).put("showHint", true);
                  }
                }

                // The last two arguments are the position from the start and from the end. For
                // example, with 3 components, index 0 passes 0 and 2.
                MixerBoxUtils.addHomeItem(fragmentArray, component, mainPage, i, jsonArray.length() - i - 1);
                try {
                  // Each component is followed by its own "more shows" entry, so the list
                  // alternates between component items and load-more items.
                  JSONObject moreObject = new JSONObject();
                  moreObject.put("title", "more shows");
                  LoadMoreItem moreItem = new LoadMoreItem(moreObject, mainPage);
                  fragmentArray.add(moreItem);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
              // Posted once, after the whole list is built, so the fragment receives every item at
              // the same time.
              mainPage.runOnUiThread(new SwitchRunnable(indicatorListFragment, fragmentArray, 0));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          MainPage context = (MainPage)this.owner;
          context.runOnUiThread(new TryAgainToast(this, 1));
        }
        break;
      }
      case 1: {
        super.success(json, response, request);
        // Success posts the same local-player task as failure, but with 1 where failure passes 0.
        // The trace event then records the podcast, the episode and the comment text with its
        // length.
        runOnUIThread(new LocalPlayerTask(this, 1));
        try {
          SongItem podcast = (SongItem) this.context;
          String comment = (String) this.data;

          JSONObject traceData = new JSONObject();
          traceData.put("podcast_id", podcast.podcastExtra);
          traceData.put("mbId", podcast.podcastExtra);
          traceData.put("guid", podcast.extraInfo);
          traceData.put("redirectFrom", "localPlayer");
          traceData.put("episodeName", podcast.getNameOrEmpty());
          traceData.put("podcastId", podcast.podcastExtra);
          traceData.put("episode_id", podcast.episodeId);
          traceData.put("autoPlay", false);
          traceData.put("comment", comment);
          traceData.put("messageLength", comment.length());

          // The event name "CommentEpisodeFeed" separates this event from the
          // "CommentEpisodeFailure" event sent in failure with the same fields.
          MixerBoxUtils.sendTraceEvent(((CommentSubmitListener) this.owner).host.context, "CommentEpisodeFeed", traceData);
        } catch (Exception e) {
          ErrorReporter.getInstance().report(e);
        }
        break;
      }
      case 2: {
        super.success(json, response, request);
        if (response != null) {
          try {
            JSONObject data = new JSONObject(json);
            JSONObject getPodcastEpisodesByCategory = data.optJSONObject("getPodcastEpisodesByCategory");
            JSONArray jsonArray = getPodcastEpisodesByCategory.optJSONArray("items");
            if (jsonArray != null) {
              for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Copies podcast_id into show_id, or an empty string when it is absent, before the
                // item is built from the object.
                object.put("show_id", object.optString("podcast_id", ""));
                // Each episode is marked selected and appended to the caller's list, so entries
                // already in that list are kept ahead of the new ones.
                EpisodeItem2 item = EpisodeItem2.fromJson((MainPage) this.owner, object);
                item.selected = true;
                ((ArrayList) this.context).add(item);
              }
              runOnUIThread(new SwitchRunnable((IndicatorListFragment) this.data, (ArrayList) this.context, 1));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          Context context = (Context) this.owner;
          // A null response posts a deferred action with code 2 in place of the list update.
          runOnUIThread(new DeferredAction2(context, 2));
        }
        break;
      }
      case 3: {
        super.success(json, response, request);
        try {
          JSONObject getLeaderboard = new JSONObject(json);
          if (!getLeaderboard.isNull("getLeaderboard")) {
            // The leaderboard variant comes from the suffix of the string in context: a name
            // ending in "highest" fills cachedRowsA, and any other name fills cachedRowsB.
            if (((String)this.context).endsWith("highest")) {
              ((LeaderboardFragment)this.owner).cachedRowsA = getLeaderboard.getJSONArray("getLeaderboard");
            } else {
              ((LeaderboardFragment)this.owner).cachedRowsB = getLeaderboard.getJSONArray("getLeaderboard");
            }
          }
          // Code 1 is posted even when getLeaderboard is null and no rows were cached. A parse
          // error posts 2, and a request failure posts 0.
          Profile profile = (Profile)this.data;
          runOnUIThread(new UiCallbackTask(profile, 1));
        } catch (JSONException e) {
          Profile profile = (Profile)this.data;
          runOnUIThread(new UiCallbackTask(profile, 2));
        }
        break;
      }
      case 4: {
        super.success(json, response, request);

        String session_id = (String)this.context;
        Context context = (Context) this.data;
        // The counters are updated before the response is checked, so they advance even when the
        // response is null.
        if (session_id.equals("Home") && context instanceof MainPage) {
          PlaylistViewModel playlistViewModel = ((RadioFragment) this.owner).viewModel;
          int scrollPosition = playlistViewModel.scrollPosition;
          // The scroll position increases by one only while it is below 1247483647. For example, 5
          // becomes 6, but 1247483647 stays as it is.
          if (scrollPosition < 1247483647) {
            playlistViewModel.scrollPosition = scrollPosition + 1;
          }
        }

        if (session_id.equals("Sponsor") && context instanceof MainPage) {
          RadioFragment radioFragment = (RadioFragment)this.owner;
          radioFragment.viewModel.pageOffset++;
        }
        if (response != null) {
          try {
            RadioFragment fragment = (RadioFragment)this.owner;
            JSONObject data = new JSONObject(json);
            JSONObject getPage = data.getJSONObject("getPage");
            JSONArray jsonArray = getPage.getJSONArray("items");
            // The "next" object and the "hash" string are kept on the fragment for the following
            // page request, and they are replaced on every successful page.
            fragment.pendingJson = getPage.optJSONObject("next");
            fragment.pendingTitle = getPage.optString("hash");
            if (fragment.bottomLoading != null) {
              fragment.bottomLoading.setVisibility(View.GONE);
            }
            // replaceItems runs after the bottom loading view is hidden, and it receives the raw
            // items array.
            fragment.replaceItems(jsonArray);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          Context dataContext = (Context) this.data;
          runOnUIThread(new DeferredAction2(dataContext, 11));
        }
        RadioFragment radioFragment = (RadioFragment)this.owner;
        // The playlist update task is posted on every path of this branch, whether parsing
        // succeeded, failed or there was no response.
        runOnUIThread(new PlaylistUpdateTask(radioFragment, 15));
        break;
      }
      case 5: {
        super.success(json, response, request);
        try {
          JSONObject data = new JSONObject(json);
          if (data.has("fcm/listTopics")) {
            JSONObject object = data.optJSONObject("fcm/listTopics");
            if (object.has("topics")) {
              JSONArray objects = object.optJSONArray("topics");

              // Each topic with a non-empty key is set to true in the map held in context. Entries
              // already in the map stay, including those set to false.
              for (int i=0; i< objects.length(); i++) {
                JSONObject topicInfo = objects.getJSONObject(i);
                String key = topicInfo.optString("key");
                if (!TextUtils.isEmpty(key)) {
                  ((HashMap<String, Boolean>) this.context).put(key, true);
                }
              }

              // Gson serializes the whole map, not only the new topics, to the preference string,
              // and subscribers are told afterwards. Failure posts the same event, so subscribers
              // receive it on both paths.
              com.google.gson.Gson gson = new com.google.gson.Gson();
              String topicsJson = gson.toJson(this.context);
              PreferenceCache.putString((Context) this.data, "fcmtopicssettingsmap", topicsJson);
              EventBus.getDefault().post(new SettingsLoadedEvent());
            }
          }
        } catch (Exception e) {
          ErrorReporter.getInstance().report(e);
        }
        break;
      }
      case 6: {
        super.success(json, response, request);
        SongFragment songFragment = (SongFragment) this.data;
        // The view model list is replaced only when parsing found at least one song. songs is
        // always rebuilt as a copy of whatever list the view model holds.
        ArrayList vectorSongs = MixerBoxUtils.parseVectorSongs(json, songFragment);
        if (vectorSongs.size() > 0) {
          songFragment.playlistViewModel.setSongList(vectorSongs);
        }
        songFragment.songs = new ArrayList(songFragment.playlistViewModel.songList);
        ArrayList fragment = new ArrayList<>();
        try {
          JSONObject data = new JSONObject(json);
          JSONObject getVector = data.getJSONObject("getVector");
          // A fragment whose playlist has an empty id takes the playlist built from this response.
          // A playlist with an id is left as it is, and only the fields below are updated.
          if (((SongFragment) this.data).playlist.id.isEmpty()) {
            ((SongFragment) this.data).playlist = new PlaylistItem(getVector);
          }
          // Having neither "id" nor "_id" ends the handler here, so the UI task at the end
          // is not posted.
          if (getVector.isNull("id") && getVector.isNull("_id")) {
            MainPage mainPage = (MainPage)this.owner;
            runOnUIThread(new MainPageActionRunnable(6, mainPage));
            return;
          } else {
            // Each vector item becomes one or more home items, with positions counted from the
            // start and from the end as in mode 0.
            JSONArray pageArray = getVector.getJSONArray("items");
            for (int i = 0; i < pageArray.length(); i++) {
              JSONObject newObject = pageArray.getJSONObject(i);
              MixerBoxUtils.addHomeItem(fragment, newObject, (MainPage) this.owner, i, pageArray.length() - i - 1);
            }
            // When the page produced exactly one item, a player item built from the first song of
            // the view model list is placed in front of it.
            if (fragment.size() == 1) {
              SongItem sampleSong = (SongItem) songFragment.playlistViewModel.songList.get(0);
              fragment.add(0, sampleSong.toPlayer(songFragment.getContext()));
            }
            songFragment.isSpecialPlaylist = getVector.optBoolean("isLikedMusicList");
            if (!getVector.isNull("commentCount")) {
              PlaylistItem playlist = songFragment.playlist;
              String commentCount = getVector.optString("commentCount");
              // commentCount is copied only when the key is present and not null, and the same
              // rule applies to lastUpdate and editable.
              Preconditions2.checkNotNull(commentCount, "<set-?>");
              playlist.commentCount = commentCount;
            }
            if (!getVector.isNull("lastUpdate")) {
              songFragment.playlist.lastUpdate = getVector.optLong("lastUpdate", 0L);
            }
            if (!getVector.isNull("editable")) {
              // The editable flag is stored in isPrivate, with false as its default.
              songFragment.playlist.isPrivate = getVector.optBoolean("editable", false);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        SongsLoadedCallback playlistCallback = (SongsLoadedCallback) this.context;
        MainPage mainPage = (MainPage)this.owner;
        // Posted even after a parse exception, in which case the list may be empty or only partly
        // filled.
        runOnUIThread(new TaskRunnable4(this, fragment, playlistCallback, mainPage, 25));
        break;
      }
      case 7: {
        // Mode 7 does not call the base success, and all of its work happens in applySysInfo.
        applySysInfo(json, response, request);
        break;
      }
      case 9: {
        super.success(json, response, request);
        Context context = (Context) this.context;
        ((MainPage) context).runOnUiThread(new ActivityTask(this, 0));
        // data holds the list shared across pages. Each page appends to it, and the same list goes
        // to the next request.
        List<HashMap<String, Object>> results = (List<HashMap<String, Object>>) this.data;
        String nextPageToken;
        try {
          JSONObject root = new JSONObject(json);
          JSONArray items = root.getJSONArray("items");
          int totalResults = 0;
          // totalResults stays 0 unless both pageInfo and its totalResults field exist.
          if (!root.isNull("pageInfo") && !root.getJSONObject("pageInfo").isNull("totalResults")) {
            totalResults = root.getJSONObject("pageInfo").getInt("totalResults");
          }

          for (int i = 0; i < items.length(); i++) {
            String playlistID = items.getJSONObject(i).getString("id");
            String title = items.getJSONObject(i).getJSONObject("snippet").getString("title");
            String thumbnail = null;
            try {
              // A missing medium thumbnail at any level of the path leaves the cover null but
              // keeps the item.
              thumbnail = items.getJSONObject(i).getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("medium").getString("url");
            } catch (JSONException ignored) {
            }
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put("id", playlistID);
            itemMap.put("title", title);
            itemMap.put("cover", thumbnail);
            results.add(itemMap);
          }
          ((MainPage) context).runOnUiThread(new MultiTaskRunnable(context, results, totalResults, 7, 0));
          // A page without nextPageToken ends the import. A parse exception also sets the token to
          // null, so the same final task is posted after the failure is reported.
          if (!root.isNull("nextPageToken")) {
            nextPageToken = root.getString("nextPageToken");
          } else {
            nextPageToken = null;
          }
        } catch (Exception e) {
          AppFlags.reportImportResult(context, false, "GetUserPlaylistFailed", e.getMessage());
          nextPageToken = null;
        }

        if (nextPageToken != null) {
          try {
            // Requests the next page with the string in owner and the same results list, so this
            // callback's work continues in the next request.
            AppFlags.fetchPlaylists(context, (String) this.owner, (List) results, nextPageToken);
          } catch (Exception e) {
            AppFlags.reportImportResult(context, false, "GetUserPlaylistFailed", e.getMessage());
          }
        } else {
          ((Activity) context).runOnUiThread(new ActivityTask(this, 1));
        }
        break;
      }
      case 11: {
        super.success(json, response, request);
        // Posts bus event 15 before the confirm task, whose arguments are the podcast ID from data
        // and the episode ID from owner.
        EventBus.getDefault().post(new BusEvent(15));
        Context context = (Context) this.context;
        String podcastID = (String) this.data;
        String episodeID = (String) this.owner;
        runOnUIThread(new CopyConfirmListener(4, context, podcastID, episodeID));
        break;
      }
      default: {
        super.success(json, response, request);
        // Used for mode 12 and any other mode without its own branch: it marks the validator
        // enabled, posts true to its live data and sends the two source strings in the trace.
        EmailValidator activity = (EmailValidator)this.owner;
        activity.liveData.postValue(Boolean.TRUE);
        activity.enabled = true;
        JSONObject data = new JSONObject();
        try {
          data.put("redirectFrom", (String) this.context);
          data.put("from", (String) this.data);
          MixerBoxUtils.sendTraceEvent(((EmailValidator)this.owner).getApplication(), "EMSEnabledStatus", data);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
    }
  }

  @Override
  public final void failure(String response, Response rawResponse, Throwable error) {
    // Every failure branch calls the base failure first. Modes without their own branch, such as 2
    // and 6, do nothing else.
    switch (this.mode) {
      case 0: {
        super.failure(response, rawResponse, error);
        MainPage mainPage = (MainPage)this.owner;
        // Failure posts the toast task with 0, and the empty-response cases in success post it
        // with 1.
        mainPage.runOnUiThread(new TryAgainToast(this, 0));
        break;
      }
      case 1: {
        super.failure(response, rawResponse, error);
        runOnUIThread(new LocalPlayerTask(this, 0));
        try {
          SongItem podcast = (SongItem) this.context;
          String comment = (String) this.data;

          JSONObject traceData = new JSONObject();

          traceData.put("podcast_id", podcast.podcastExtra);
          traceData.put("mbId", podcast.podcastExtra);
          traceData.put("guid", podcast.extraInfo);
          traceData.put("redirectFrom", "localPlayer");
          traceData.put("episodeName", podcast.getNameOrEmpty());
          traceData.put("podcastId", podcast.podcastExtra);
          traceData.put("episode_id", podcast.episodeId);
          traceData.put("autoPlay", false);
          traceData.put("comment", comment);
          traceData.put("messageLength", comment.length());

          MixerBoxUtils.sendTraceEvent(((CommentSubmitListener) this.owner).host.context, "CommentEpisodeFailure", traceData);
        } catch (Exception e) {
          ErrorReporter.getInstance().report(e);
        }
        break;
      }
      case 3: {
        super.failure(response, rawResponse, error);
        Profile profile = (Profile)this.data;
        runOnUIThread(new UiCallbackTask(profile, 0));
        break;
      }
      case 4: {
        super.failure(response, rawResponse, error);
        // Page failures do nothing beyond the base class. The counters and the update task run
        // only in success.
        break;
      }
      case 5: {
        super.failure(response, rawResponse, error);
        EventBus.getDefault().post(new SettingsLoadedEvent());
        break;
      }
      case 7: {
        super.failure(response, rawResponse, error);
        EventBus.getDefault().post(new BusEvent(33));
        // Sends the same bus event and completion as the end of applySysInfo, with uninstall
        // survey off and -1 for both versions, but does not call ApiClient.initUrls.
        Uninitialized.onSettingsApplied((Context) this.context, false, -1, -1, (Runnable) this.data);
        break;
      }
      case 9: {
        super.failure(response, rawResponse, error);
        Context context = (Context) this.context;
        ((MainPage) context).runOnUiThread(new BackgroundTask4(18,  rawResponse, context, response));
        break;
      }
      case 11: {
        super.failure(response, rawResponse, error);
        Context context = (Context) this.context;
        runOnUIThread(new DeferredAction2(context, 29));
        break;
      }
      case 12: {
        super.failure(response, rawResponse, error);
        try {
          // Reads the "user/emsEnable" code from the error body when it can. A body that is not
          // JSON is ignored, and false is posted to the live data on every path.
          JSONObject data = new JSONObject(response).optJSONObject("user/emsEnable");
          if (data != null) {
            ((EmailValidator)this.owner).code = data.optInt("code", 0);
          }
        } catch (Exception ignored) {
        }
        ((EmailValidator)this.owner).liveData.postValue(Boolean.FALSE);
        break;
      }
      default: {
        super.failure(response, rawResponse, error);
        break;
      }
    }
  }

  /**
   * Parses the system-info response into preferences and globals inside one guarded block. Any
   * throwable inside that block turns into a failure result, and then a report is sent. The final
   * three calls always run, after a parse error or with a null body, and they use whatever values
   * were set before the failure.
   */
  private final void applySysInfo(String response, Response rawResponse, Request request) {
    Preconditions2.checkNotNull(rawResponse, "response");
    Preconditions2.checkNotNull(request, "request");
    JSONObject jsonObject = new JSONObject();
    // These defaults, false, -1 and -1, reach onSettingsApplied when there is no body or when
    // parsing fails before they are set.
    boolean enableUninstallSurvey = false;
    int newAppVer = -1;
    int forceUpdateVer = -1;
    if (response != null) {
      String url = (String) this.owner;
      Context context = (Context)this.context;

      Object result;
      try {
        jsonObject.put("url", url);

        SysInfoModel sysInfo = (SysInfoModel) JsonSerializer.instance.fromJson(SysInfoModel.class, response);
        Sysinfo s = sysInfo.component1();
        int lastVer = s.getLastVer();
        int forceVer = s.getForceVer();
        enableUninstallSurvey = s.getEnableUninstallSurvey();

        // A forceVer above 2003 sets forceUpdateVer and leaves newAppVer at -1. Otherwise
        // newAppVer takes lastVer only when lastVer is above 2003. For example, forceVer 2000 and
        // lastVer 2100 give newAppVer 2100.
        if (2003 >= forceVer) {
          if (2003 < lastVer) {
            newAppVer = lastVer;
          }
        } else {
          forceUpdateVer = forceVer;
        }

        // hide leave questionnaire
        if (new Random().nextDouble() > s.getLeaveQuestionnaire().getSampleRate()) {
          PreferenceCache.putBoolean(context, "hasshownleavequestionnaire", true);
        }

        // backup and restore
        PreferenceCache.putBoolean(context, "enablebackuprestore", s.getEnableBackupRestore());
        String backupRestoreAppIds = s.getSupportedBackupAppIds().toString();
        if (context != null && backupRestoreAppIds != null) {
          // The in-memory cache is updated at once, and the write to storage is scheduled on the
          // cache's executor.
          PreferenceCache cache = PreferenceCache.getInstance(context);
          cache.cache.put("supportedbackupappids", backupRestoreAppIds);
          cache.executeAsync(new PrefWriteTask(cache, "supportedbackupappids", backupRestoreAppIds, 3));
        }

        // Stores the server timestamp minus the whole seconds since boot. For example, a timestamp
        // of 1,000,000 read 500 s after boot is stored as 999,500.
        long time = s.getTimestamp() - SystemClock.elapsedRealtime() / 1000;
        s.setTimestamp(time);

        // The adjusted settings object is saved here, before the remaining fields are read.
        SysInfoManager.saveSysInfo(s);

        if (s.getEndPlayIAA() != null) {
          EndPlayIAA endPlayIAA = s.getEndPlayIAA();
          Preconditions2.requireNonNull(endPlayIAA);
          YtModel yt = endPlayIAA.getYt();

          List<Integer> appids = yt.component1();
          int impressionLimit = yt.component2();
          int interval = yt.component3();
          int nextFrameMillisecs = yt.component4();
          long refreshTime = yt.component5();
          int closeMusiciaathresholdsec = yt.component6();

          long settingLastUpdate = PreferenceCache.getLong(-1L, "closemusicsponsoriaasettingrefreshtime", context);
          // The sponsor settings are rewritten only when the server refresh time is newer than the
          // stored one, which defaults to -1. A rewrite also sets the impression count back to 0.
          if (settingLastUpdate < refreshTime) {
            PreferenceCache.putLong(refreshTime, "closemusicsponsoriaasettingrefreshtime", context);

            if (context != null && appids != null) {
              PreferenceCache cache = PreferenceCache.getInstance(context);
              cache.cache.put("closemusicsponsoriaaids", appids.toString());
              cache.executeAsync(new PrefWriteTask(cache, "closemusicsponsoriaaids", appids.toString(), 2));
            }
            PreferenceCache.putInt(nextFrameMillisecs, context, "closemusicsponsoriaatimeinterval");
            PreferenceCache.putInt(interval, context, "closemusicsponsoriaainterval");
            PreferenceCache.putInt(0, context, "closemusicsponsoriaaimpressions");
            PreferenceCache.putInt(impressionLimit, context, "closemusicsponsoriaaimpressionlimit");
          }

          // The threshold is written on every response that has this section, whether or not the
          // refresh time changed.
          PreferenceCache.putInt(closeMusiciaathresholdsec, context, "closemusiciaathresholdsec");

          Preconditions2.requireNonNull(s.getEndPlayIAA());
          // The podcast field is a JSON string, and it is parsed only when it is not empty.
          if (s.getEndPlayIAA().getPodcast().length() > 0) {
            Preconditions2.requireNonNull(s.getEndPlayIAA());
            String podcast = s.getEndPlayIAA().getPodcast();
            JSONObject podcastJson = new JSONObject(podcast);
            for (Iterator<String> it = podcastJson.keys(); it.hasNext(); ) {
              String podcastKey = it.next();
              if (podcastKey == null) {
                continue;
              }

              // A continue inside this switch moves to the next key, so the four global keys are
              // stored as integers and never reach the per-podcast handling below. intervalMinutes
              // is the only one of them read without an explicit default.
              switch (podcastKey) {
                case "impressionMaxCount": {
                  PreferenceCache.putInt(podcastJson.optInt("impressionMaxCount", 0), context, "closepodcastiaaimpressionlimits");
                  continue;
                }
                case "listeningSecondsThreshold" : {
                  PreferenceCache.putInt(podcastJson.optInt("listeningSecondsThreshold", 0), context, "closepodcastiaathresholdsec");
                  continue;
                }
                case "intervalCount": {
                  PreferenceCache.putInt(podcastJson.optInt("intervalCount", 0), context, "closepodcastiaainterval");
                  continue;
                }
                case "intervalMinutes": {
                  PreferenceCache.putInt(podcastJson.optInt("intervalMinutes"), context, "closepodcastiaatimeinterval");
                  continue;
                }
              }

              // any other key holds the settings of a single podcast
              JSONObject podcastSettingJson = podcastJson.optJSONObject(podcastKey);
              // A per-podcast entry is saved only when it is an object with both "ids" and
              // "settingLastUpdateTime". Other values are skipped without any error.
              if (podcastSettingJson == null ||
                    !podcastSettingJson.has("ids") || !podcastSettingJson.has("settingLastUpdateTime")) {
                continue;
              }

              Preconditions2.requireNonNull(podcastKey);
              Uninitialized.savePodcastIaaSetting(context, podcastKey, podcastSettingJson);
            }
          }
        }

        Collection<String> lastAdIgnoreInstalledAppIds = (Collection) sysInfo.component1().getLastAd().getIgnore().getAppInstalledval();
        JSONArray isCurAppInstalled = new JSONArray(lastAdIgnoreInstalledAppIds);

        // the last ad is skipped only when every listed app is installed
        boolean shouldIgnoreLastAd = false;

        try {
          // An empty ignore list leaves the flag false. Otherwise it starts as true and drops to
          // false at the first listed package that is not installed.
          if (isCurAppInstalled.length() != 0) {
            shouldIgnoreLastAd = true;

            List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            for (int i = 0; i < isCurAppInstalled.length(); i++) {
              boolean val = false;
              // The whole installed-package list is scanned for each listed ID, and a match
              // anywhere sets val.
              for (ApplicationInfo app : packages) {
                if (app.packageName.equals(isCurAppInstalled.getString(i))) {
                  val = true;
                }
              }
              if (!val) {
                shouldIgnoreLastAd = false;
                break;
              }
            }
          }

        } catch (Exception e) {
          // An error while checking packages counts as not installed, so the last ad is kept.
          shouldIgnoreLastAd = false;
        }

        if (!shouldIgnoreLastAd) {
          // The last ad is stored with its session threshold and its show-with-player flag. When
          // it is ignored, only an empty "lastad" string is written and the other two preferences
          // keep their old values.
          PreferenceCache.putString(context, "lastad", sysInfo.component1().getLastAd().toString());
          PreferenceCache.putInt(sysInfo.component1().getLastAd().getSessionThreshold(), context, "iaasessionthreshold");
          PreferenceCache.putBoolean(context, "showiaawithplayer", sysInfo.component1().getLastAd().getShowWithPlayer());
        } else {
          PreferenceCache.putString(context, "lastad", "");
        }

        AdModel ad = sysInfo.component1().getAd();

        Banner banner = ad.component1();
        // The banner flag is only ever set to true, and only when the provider matches this value.
        // The native flag is set to the result of the comparison, either true or false.
        if (Preconditions2.isEqual(banner.getProvider(), "mopub")) {
          banner.setShouldShowAd(true);
        }

        Native nativeAd = ad.component3();
        nativeAd.setShouldShowNativeAd(Preconditions2.isEqual(nativeAd.getProvider(), "mopub"));

        int sessions = sysInfo.component1().getAskRateSession();
        // A positive askRateSession wins. Otherwise a positive first session is used, and 15 is
        // the fallback. For example, 0 and 0 give 15, while 0 and 8 give 8.
        if (sessions > 0) {
          int askRateSession = sysInfo.component1().getAskRateSession();
          PreferenceCache.putInt(askRateSession, context, "askratesession");
        } else if (sysInfo.component1().getReviewPrompt().getFirstSession() <= 0) {
          PreferenceCache.putInt(15, context, "askratesession");
        } else {
          int firstSession = sysInfo.component1().getReviewPrompt().getFirstSession();
          PreferenceCache.putInt(firstSession, context, "askratesession");
        }

        String baseUrl = sysInfo.component1().getPointsClubSetting().getBaseUrl();
        Preconditions2.checkNotNull(baseUrl, "<set-?>");
        // Sets a static field, so every later use of the reward base URL reads this value.
        RewardRepository.baseUrl = baseUrl;
        result = kotlin.Unit.INSTANCE;
      } catch (Throwable failure) {
        result = kotlin.ResultKt.createFailure(failure);
      }

      // result is Unit when the whole block completed, and otherwise a failure that carries the
      // throwable.
      Throwable throwable2 = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;

      if (throwable2 != null) {
        throwable2.printStackTrace();

        GroupedCounterMap groupedCounterMap = new GroupedCounterMap(2);

        // The URL, the error text and the line of the top stack frame are added to the reporter's
        // custom keys before the "sysInfoParseError" exception is reported.
        groupedCounterMap.groups.put("url", url);
        String str = throwable2.toString();
        groupedCounterMap.groups.put("errorString", str);
        int stackTraceNumber = throwable2.getStackTrace()[0].getLineNumber();
        groupedCounterMap.groups.put("errorLine", Integer.toString(stackTraceNumber));
        Map customKeys = groupedCounterMap.groups;

        CustomKeysStore keysHolder = (CustomKeysStore) ErrorReporter.getInstance().core.controller.metadata.customKeys;
        // The keys are merged and the reference is marked changed while holding the store's lock.
        // persist then writes the keys after the lock is released.
        synchronized (keysHolder) {
          AtomicMarkableReference reference = (AtomicMarkableReference) keysHolder.reference;
          ((KeysMap) reference.getReference()).putAll(customKeys);
          reference.set((KeysMap) reference.getReference(), true);
        }
        keysHolder.persist();
        ErrorReporter.getInstance().report(new Exception("sysInfoParseError"));

        // The same three details go to a trace event, and any throwable from sending it is caught
        // and dropped.
        try {
          jsonObject.put("url", url);
          jsonObject.put("errorLine", throwable2.getStackTrace()[0].getLineNumber());
          jsonObject.put("errorString", throwable2.toString());
          MixerBoxUtils.sendTraceEvent(context, "sysInfoParseError", jsonObject);
        } catch (Throwable exception) {
          kotlin.ResultKt.createFailure(exception);
        }
      }
    }
    // These three calls run for every mode-7 success, with or without a body and whether parsing
    // worked or not.
    EventBus.getDefault().post(new BusEvent(33));
    ApiClient.initUrls((Context) this.context);
    Uninitialized.onSettingsApplied((Context) this.context, enableUninstallSurvey, forceUpdateVer, newAppVer, (Runnable) this.data);
  }
}
