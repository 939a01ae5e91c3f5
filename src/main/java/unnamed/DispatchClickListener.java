/*
 * Routes a click to one of many screens by an integer type code fixed at construction, so one
 * listener class serves many views. Each branch casts the stored target to the class that branch
 * expects and calls into it: opening a file picker, toggling web dark mode, navigating, scrolling,
 * subscribing, playing radio, handling search suggestions and loading social feed pages. Cases 5
 * and 7 send trace events inside try blocks whose exceptions are ignored, so a failed trace does
 * not undo the action taken before it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.onboarding.NewOnboardingActivity;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class DispatchClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values 0 to 16 other than 3 have their own case, and every
    * other value runs the default social-feed branch.
    */
   public final int type;
   /**
    * Cast per branch to the class that type expects, so the pair given to the constructor must
    * match or onClick throws ClassCastException; only case 11 accepts null.
    */
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            ((BackupLibraryFragment) this.target).launchFilePicker();
            return;
         case 1: {
            SearchFragment searchFragment = (SearchFragment) this.target;
            DjContentBinding binding = searchFragment.binding;
            ((WebView) binding.webView).evaluateJavascript("toggleDarkMode(true);", null);
            return;
         }
         case 2: {
            MailboxFragment fragment = (MailboxFragment) this.target;
            FragmentActivity activity = fragment.getActivity();
            DelegatingWebViewClient delegationListener = new DelegatingWebViewClient(fragment, 1);
            Navigator2.navigate(activity, delegationListener, true);
            return;
         }
         case 4: {
            GenreFragment genreFragment = (GenreFragment) this.target;
            AbsListView listView = genreFragment.listView;
            if (listView != null) {
               // Scrolls back to the first row, then calls refreshIfAtTop; nothing happens while
               // the list view is still null.
               listView.smoothScrollToPositionFromTop(0, 0);
               genreFragment.refreshIfAtTop();
            }
            return;
         }
         case 5: {
            SubscribeEmailFragment fragment = (SubscribeEmailFragment) this.target;
            // Picks the source label: "setting" stays "setting", any other source is kept when the
            // fragment is initialized, and otherwise it becomes "randomPop"; for example
            // fromSource "player" with initialized false gives "randomPop".
            String fromSystemPlayer = !fragment.fromSource.equals("setting") ? fragment.initialized ? fragment.fromSource : "randomPop" : "setting";
            // The email is read from the binding's second view as an EditText.
            fragment.viewModel.subscribe(((EditText) fragment.binding.second).getText().toString(), "subscriptionPage", fromSystemPlayer);

            try {
               JSONObject jsonParamsObjPool = new JSONObject();
               jsonParamsObjPool.put("action", "subscribe");
               jsonParamsObjPool.put("from", fragment.fromSource);
               // The trace reports the raw fromSource, not the label chosen above.
               MixerBoxUtils.sendTraceEvent(fragment.requireActivity(), "EMSSubscriptionPage", jsonParamsObjPool);
            } catch (Exception e) {
            }
            return;
         }
         case 6: {
            RadioFragment fragment = (RadioFragment) this.target;
            // With no pending data the whole page is loaded for the current tab; otherwise the
            // held data goes straight to loadFeed.
            if (fragment.pendingData == null) {
               fragment.loadPageData(fragment.tabType);
            } else {
               if (fragment.tabType.equals("Home")) {
                  // On the Home tab the held data is replaced with recommendations before loading.
                  fragment.pendingData = MixerBoxUtils.getRecommendationsJson(fragment.getActivity());
               }

               fragment.loadFeed(fragment.tabType, "pageFragment", fragment.pendingData);
            }
            return;
         }
         case 7: {
            RadioStationFragment fragment = (RadioStationFragment) this.target;

            try {
               // A .pls address is fetched over the network and handled by RadioInfoCallback, with
               // the progress indicator shown while waiting; the cast assumes the host activity is
               // MainPage.
               if (fragment.description.endsWith(".pls")) {
                  ((MainPage) fragment.getActivity()).setProgressVisible(true);
                  String url = fragment.description;
                  FragmentActivity activity = fragment.getActivity();
                  ApiClient.enqueueGetWithListener(url, new RadioInfoCallback(fragment, activity, 1));
               } else {
                  // Any other description is played directly as a one-item radio playlist posted
                  // on the default EventBus.
                  ArrayList list = new ArrayList<>();
                  list.add(new SongItem(0, fragment.radioId, fragment.radioTitle, MusicSource.MUSIC_SOURCE_RADIO.ordinal(), "0", fragment.description, fragment.emptyText));
                  EventBus.getDefault().post(new PlaylistPlayEvent(list, null, 0, 0, true));
               }
            } catch (Exception e) {
               // The toast is shown only while the fragment is still attached to an activity; the
               // error is reported either way.
               if (fragment.getActivity() != null) {
                  MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later), 1);
               }

               ErrorReporter.getInstance().report(e);
            }

            // The playRadio trace is sent after either branch, even when starting playback failed.
            JSONObject jsonParamsObjPool = new JSONObject();

            try {
               jsonParamsObjPool.put("radioTitle", fragment.radioTitle);
               jsonParamsObjPool.put("radioId", fragment.radioId);
               MixerBoxUtils.sendTraceEvent(fragment.getActivity(), "playRadio", jsonParamsObjPool);
            } catch (Exception e) {
            }
            return;
         }
         case 8:
            // Only playlists read from the content resolver post bus event 25; other sources
            // ignore the click.
            if (((SongFragment) this.target).playlist.source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
               EventBus.getDefault().post(new BusEvent(25));
            }
            return;
         case 9: {
            ZoomableImageDialogFragment fragment = (ZoomableImageDialogFragment) this.target;
            fragment.dismiss();
            return;
         }
         case 10: {
            PopInfoView popInfoView = (PopInfoView) this.target;
            // Clears the shown flag before the hide animation starts.
            popInfoView.alertShown = false;
            popInfoView.startHideAnimation();
            return;
         }
         case 11: {
            Runnable runnable = (Runnable) this.target;
            // A null runnable makes the click a no-op.
            if (runnable != null) {
               runnable.run();
            }
            return;
         }
         case 12: {
            NewOnboardingActivity activity = (NewOnboardingActivity) this.target;
            MixerBoxUtils.sendTraceEvent(activity, "ClickStartInOnBoardingPage", null);
            // Shows a loading label on the main button, records that onboarding was shown, then
            // starts login with the activity's extras and their isLogIn flag.
            activity.binding.mainCta.setText(activity.getResources().getString(R.string.dialog_loading) + "...");
            PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
            MixerBoxUtils.startLoginActivity(activity, activity.extras.getBoolean("isLogIn"), activity.extras);
            return;
         }
         case 13: {
            SearchOnboardingActivity activity = (SearchOnboardingActivity) this.target;
            // Clears the query, moves focus from the field to its layout, hides the keyboard and
            // rebuilds the grid.
            activity.searchEditText.setText("");
            activity.searchLayout.requestFocus();
            activity.hideKeyboard();
            activity.setupGridLayout();
            return;
         }
         case 14: {
            SearchSuggestionAdapter adapter = (SearchSuggestionAdapter) this.target;
            // The clicked view's tag must hold the item's position as an Integer.
            SearchItem item = adapter.getItem((Integer) view.getTag());
            if (item != null) {
               if (item.clearHistory) {
                  Context context = adapter.context;
                  if (context instanceof MainPage) {
                     // History rows are deleted only when the host is MainPage and its database is
                     // open; null clauses delete every row.
                     SQLiteDatabase database = ((MainPage) context).getDatabaseHelper().database;
                     if (database.isOpen()) {
                        database.delete("tableSearchHistory", null, null);
                     }
                  }

                  // Filtering with an empty string refreshes the suggestions after the history is
                  // cleared.
                  adapter.suggestionFilter.filter("");
               } else if (adapter.searchEditText != null) {
                  String txt = item.text;
                  adapter.searchEditText.setText(txt);
                  // Puts the cursor after the inserted text, for example at 5 for "hello".
                  adapter.searchEditText.setSelection(txt.length());
               }
            }
            return;
         }
         case 15: {
            SearchEditText searchEditText = (SearchEditText) this.target;
            searchEditText.setText("");
            searchEditText.requestFocus();
            return;
         }
         case 16: {
            FeedPresenter presenter = (FeedPresenter) this.target;
            // Nothing happens while the presenter has no post data.
            if (!presenter.postData.isEmpty()) {
               SocialPostFragment fragment = SocialPostFragment.newInstance(presenter.postData);
               presenter.mainPage.replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
            }
            return;
         }
         default: {
            SocialPostFragment fragment = (SocialPostFragment) this.target;
            // The loading indicator is shown before the request so it stays visible while the next
            // page is fetched.
            fragment.loadMoreHelper.showLoading();
            String url = ApiClient.buildSocialFeedUrl(fragment.postJson);
            MainPage mainPage = fragment.mainPage;
            ApiClient.enqueueGetWithListener(url, new SocialFeedPageCallback(fragment, mainPage, false, 0));
            return;
         }
      }
   }

   /**
    * Arguments run target first, type second.
    */
   public DispatchClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}
