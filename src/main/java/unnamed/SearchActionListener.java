/*
 * Handles editor actions for two kinds of search field, chosen by type. Type 0 serves a
 * ReplaceSongDialog and clicks its find button when the field has text. Any other type serves a
 * SearchEditText. On the main page it logs the search, records history, and opens either a
 * suggested artist's page or the search results. Elsewhere it sends the query to the searchVideo
 * API for the onboarding activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchActionListener implements TextView.OnEditorActionListener {
   /**
    * type picks the branch in onEditorAction and decides what target is cast to: 0 expects a
    * ReplaceSongDialog, and anything else expects a SearchEditText.
    */
   public int type;
   public final Object target;

   public SearchActionListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   // Walks the ContextWrapper chain down to the hosting Activity, if there is one.
   public static Activity unwrapActivity(Context context) {
      // Example: an Activity returns itself, and a wrapper around one returns it after one step. A
      // plain non-wrapper Context, or a null base, gives null.
      if (context == null) {
         return null;
      } else if (context instanceof ContextWrapper) {
         if (context instanceof Activity) {
            return (Activity) context;
         }
         return unwrapActivity(((ContextWrapper) context).getBaseContext());
      } else {
         return null;
      }
   }

   public SearchActionListener(SearchEditText searchEditText) {
      // The single-argument form selects the SearchEditText branch.
      this(searchEditText, 1);
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int type = this.type;
      boolean handled = false;
      Object target = this.target;
      switch (type) {
      case 0:
         // Reacts on key down or on an IME action with no key event, so one Enter press
         // does not submit twice.
         if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean submit;
            // The search and done IME actions submit; any other key event submits only for
            // Enter.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && event != null) {
               submit = event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            } else {
               submit = true;
            }

            if (submit) {
               ReplaceSongDialog dialog = (ReplaceSongDialog) target;
               // An empty field does nothing, so the find button is clicked only when there is
               // text.
               if (dialog.searchField.getText() != null && dialog.searchField.getText().length() > 0) {
                  dialog.findButton.performClick();
               }
            }
         }

         // Always returns false, leaving the event to default handling even after a click.
         return false;
      default:
         // 3 is the value of EditorInfo.IME_ACTION_SEARCH; any other action falls through and
         // returns false.
         if (actionId == 3) {
            // Example: a line break inside the text becomes a space, so foo, a newline, then bar
            // and a trailing space is searched as foo bar. Whitespace-only text ends up empty and
            // is not handled.
            String query = view.getText().toString().replace("\n", " ").trim();
            if (!TextUtils.isEmpty(query)) {
               SearchEditText searchEditText = (SearchEditText) target;
               MixerBoxUtils.runWhenMainPageReady(searchEditText.context);
               Context context = searchEditText.context;
               ((SearchDropDownListener) context).hideKeyboard();
               view.clearFocus();
               boolean fromMainPage = searchEditText.fromMainPage;
               if (fromMainPage) {
                  ((MainPage) context).openSearch();
               }

               if (fromMainPage) {
                  // The tag holds the chosen suggestion, if any, and is read here before it is
                  // cleared below.
                  Object tag = view.getTag();
                  AlertHelper.logEvent("doSearch", (MainPage) context);
                  JSONObject traceData = new JSONObject();

                  try {
                     traceData.put("query", query);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

                  MixerBoxUtils.sendTraceEvent(context, "PerformSearch", traceData);
                  openResult: {
                     if (tag instanceof SearchItem) {
                        SearchItem item = (SearchItem) tag;
                        boolean noArtist = TextUtils.isEmpty(item.artistId);
                        String artistId = item.artistId;
                        if (!noArtist) {
                           // A suggested artist opens its page instead of a plain search.
                           MainPage page = (MainPage) context;
                           page.fetchPlaylistWithOwner(item.ownerName, artistId, "clickArtist");
                           page.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), artistId, "dj", query).reloadIfNeeded();
                           // Leaving the block skips both saving history and running the search
                           // itself.
                           break openResult;
                        }

                        ((MainPage) context).getDatabaseHelper().saveSearchHistory(query, item.category, artistId);
                     } else {
                        ((MainPage) context).getDatabaseHelper().saveSearchHistory(query, "", "");
                     }

                     // When the MBNow setting is on, the search runs through MainPageTask3, and
                     // only if the page can navigate. Otherwise it goes to the vector search page.
                     if (SysInfoManager.loadSysInfo().getMBNowSearchSetting()) {
                        MainPage page = (MainPage) context;
                        if (page.canNavigate()) {
                           new MainPageTask3(page, query, 1).run();
                        }
                     } else {
                        ((MainPage) context).openVectorSearch(VectorType.VECTOR_SEARCH.ordinal(), "vector").search(query);
                     }
                  }

                  // Clearing the tag keeps a stale suggestion from steering the next search.
                  view.setTag(null);
                  if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                     // Any failure while building or dispatching this data is swallowed, so it
                     // never stops the search.
                     try {
                        JSONObject acpsData = new JSONObject();
                        acpsData.put("q", query);
                        acpsData.put("isInterstitialReady",
                              AdManager.getInstance(unwrapActivity(((SearchEditText) target).context)).canShowInterstitial("search"));
                        AcpsHelper.dispatch(acpsData, "search", false);
                     } catch (Exception ignored) {
                     }
                  }
               } else {
                  JSONObject traceData = new JSONObject();

                  try {
                     traceData.put("searchText", query);
                     MixerBoxUtils.sendTraceEvent(((SearchEditText) target).context, "PerformSearchOnBoardingSearch", traceData);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  // Outside the main page the context must be a SearchOnboardingActivity.
                  SearchOnboardingActivity activity = (SearchOnboardingActivity) context;
                  activity.showProgressBar();
                  String prefix = ApiClient.apiPathPrefix;
                  // The query is URL-encoded with Uri.encode and the request asks for 50 results
                  // in the Music category; ResponseHandler2 receives the response.
                  ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("searchVideo") + "&q=" + Uri.encode(query) + "&limit=50&category=Music",
                        new ResponseHandler2(this, context, activity, 13));
                  int length = query.length();
                  // Moves the cursor of the activity's search field to the trimmed query's length.
                  activity.searchEditText.setSelection(length);
               }

               // Only a non-empty query sent with the search action reports the event as handled.
               handled = true;
            }
         }

         return handled;
      }
   }
}
