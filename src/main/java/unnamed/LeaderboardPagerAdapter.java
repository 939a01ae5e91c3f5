/*
 * Feeds a ViewPager three prebuilt vertical RecyclerView pages (hot, new and personal), each
 * backed by its own HomeGridAdapter and item list. The constructor also sizes the pager to the
 * screen height left after the bottom tabs, action bar, page tabs and status bar. Pages are built
 * once and reused: instantiateItem adds the same view back, and destroyItem only detaches it.
 * Titles and positions come from the ordinals of LeaderboardPage.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class LeaderboardPagerAdapter extends PagerAdapter {
   public final View view;
   public final Context context;
   public HomeGridAdapter hotAdapter;
   public HomeGridAdapter newAdapter;
   public HomeGridAdapter personalAdapter;
   public RecyclerView pageHot = null;
   public RecyclerView pageNew = null;
   public RecyclerView pagePersonal = null;
   /**
    * These lists are handed to the page adapters at construction, so changes made to these same
    * list objects are what the adapters see.
    */
   public final ArrayList hotItems = new ArrayList();
   public final ArrayList newItems = new ArrayList();
   public final ArrayList personalItems = new ArrayList();

   public LeaderboardPagerAdapter(FragmentActivity activity, ViewPager pager, ObservableListView listView) {
      this.context = activity;
      this.view = listView;
      // Looks up the platform status bar height by resource name; an identifier of 0 means it was
      // not found, and the height is then taken as 0.
      int statusBarHeight = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (statusBarHeight > 0) {
         statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeight);
      } else {
         statusBarHeight = 0;
      }

      ViewGroup.LayoutParams pagerParams = pager.getLayoutParams();
      int tabHeight = (int)activity.getResources().getDimension(R.dimen.mainpage_tab_height);
      // Example: a 1920 px screen with 150 px tabs, a 168 px action bar, 120 px page tabs and a 72
      // px status bar gives the pager 1920 - 150 - 168 - 120 - 72 = 1410 px.
      pagerParams.height = MixerBoxUtils.getScreenHeight(activity) - (int)activity.getResources().getDimension(R.dimen.tabs_height) - MixerBoxUtils.getActionBarHeight(activity) - tabHeight - statusBarHeight;
      pager.setLayoutParams(pagerParams);
      this.pageHot = new RecyclerView(activity);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from the
      // content.
      ViewGroup.LayoutParams pageParams = new ViewGroup.LayoutParams(-1, -2);
      this.pageHot.setLayoutParams(pageParams);
      this.hotAdapter = new HomeGridAdapter(activity, 1, this.hotItems);
      this.pageHot.setAdapter(this.hotAdapter);
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      this.pageHot.setLayoutManager(layoutManager);
      this.pageNew = new RecyclerView(activity);
      pageParams = new ViewGroup.LayoutParams(-1, -2);
      this.pageNew.setLayoutParams(pageParams);
      this.newAdapter = new HomeGridAdapter(activity, 1, this.newItems);
      this.pageNew.setAdapter(this.newAdapter);
      layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      this.pageNew.setLayoutManager(layoutManager);
      this.pagePersonal = new RecyclerView(activity);
      // Unlike the other two pages, this one uses RecyclerView layout params that match the parent
      // in both directions.
      RecyclerView.LayoutParams personalParams = new RecyclerView.LayoutParams(-1, -1);
      this.pagePersonal.setLayoutParams(personalParams);
      this.personalAdapter = new HomeGridAdapter(activity, 1, this.personalItems);
      this.pagePersonal.setAdapter(this.personalAdapter);
      layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      this.pagePersonal.setLayoutManager(layoutManager);
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      String title;
      if (position == LeaderboardPage.LEADERBOARD_PAGE_HOT.ordinal()) {
         title = this.context.getString(R.string.popular_ranking);
      } else if (position == LeaderboardPage.LEADERBOARD_PAGE_NEW.ordinal()) {
         title = this.context.getString(R.string.new_ranking);
      } else if (position == LeaderboardPage.LEADERBOARD_PAGE_PERSONAL.ordinal()) {
         title = this.context.getString(R.string.personal_ranking);
      } else {
         title = "";
      }

      // Positions outside the three pages get an empty title before spacing.
      return MixerBoxUtils.spaceOutText(title);
   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      RecyclerView page;
      if (position == LeaderboardPage.LEADERBOARD_PAGE_HOT.ordinal()) {
         page = this.pageHot;
      } else if (position == LeaderboardPage.LEADERBOARD_PAGE_NEW.ordinal()) {
         page = this.pageNew;
      } else if (position == LeaderboardPage.LEADERBOARD_PAGE_PERSONAL.ordinal()) {
         page = this.pagePersonal;
      } else {
         page = null;
      }

      // Adds the cached page rather than a new one, so each page keeps its adapter and items
      // across paging.
      container.addView(page);
      return page;
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      // Only detaches the view; its field still holds the page for the next instantiateItem.
      container.removeView((View)object);
   }

   @Override
   public final int getCount() {
      return LeaderboardPage.values().length;
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as the key, so an identity comparison is
      // enough.
      return object == view;
   }
}
