/*
 * ViewPager adapter for the podcast screen whose popular page is one list view, created up front.
 * The constructor wires that list to adapter, to the main page's toolbar scroll controller and to
 * an item-click dispatcher. loadDiscoverPage queues a discover-page API request and then calls
 * rebuildItems. rebuildItems builds the local section: followed shows as a carousel, the latest
 * episode-history row, and the queued items under a header (at most three), plus empty-state rows.
 * The result goes to topAdapter. The page count is one less than the number of PodcastPageType
 * values.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PodcastPagerAdapter extends PagerAdapter {
   /**
    * This is the adapter set on listView; topAdapter receives the output of rebuildItems.
    */
   public ListAdapter2 adapter;
   public final MainPage mainPage;
   public final MyPodcastFragment host;
   public final ProgressBar loadingBar;
   public ObservableListView listView = null;
   public final int pageCounts;
   /**
    * Whether this is empty decides if loadDiscoverPage shows loadingBar.
    */
   public final ArrayList topItems = new ArrayList<>();
   /**
    * Reused list that rebuildItems clears and refills, then submits; the same instance is passed
    * every time.
    */
   public final ArrayList listItems = new ArrayList<>();
   public ListAdapter2 topAdapter;

   public PodcastPagerAdapter(MyPodcastFragment host, MainPage mainPage, boolean flag, ProgressBar loadingBar) {
      this.host = host;
      this.mainPage = mainPage;
      String tag;
      // An empty current fragment name falls back to this class's name, so both adapters get a
      // non-empty tag.
      if (mainPage.pageState.getCurrentFragmentName().isEmpty()) {
         tag = PodcastPagerAdapter.class.getName();
      } else {
         tag = mainPage.pageState.getCurrentFragmentName();
      }

      this.topAdapter = new ListAdapter2(tag);
      this.adapter = new ListAdapter2(tag);
      this.listView = new ObservableListView(mainPage);
      this.listView.setDivider(null);
      // -1 is MATCH_PARENT, for both width and height.
      this.listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      // Lets the list pass its scroll deltas to nested-scrolling parents.
      ViewCompat.setNestedScrollingEnabled(this.listView, true);
      View footer = MixerBoxUtils.createSpacerView(mainPage);
      // The footer is added before setAdapter, which older Android releases require for ListView
      // footers.
      if (footer != null) {
         this.listView.addFooterView(footer);
      }

      this.listView.setAdapter(this.adapter);
      // The same toolbar scroll controller receives both scroll events and touch-end events from
      // this list.
      this.listView.setOnScrollListener(mainPage.toolbarScrollController);
      this.listView.setOnTouchEndListener(mainPage.toolbarScrollController);
      this.listView.setOnItemClickListener(new ItemClickDispatcher(this, 2));
      // One PodcastPageType value is left out of the count; for example, three values give two
      // pages.
      this.pageCounts = PodcastPageType.values().length - 1;
      this.loadingBar = loadingBar;
   }

   public final DividerItem buildSavedEpisodesHeader() {
      MainPage mainPage = this.mainPage;
      JSONObject header = new JSONObject();

      try {
         header.put("type", "divider");
         header.put("title", mainPage.getResources().getString(R.string.podcast_tab_save_episode_title));
         // The More link appears only with more than three queued items, because rebuildItems
         // shows at most three.
         if (mainPage.pageState.queueItems.size() > 3) {
            JSONObject link = new JSONObject();
            link.put("type", "button");
            link.put("action", "local_api");
            JSONObject apiInfo = new JSONObject();
            apiInfo.put("funcName", "setSavedEpisodes");
            link.put("apiInfo", apiInfo);
            JSONObject more = new JSONObject();
            more.put("text", mainPage.getResources().getString(R.string.more));
            more.put("link", link);
            header.put("more", more);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      DividerItem divider = new DividerItem(header, mainPage);
      divider.showHeader = false;
      return divider;
   }

   public final void loadDiscoverPage() {
      // The spinner is shown only while topItems is empty; once it has items, later calls leave
      // the spinner as it is.
      if (this.topItems.size() == 0) {
         this.loadingBar.setVisibility(View.VISIBLE);
      }

      StringBuilder url = new StringBuilder();
      url.append(ApiClient.buildApiUrl("podcast/getPodcastDiscoverPage"));
      url.append("&type=page");
      // rebuildItems runs right after the request is queued and reads only the database and page
      // state, not the response.
      ApiClient.enqueueGetWithListener(url.toString(), new ApiResponseHandler(this, this.mainPage, 24));
      this.rebuildItems();
   }

   public final void rebuildItems() {
      ArrayList items = this.listItems;
      // Clearing first makes each call a full rebuild, so repeated calls never duplicate rows.
      items.clear();
      MainPage mainPage = this.mainPage;
      JSONArray subscribed = mainPage.getDatabaseHelper().getSubscribedPodcasts();
      if (subscribed.length() > 0) {
         JSONObject carousel = new JSONObject();

         try {
            carousel.put("items", subscribed);
            carousel.put("title", mainPage.getResources().getString(R.string.podcast_tab_follow_shows_title));
            if (subscribed.length() > 0) {
               JSONObject link = new JSONObject();
               link.put("type", "button");
               link.put("action", "local_api");
               JSONObject apiInfo = new JSONObject();
               apiInfo.put("funcName", "setSubscribedPodcast");
               link.put("apiInfo", apiInfo);
               JSONObject more = new JSONObject();
               more.put("text", mainPage.getResources().getString(R.string.more));
               more.put("link", link);
               carousel.put("more", more);
            }

            items.add(new CarouselItem2(carousel, mainPage));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // The history section needs a positive history count and an open database; a closed database
      // leaves episode null and skips the section.
      if (mainPage.getDatabaseHelper().getEpisodeHistoryCount() > 0) {
         SQLiteDatabase database = mainPage.getDatabaseHelper().database;
         JSONObject episode = null;
         if (database.isOpen()) {
            // Columns are read by position, so a change to the table's column order breaks this
            // mapping.
            Cursor cursor = database.rawQuery("SELECT * FROM tableEpisodeHistory", null);
            if (cursor.getCount() > 0) {
               // The last row is the most recently played episode
               cursor.moveToLast();
               episode = new JSONObject();

               try {
                  episode.put("episode_id", cursor.getString(1));
                  episode.put("title", cursor.getString(3));
                  episode.put("publisher", cursor.getString(2));
                  episode.put("duration", cursor.getInt(4));
                  episode.put("published_at", cursor.getString(5));
                  episode.put("playback_url", cursor.getString(8));
                  episode.put("image_url", cursor.getString(9));
                  episode.put("download_enabled", cursor.getInt(10) == 1);
                  episode.put("download_url", cursor.getString(11));
                  episode.put("source", cursor.getString(6));
                  episode.put("show_id", cursor.getString(12));
                  episode.put("isFromMb", cursor.getInt(13) == 1);
                  episode.put("mb_show_id", cursor.getString(14));
                  episode.put("show_title", cursor.getString(15));
                  episode.put("postId", cursor.getString(16));
                  episode.put("redirectFrom", "recentlyplay");
               } catch (Exception e) {
                  // keep the fields read so far
               }

               cursor.close();
            } else {
               cursor.close();
            }
         }

         if (episode != null) {
            JSONObject header = new JSONObject();

            try {
               header.put("type", "divider");
               header.put("title", mainPage.getResources().getString(R.string.recently_played));
               // The History link appears only with more than one entry, since the latest entry is
               // already shown below.
               if (mainPage.getDatabaseHelper().getEpisodeHistoryCount() > 1) {
                  JSONObject link = new JSONObject();
                  link.put("type", "button");
                  link.put("action", "local_api");
                  JSONObject apiInfo = new JSONObject();
                  apiInfo.put("funcName", "setEpisodeHistory");
                  link.put("apiInfo", apiInfo);
                  JSONObject more = new JSONObject();
                  more.put("text", mainPage.getResources().getString(R.string.history));
                  more.put("link", link);
                  header.put("more", more);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

            DividerItem divider = new DividerItem(header, mainPage);
            divider.showHeader = false;
            items.add(divider);
            EpisodeItem2 episodeItem = EpisodeItem2.fromJson(mainPage, episode);
            episodeItem.isRecentlyPlayed = true;
            episodeItem.showDivider = true;
            items.add(episodeItem);
         }
      }

      MyPodcastFragment host = this.host;
      // The queue size picks one of three cases. No queued items gives an empty-state row, with
      // state 2 if no shows are followed either. One or two items give the header and all of them;
      // three or more give the header and the first three. For example, five queued items and no
      // followed shows give the header, items 0 to 2, then an empty-state row with state 1.
      if (mainPage.pageState.queueItems.size() == 0) {
         EmptyStateItem emptyState = new EmptyStateItem(mainPage);
         if (subscribed.length() == 0) {
            emptyState.state = 2;
         }

         items.add(emptyState);
      } else if (mainPage.pageState.queueItems.size() < 3) {
         items.add(this.buildSavedEpisodesHeader());
         items.addAll(mainPage.pageState.queueItems);
         if (subscribed.length() == 0) {
            EmptyStateItem emptyState = new EmptyStateItem(mainPage);
            emptyState.state = 1;
            items.add(emptyState);
         }
      } else {
         items.add(this.buildSavedEpisodesHeader());
         // subList is a view of the queue; addAll copies its three elements into items.
         items.addAll(mainPage.pageState.queueItems.subList(0, 3));
         if (subscribed.length() == 0) {
            EmptyStateItem emptyState = new EmptyStateItem(mainPage);
            emptyState.state = 1;
            items.add(emptyState);
         }
      }

      // The result goes to topAdapter, not to adapter, which is the one set on listView.
      this.topAdapter.submitList(items);
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      // Only View page objects are removed; anything else, null included, is ignored.
      if (object instanceof View) {
         container.removeView((View)object);
      }
   }

   @Override
   public final int getCount() {
      return this.pageCounts;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      // Position indexes PodcastPageType values, so the ordinal equals the position; only 0 and 1
      // have titles, and any other position returns null.
      switch (PodcastPageType.values()[position].ordinal()) {
         case 0:
            return this.mainPage.getResources().getString(R.string.podcast_tab_popular_page_title);
         case 1:
            return this.mainPage.getResources().getString(R.string.podcast_tab_my_page_title);
         default:
            return null;
      }
   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      // The popular page returns the single shared listView, so it must be destroyed before it is
      // added again, because a view can have only one parent.
      switch (PodcastPageType.values()[position]) {
         case PODCAST_PAGE_POPULAR:
            container.addView(this.listView);
            return this.listView;
         case PODCAST_PAGE_FAV_EPISODES:
            container.addView(null);
            return null;
         default:
            return instantiateItem((View)container, position);
      }
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      // A page matches only when the object is that same view, so a null object never matches.
      return object instanceof View && view == object;
   }
}
