/*
 * Runnable that performs one of several fragment UI updates, chosen by an integer type fixed at
 * construction. Most types push fragment.items to the adapter, toggle the swipe-refresh spinner,
 * notify the adapter or call refreshItems. Type 0 also rebuilds the continue-play carousel from
 * the stored "lastplayednplaylist" JSON history, then adds the recently played carousel and
 * refreshes the adapter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistUpdateTask implements Runnable {
   public final RadioFragment fragment;
   public final int type;

   public PlaylistUpdateTask(RadioFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int type = this.type;
      RadioFragment fragment = this.fragment;
      switch(type) {
         case 0:
            RecentlyPlayedHelper.getInstance();
            Context context = fragment.getActivity();
            ArrayList items = fragment.items;
            // With no activity the carousel rebuild is skipped, but the recently played call below
            // still runs with the same activity lookup.
            if (context != null) {
               Iterator iterator = items.iterator();

               CarouselItem2 carousel;
               // Finds the first CarouselItem2 whose continue-play flag is set; carousel stays
               // null if no item matches.
               while(true) {
                  if (iterator.hasNext()) {
                     Object next = iterator.next();
                     if (!(next instanceof CarouselItem2)) {
                        continue;
                     }

                     CarouselItem2 candidate = (CarouselItem2)next;
                     if (!candidate.getContinuePlay()) {
                        continue;
                     }

                     carousel = candidate;
                     break;
                  }

                  carousel = null;
                  break;
               }

               try {
                  JSONArray stored = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
                  JSONArray playlists = new JSONArray();
                  JSONArray history = stored;
                  // A missing preference counts as an empty history, which gives a carousel with
                  // no items.
                  if (stored == null) {
                     history = new JSONArray();
                  }

                  // Walks from the last stored entry to the first, so a history of [a, b, c] lists
                  // c, b, a.
                  for(int i = history.length() - 1; i >= 0; --i) {
                     // Each history entry is itself a JSON string; a malformed one throws
                     // JSONException and abandons the whole rebuild.
                     PlaylistItem playlist = new PlaylistItem(new JSONObject(history.getString(i)));
                     playlist.enableContinuePlay();
                     JSONObject json = playlist.toUiJson();
                     // subText is forced to empty on every card, whatever toUiJson produced.
                     json.put("subText", "");
                     playlists.put(json);
                  }

                  JSONObject carouselJson = new JSONObject();
                  carouselJson.put("title", context.getResources().getString(R.string.recently_played_playlists));
                  carouselJson.put("items", playlists);
                  carouselJson.put("continuePlay", true);
                  carouselJson.put("type", "carousel");
                  // The JSON is built even when no carousel matched, but it is stored only when
                  // one did.
                  if (carousel != null) {
                     carousel.data = carouselJson;
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

            RecentlyPlayedHelper.getInstance();
            RecentlyPlayedHelper.addRecentlyPlayedCarousel(fragment.getActivity(), fragment.items);
            fragment.adapter.setItems(fragment.items);
            return;
         case 1:
            fragment.adapter.setItems(fragment.items);
            return;
         case 2:
            // Types 2, 6 and 9 show the refresh spinner, and type 8 hides it.
            fragment.swipeRefresh.setRefreshing(true);
            return;
         case 3:
            fragment.adapter.setItems(fragment.items);
            return;
         case 4:
            fragment.adapter.notifyDataSetChanged();
            return;
         case 5:
            fragment.adapter.setItems(fragment.items);
            return;
         case 6:
            fragment.swipeRefresh.setRefreshing(true);
            return;
         case 7:
            fragment.adapter.setItems(fragment.items);
            return;
         case 8:
            fragment.swipeRefresh.setRefreshing(false);
            return;
         case 9:
            fragment.swipeRefresh.setRefreshing(true);
            return;
         case 10:
            // This is the only case that tolerates a null adapter; the others use it directly.
            ListAdapter2 adapter = fragment.adapter;
            if (adapter != null) {
               adapter.setItems(fragment.items);
            }

            return;
         case 11:
            fragment.adapter.setItems(fragment.items);
            return;
         case 12:
            fragment.adapter.setItems(fragment.items);
            return;
         case 13:
            fragment.adapter.setItems(fragment.items);
            return;
         case 14:
            fragment.refreshItems();
            return;
         case 15:
            fragment.refreshItems();
            return;
         // Types 14 and 15 and any value not listed all call refreshItems.
         default:
            fragment.refreshItems();
      }
   }
}
