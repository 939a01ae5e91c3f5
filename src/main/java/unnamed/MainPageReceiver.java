/*
 * Broadcast receiver bound to one MainPage, whose type picks the handling. Type 0 applies playlist
 * sync results from the intent extras. Type 1 handles an updateSysInfo action: it first reconciles
 * local login state with the system info, then refreshes push tags, ads, search suggestions,
 * banner data and player state. Any other type refreshes the mailbox badge. Each branch reads and
 * writes the page's fields and PreferenceCache directly.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;


import java.util.Calendar;
import java.util.HashMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class MainPageReceiver extends BroadcastReceiver {
   public static final int DEFAULT_TYPE = 0;
   public final int type;
   public final MainPage page;

   @Override
   public final void onReceive(Context context, Intent intent) {
      MainPage page = this.page;
      switch (this.type) {
         case 0: {
            Bundle extras = intent.getExtras();
            // Nothing happens unless a success flag is present. True with a playlistMapping
            // applies the mapping, true without one does nothing, and false reports a failure.
            if (extras != null && extras.containsKey("success")) {
               if (extras.getBoolean("success")) {
                  if (extras.containsKey("playlistMapping")) {
                     // The mapping extra is cast to HashMap, so an extra of another type throws
                     // ClassCastException here.
                     page.applySyncedPlaylistIds((HashMap)extras.get("playlistMapping"));
                  }
               } else {
                  page.handleSyncFailure();
               }
            }
            return;
         }
         case 1:
            // Type 1 acts only on this action and ignores all others.
            if (intent.getAction().equals("updateSysInfo")) {
               // When system info disables local login, a user logged in locally is logged out:
               // the three login flags are cleared, the view model and page state are reset, the
               // HTTP client is rebuilt as logged out, and the page runs its back action.
               if (SysInfoManager.loadSysInfo().getDisableLocalLogin()) {
                  if (PreferenceCache.getBoolean(page, "keyislocallogin", false)) {
                     page.getClass();
                     PreferenceCache.putBoolean(page, "keyisfacebooklogin", false);
                     PreferenceCache.putBoolean(page, "islogin", false);
                     PreferenceCache.putBoolean(page, "keyislocallogin", false);
                     page.mainViewModel.isLoggedIn = false;
                     page.pageState.loaded = false;
                     ApiClient.resetHttpClient(false);
                     page.handleBackAction();
                  }
               } else if (!page.mainViewModel.isLoggedIn) {
                  PreferenceCache.putBoolean(page, "keyisfacebooklogin", false);
                  PreferenceCache.putBoolean(page, "islogin", true);
                  PreferenceCache.putBoolean(page, "keyislocallogin", true);
                  page.mainViewModel.isLoggedIn = true;
                  page.pageState.loaded = true;
                  ApiClient.resetHttpClient(true);
                  PreferenceCache.putBoolean(page, "hassyncdatafromdb", false);
                  MixerBoxUtils.fetchMyInfo(page, false);
                  ThreadPools.execute(() -> SyncManager.getInstance(page).startSync(false));
               }

               // Records the current time as the moment of the last system info update.
               PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lastupdatesysinfo", context);
               ((MyApplication)page.getApplicationContext()).sessionId = SysInfoManager.loadSysInfo().getGroupId();

               // Reads the OneSignal device state; before OneSignal.initWithContext there is none.
               com.onesignal.x.getDeviceState();

               String userId = PreferenceCache.getStringOrDefault(MyApplication.instance, "userid", "");
               // An empty user id skips setExternalUserId.
               if (!userId.isEmpty()) {
                  com.onesignal.x.setExternalUserId(userId);
               }

               try {
                  // A failure while building or sending the tags is ignored, yet
                  // hassentonesignaltag is still set to true below.
                  JSONObject tags = new JSONObject();
                  tags.put("groupId", ((MyApplication)page.getApplicationContext()).sessionId);
                  tags.put("appId", "lanmevia.mb32");
                  com.onesignal.x.sendTags(tags);
               } catch (Exception e) {
               }

               PreferenceCache.putBoolean(page, "hassentonesignaltag", true);
               page.autoCompleteApi = SysInfoManager.loadSysInfo().getSearchAutoCompleteApi();
               page.isLoading = SysInfoManager.loadSysInfo().getAd().getBanner().getShowWithPlayer();
               page.updateAdVisibility();
               // The adapter takes the autocomplete URL only when it is non-empty; a null or empty
               // value keeps the adapter's previous one.
               if (page.searchAdapter != null) {
                  String query = page.autoCompleteApi;
                  if (query != null && query.length() > 0) {
                     SearchSuggestionAdapter adapter = page.searchAdapter;
                     adapter.suggestionFilter.suggestUrl = page.autoCompleteApi;
                  }
               }

               page.preloadNativeAd();
               page.preloadBackfillBanner();
               // The restore reminder defaults to on when the preference has never been written.
               if (PreferenceCache.getBoolean(page, "shouldremindrestore", true)) {
                  page.showRestoreDialogIfNeeded(false);
               }

               MainViewModel validator = page.mainViewModel;
               if (SysInfoManager.loadSysInfo().getEmsDialogTriggerTimeInterval() != 0) {
                  SysInfoManager.loadSysInfo().getEmsDialogTriggerTimeInterval();
               }

               validator.getClass();
               MainViewModel emsHelper = page.mainViewModel;
               emsHelper.getClass();
               String emsEmbeddedImage = SysInfoManager.loadSysInfo().getEmsEmbeddedImage();
               // A missing or empty value skips the banner. A parse failure is swallowed and leaves
               // embeddedBanner as it was.
               if (emsEmbeddedImage != null && !emsEmbeddedImage.isEmpty()) {
                  try {
                     emsHelper.embeddedBanner = new JSONObject(emsEmbeddedImage);
                     emsHelper.embeddedBanner.put("type", "banner");
                     emsHelper.embeddedBanner.optDouble("displayProbability", 1.0);
                  } catch (Exception e) {
                  }
               }

               boolean initialized = MyApplication.initialized;
               page.checkInAppAd();
               Handler handler = new Handler();
               // Schedules DeferredTask3 with mode 6 one second later, on a Handler tied to the
               // looper of the thread running onReceive.
               handler.postDelayed(new DeferredTask3(6, this, context, handler), 1000L);
               MusicServiceBinder controller = page.playerController;
               if (controller != null) {
                  MusicServiceBinder binder = controller.service.binder;
                  if (binder != null) {
                     String[] labels = WindowMusicService.RESOLUTION_LABELS;
                     binder.service.getClass();
                  }
               }

               // Rebuilds the HTTP client again, using the login state left by the branches above.
               ApiClient.resetHttpClient(page.mainViewModel.isLoggedIn);
               // Set last, after all of the updates above have run.
               page.sysInfoLoaded = true;
            }
            return;
         default:
            // Any type other than 0 and 1 only refreshes the mailbox badge.
            page.updateMailboxBadge();
      }

   }

   public MainPageReceiver(int type, MainPage page) {
      this.type = type;
      this.page = page;
   }
}
