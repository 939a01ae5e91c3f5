/*
 * A list page that fetches a page of rows from the server, turns each JSON entry into a ListItem
 * in items, and keeps those rows in step with events from the EventBus. loadFeed and loadPageData
 * build the request URL and hand the answer to a callback object; if the fragment has no activity
 * yet, the call is parked in pendingLoad and replayed in onViewCreated. replaceItems and
 * appendItems rebuild items on the main thread and then run a RadioFragmentTask. Bus events arrive
 * only between onStart and onStop, on a background thread, and view changes are sent through
 * runOnUiThread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioFragment extends BaseListFragment implements ListScrollCallbacks {
    /**
     * tabType selects the special cases ("Library", "Home", "radio") and is compared with equals,
     * so it must be set before items load or events arrive; listKey picks the empty-state text and
     * userName fills its hint.
     */
    public String tabType, pendingTitle, listKey, userName;
    /**
     * orderItems makes replaceItems stamp each entry with its index as "order"; loaded turns true
     * on replaceItems and, with an empty adapter, decides whether the default background shows;
     * showHeader false adds an action bar spacer above the list.
     */
    public boolean orderItems, loaded, showHeader;
    public ListAdapter2 adapter;
    public ObservableListView listView;
    /** A load asked for before the page was attached (MainPage opens a page and loads it at once); runs on attach. */
    public Runnable pendingLoad;
    public View rootView , defaultBg;
    public TextView updateButton, emptyTitle, emptyMessage;
    public CustomSwipeToRefresh swipeRefresh;
    public View emptyContent, emptySearch;
    public ToolbarScrollController scrollController = null;
    public VisibilityController visibilityController;
    /**
     * extraParams are added to loadPageData's URL as query pairs, except the "page" key.
     */
    public JSONObject extraParams, pendingData, pendingJson;
    public static final int DEFAULT_INDEX = 0;
    public ProgressBar progressBar, bottomLoading;
    public EmsDialogManager dialogManager;
    public PlaylistViewModel viewModel;
    /**
     * Rows given to the adapter, created in onCreate; the bus handler reads and edits them off the
     * main thread, while the load methods rebuild them on the main thread.
     */
    public ArrayList items;
    /**
     * From the last "getPage" answer (ResponseHandler2 kind 8): the next page to ask for (null on
     * the last page), the page's id and hash, and whether it uses the top chart template.
     */
    public JSONObject next;
    public String pageId = "", pageHash = "";
    public boolean isTopChart = false;
    /** Cleared when a reload is started by hand. */
    public boolean isLoading = false;
    public RadioFragment() {
        pendingJson = null;
        showHeader = false;
        pendingData = null;
        orderItems = false;
        pendingTitle = "";
        loaded = false;
        listKey = "";
        userName = "";
    }

    @Override
    public final void setup() {
        // The list view must exist, so this only works after onCreateView.
        refreshAdapter(listView);
    }

    @Override
    public final void onPosition(int difference) {
    }

    @Override
    public final void refreshData() {
    }

    @Override
    public final void bindViews() {

    }

    /**
     * Does nothing until onCreateView has found the views. The default background shows only while
     * the adapter is empty and nothing has been loaded; the matching task (9 or 8) is posted on
     * swipeRefresh, so it runs later on the main thread, not inside this call.
     */
    public final void updateEmptyState() {
       if (defaultBg == null || swipeRefresh == null)   return;

       if (!hasItems() && !loaded) {
           defaultBg.setVisibility(View.VISIBLE);
           swipeRefresh.post(new RadioFragmentTask(this, 9));
       } else {
           defaultBg.setVisibility(View.GONE);
           swipeRefresh.post(new RadioFragmentTask(this, 8) );
       }

       // An empty message exists only for the three listKey values below; any other key, or a
       // missing activity, hides the empty area.
       if (hasItems()) {
           emptyContent.setVisibility(View.GONE);
       } else {
           Context activity = getActivity();
           if (activity == null) {
               emptyContent.setVisibility(View.GONE);
               return;
           }
           switch (listKey) {
               case "subscribedArtists":
                   emptyTitle.setText(activity.getString(R.string.my_favorite_artists));
                   emptyMessage.setText(activity.getString(R.string.mypage_no_fav_artists_hint));
                   emptyContent.setVisibility(View.VISIBLE);
                   break;
               case "subscribedPlaylists":
                   emptyTitle.setText(activity.getString(R.string.tab_liked_playlists));
                   emptyMessage.setText(activity.getString(R.string.mypage_no_subscription_hint));
                   emptyContent.setVisibility(View.VISIBLE);
                   break;
               case "userSubscribedArtists": {
                   emptyTitle.setText(activity.getString(R.string.my_favorite_artists));
                   // userName fills the hint's format placeholder, and only this case hides the
                   // search link.
                   String text = String.format(activity.getString(R.string.no_subs_artist_hint), userName);
                   emptyMessage.setText(text);
                   emptySearch.setVisibility(View.GONE);
                   emptyContent.setVisibility(View.VISIBLE);
                   break;
               }
               default:
                   emptyContent.setVisibility(View.GONE);
                   break;
           }
       }
   }
    /**
     * Pull-to-refresh follows the flag passed in by the list's scroll callback.
     */
    @Override
    public final void onAtTopChanged(boolean enable) {
        swipeRefresh.setEnabled(enable);
    }

    /**
     * If the list does not exist yet, only the controller is kept; onCreateView wires it in when
     * it builds the list.
     */
    @Override
    public final void onEvent2(ToolbarScrollController toolbarScrollController) {
        scrollController = toolbarScrollController;
        if (listView == null)    return;
        visibilityController = new VisibilityController(this);
        visibilityController.scrollListener = scrollController;
        listView.setOnScrollListener(visibilityController);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList();
        // Both view models come from the activity's ViewModelProvider, so they are the instances
        // shared with everything else scoped to that activity; requireActivity throws if the
        // fragment is not attached.
        dialogManager = new ViewModelProvider(requireActivity()).get(EmsDialogManager.class);
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_page, container, false);
        applyBackground();
        String debugTag;
        // The adapter's tag is the view model's current fragment name, or this class's name when
        // that is empty.
        if (viewModel.getCurrentFragmentName().isEmpty()) {
             debugTag = getClass().getName();
        } else {
            debugTag = viewModel.getCurrentFragmentName();
        }
        adapter = new ListAdapter2(debugTag);
        listView = rootView.findViewById(R.id.lv);
        updateButton = rootView.findViewById(R.id.btn_update);
        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        View actionBarSpacer;
        // Header and footer views are added before setAdapter, which older ListView versions
        // require; the header spacer is skipped when showHeader is true, while the footer spacer
        // is always tried.
        if (!showHeader) {
            actionBarSpacer = MixerBoxUtils.createActionBarSpacer(getActivity());
            if (actionBarSpacer != null) listView.addHeaderView(actionBarSpacer);
        }
        actionBarSpacer = MixerBoxUtils.createSpacerView(getActivity());
        if (actionBarSpacer != null) listView.addFooterView(actionBarSpacer);
        defaultBg = rootView.findViewById(R.id.rl_defult_bg);
        bottomLoading = rootView.findViewById(R.id.bottomLoading);
        emptyContent = rootView.findViewById(R.id.empty_content_rl);
        emptyTitle = rootView.findViewById(R.id.empty_content_title);
        emptyMessage = rootView.findViewById(R.id.empty_content_message);
        emptySearch = rootView.findViewById(R.id.empty_content_search_ll);
        int titleColor = ThemeManager.getTitleColor(getActivity());
        emptyTitle.setTextColor(titleColor);
        emptyMessage.setTextColor(titleColor);
        emptySearch.setOnClickListener(new MenuClickListener(8));
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        listView.setAdapter(adapter);
        // A controller that arrived through onEvent2 before the view existed is wired in here.
        if (scrollController != null) {
            visibilityController = new VisibilityController(this);
            visibilityController.scrollListener = scrollController;
            listView.setOnScrollListener(visibilityController);
        }
        updateButton.setOnClickListener(new DispatchClickListener(this, 6));
        updateButton.setVisibility(View.GONE);
        listView.setOnItemClickListener(new ListItemClickHandler2(this, 16));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        if (items != null) {
            for (ListItem it : (ArrayList<ListItem>) items) {
                if (it instanceof ImageSliderItem) {
                    ((ImageSliderItem) it).cancelTimers();
                }
            }

            if (adapter != null) adapter.setItems(items);
        }

        super.onDestroy();
    }

    /**
     * ThreadMode.ASYNC delivers each event on a background thread, never the main one, so view
     * updates go through runOnUiThread while items is read and edited here off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BusEvent event) {
        switch (event.type) {
            case 22: {
                // Type 22 posts one DispatchRunnable4 of kind 10 per carousel row.
                for (ListItem item : (ArrayList<ListItem>) items) {
                    if (item instanceof CarouselItem2) {
                        getActivity().runOnUiThread(new DispatchRunnable4(10, this, item));
                    }
                }
                return;
            }
            case 10: {
                if (items != null) getActivity().runOnUiThread(new RadioFragmentTask(this, 0));
                return;
            }
            case 11: {
                // Type 11 refreshes the recently played podcasts: the first carousel flagged
                // continuePlayEpisodes gets new data, then
                // RecentlyPlayedHelper.addRecentlyPlayedCarousel is given items and task 1 runs on
                // the main thread.
                if (items != null) {
                    RecentlyPlayedHelper recentHelper = RecentlyPlayedHelper.getInstance();
                    Context activity = getActivity();
                    ArrayList items = this.items;
                    recentHelper.getClass();
                    if (activity instanceof MainPage) {
                        CarouselItem2 it = null;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            ListItem item = (ListItem) iterator.next();
                            if (!(item instanceof CarouselItem2)) continue;
                            CarouselItem2 carousel = (CarouselItem2) item;
                            if (!carousel.continuePlayEpisodes) continue;
                            it = carousel;
                            break;
                        }
                        try {
                            JSONArray arr = ((MainPage) activity).getDatabaseHelper().getRecentEpisodes();
                            JSONArray recentItems = arr;
                            // Only the first 25 episodes are kept: with 40 in the database,
                            // entries 0 to 24 are copied and the rest dropped.
                            if (arr.length() > 25) {
                                recentItems = new JSONArray();
                                for (int i = 0; i < 25; i++) recentItems.put(arr.opt(i));
                            }

                            JSONObject carouselData = new JSONObject();
                            carouselData.put("title", activity.getResources().getString(R.string.recently_played_podcasts));
                            carouselData.put("items", recentItems);
                            carouselData.put("continuePlayEpisodes", true);
                            carouselData.put("type", "carousel");
                            // The database is read even when no such carousel exists; the data is
                            // then just not stored.
                            if (it != null)
                                it.data = carouselData;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    RecentlyPlayedHelper recentHelper2 = RecentlyPlayedHelper.getInstance();
                    FragmentActivity currentActivity = getActivity();
                    recentHelper2.getClass();
                    RecentlyPlayedHelper.addRecentlyPlayedCarousel(currentActivity, this.items);
                    getActivity().runOnUiThread(new RadioFragmentTask(this, 1));
                }
                return;
            }
            case 8: {
                // Type 8 on the Library tab runs task 2 and reloads the whole page; on other tabs
                // it refreshes the followed podcasts carousel.
                if (tabType.equals("Library")) {
                    getActivity().runOnUiThread(new RadioFragmentTask(this, 2));
                    loadPageData(tabType);
                } else if (items != null) {
                    // The helper is created on first use and kept in a static field.
                    if (PodcastCarouselHelper.instance == null) {
                        PodcastCarouselHelper.instance = new PodcastCarouselHelper();
                    }

                    PodcastCarouselHelper helper = PodcastCarouselHelper.instance;
                    FragmentActivity activity = getActivity();
                    ArrayList items = this.items;

                    helper.getClass();
                    if (activity instanceof MainPage) {
                        MainPage mainPage = (MainPage) activity;
                        CarouselItem2 carousel = null;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            ListItem item = (ListItem) iterator.next();
                            if (!(item instanceof CarouselItem2)) continue;
                            CarouselItem2 carouselItem = (CarouselItem2) item;
                            if (!carouselItem.followingPodcasts) continue;
                            carousel = carouselItem;
                            break;
                        }

                        JSONArray subscribedPodcasts = mainPage.getDatabaseHelper().getSubscribedPodcasts();
                        // The carousel keeps its old data when no podcasts are followed or no
                        // followingPodcasts carousel is in the list; task 3 runs either way.
                        if (subscribedPodcasts.length() > 0 && carousel != null) {
                            JSONObject carouselData = new JSONObject();
                            try {
                                carouselData.put("items", subscribedPodcasts);
                                carouselData.put("followingPodcasts", true);
                                carouselData.put("title", mainPage.getResources().getString(R.string.podcast_tab_follow_shows_title));
                                if (subscribedPodcasts.length() > 0) {
                                    // The "more" entry is a button whose action is local_api with
                                    // funcName setSubscribedPodcast.
                                    JSONObject link = new JSONObject();
                                    link.put("type", "button");
                                    link.put("action", "local_api");

                                    JSONObject apiInfo = new JSONObject();
                                    apiInfo.put("funcName", "setSubscribedPodcast");
                                    link.put("apiInfo", apiInfo);

                                    JSONObject more = new JSONObject();
                                    more.put("text", mainPage.getResources().getString(R.string.more));
                                    more.put("link", link);
                                    carouselData.put("more", more);
                                }

                                carousel.data = carouselData;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    getActivity().runOnUiThread(new RadioFragmentTask(this, 3));
                }
                return;
            }
        case 1: {
            Object payload = event.payload;
                    if (payload instanceof SocialFeedItem) {
                        ((SocialFeedItem) payload).getFirstPostId();

                        SocialFeedItem removedPost = (SocialFeedItem) event.payload;

                        // Type 1 removes the row on the main thread; breaking right after remove
                        // avoids the ConcurrentModificationException the for-each iterator would
                        // throw on its next step.
                        getActivity().runOnUiThread(() -> {
                        for (ListItem item : (ArrayList<ListItem>) items) {
                            if (!(item instanceof SocialFeedItem)) continue;
                            SocialFeedItem feedItem = (SocialFeedItem) item;
                            if (feedItem.getFirstPostId().equals(removedPost.getFirstPostId())) {
                                items.remove(item);
                                break;
                            }
                        }

                        // Already on the main thread here, so task 11 runs directly instead of
                        // being posted.
                        new RadioFragmentTask(this, 11).run();
                        });
                        return;
                    } else return;
        }
        case 2: {
                Object payload = event.payload;
                    if (payload instanceof SocialFeedItem) {
                        SocialFeedItem updatedPost = (SocialFeedItem) event.payload;
                        // Type 2 copies the edited message into the first row with the same first
                        // post id; only that row changes, and task 12 is posted.
                        for (ListItem item : (ArrayList<ListItem>) items) {
                            if (!(item instanceof SocialFeedItem)) continue;
                            SocialFeedItem post = (SocialFeedItem) item;
                            String itemFirstPostId = post.getFirstPostId();

                            if (itemFirstPostId.equals(updatedPost.getFirstPostId())) {
                                post.message = updatedPost.message;
                                getActivity().runOnUiThread(new RadioFragmentTask(this, 12));
                                break;
                            }
                        }
                        return;
                    } else return;
        }
        case 3: {
                String postId = event.postId;
                    // Type 3 ignores a null or empty post id; otherwise the first matching row
                    // gets event.value as its comment count and task 4 is posted.
                    if (postId != null) {
                        if (!postId.isEmpty()) {
                            for (ListItem item : (ArrayList<ListItem>) items) {
                                if (!(item instanceof SocialFeedItem)) continue;
                                SocialFeedItem feedItem = (SocialFeedItem) item;
                                String id = feedItem.getFirstPostId();
                                if (event.postId.equals(id)) {
                                    feedItem.setCommentCount(event.value);
                                    getActivity().runOnUiThread(new RadioFragmentTask(this, 4));
                                    break;
                                }
                            }
                            return;
                        }
                        return;
                    } else return;
        }
        default: {
            // Type 14 posts task 5 once if any PointsClubProfileItem row exists; 15 reloads only
            // the Library tab; 31 hands the event to DispatchRunnable4 kind 11; other types are
            // ignored.
            if (event.type == 14) {
                for (ListItem item : (ArrayList<ListItem>) items) {
                    if (!(item instanceof PointsClubProfileItem)) continue;
                    getActivity().runOnUiThread(new RadioFragmentTask(this, 5));
                    break;
                }
            } else {
                if (event.type == 15) {
                    if (tabType.equals("Library")) {
                        getActivity().runOnUiThread(new RadioFragmentTask(this, 6));
                        loadPageData(tabType);
                    }

                    return;
                }

                if (event.type == 31) {
                    getActivity().runOnUiThread(new DispatchRunnable4(11, this, event));
                }
            }
        }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view restarts slider auto-scroll and gives the adapter the current
        // items again; hiding does nothing here.
        if (hidden)   return;

        if (items == null)   return;
        for (ListItem it : (ArrayList<ListItem>) items) {
            if (it instanceof ImageSliderItem) ((ImageSliderItem) it).startAutoScroll();
        }
        if (adapter != null) adapter.setItems(items);
    }

    /**
     * Same slider restart and adapter refresh as onHiddenChanged, on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (items == null)    return;
        for (ListItem it : (ArrayList<ListItem>) items) {
            if (it instanceof ImageSliderItem) {
                ((ImageSliderItem) it).startAutoScroll();
            }
        }

        adapter.setItems(items);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts only while started, so events posted while stopped never reach this
        // page.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingLoad != null) {
            // pendingLoad is cleared before running, so a load that parks itself again (activity
            // still null) is not wiped afterwards.
            Runnable load = pendingLoad;
            pendingLoad = null;
            load.run();
        }
        // updateEmptyState needs the views found in onCreateView, so its first real run is here.
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 9));
        updateEmptyState();
    }

    public final boolean hasItems() {
        // Counts the adapter's rows, not items, so it reflects only what has already been passed
        // to setItems.
        return adapter != null && adapter.getCount() > 0;
    }

    public final void setExtraParams(JSONObject extraParams) {
        this.extraParams = extraParams;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void applyBackground() {
        if (rootView != null) rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
    }

    public final void refreshItems() {
        if (!isAdded())     return;
        if (adapter != null)     adapter.setItems(items);
        updateEmptyState();
    }

    public final void loadFeed(String pageType, String actionType, JSONObject json) {
        FragmentActivity context = getActivity();
        if (context == null) {
            // With no activity the call is parked with the same arguments; a later park replaces
            // an earlier one.
            pendingLoad = () -> loadFeed(pageType, actionType, json);
            return;
        }
        String apiUrl = ApiClient.buildPageUrl(pageType);

        // Append request count for Home feed
        if (pageType.equals("Home") && context instanceof MainPage) {
            // Home and Sponsor pages on a MainPage get the view model's counter and the action
            // appended, e.g. Home with scrollPosition 3 and actionType "refresh" adds
            // "&requestCount=3&from=refresh".
            apiUrl += "&requestCount=" + viewModel.scrollPosition + "&from=" + actionType;
        }

        // Append request count for Sponsor feed
        if (pageType.equals("Sponsor") && context instanceof MainPage) {
            apiUrl += "&requestCount=" + viewModel.pageOffset + "&from=" + actionType;
        }

        // The answer goes to ApiResponseCallback2 kind 4, which receives the activity in two
        // argument positions.
        ApiClient.enqueuePostJsonAsync(apiUrl, json, new ApiResponseCallback2(4, context, this, pageType, context));
    }

    public final void loadPageData(String pageType) {
        FragmentActivity context = getActivity();
        if (context == null) {
            pendingLoad = () -> loadPageData(pageType);
            return;
        }
        String baseUrl = ApiClient.buildPageUrl(pageType);

        // Each pair is appended as &key=value using optString's text, in the order JSONObject.keys
        // gives; {"id":"7","page":"2"} adds only "&id=7".
        if (extraParams != null) {
            Iterator<String> keys = extraParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Skip the "page" key
                if (!key.equals("page")) {
                    baseUrl += "&" + key + "=" + extraParams.optString(key);
                }
            }
        }

        // A radio page drops that URL, extra params included, for buildRadioPageUrl(0).
        if(pageType.equals("radio")){
            baseUrl= ApiClient.buildRadioPageUrl(0);
        }

       ApiClient.enqueueGetWithListener(baseUrl, new ResponseHandler2(this, context, context, 8));
   }

    /**
     * The rebuild is queued on the main thread and this method returns at once; JSON errors inside
     * it are caught and printed rather than thrown, and with no activity nothing happens.
     */
    public final void replaceItems(JSONArray json) throws JSONException {
              FragmentActivity activity = getActivity();
              if (activity == null) return;
              // the adapter holds items: the rows change on the main thread, with the refresh
              activity.runOnUiThread(() -> {
              try {
              // Old slider rows stop their timers before the list is cleared, because they are
              // dropped from items.
              for (ListItem it : (ArrayList<ListItem>) items) {
                  if (it instanceof ImageSliderItem) {
                      ((ImageSliderItem) it).cancelTimers();
                  }
              }

              // loaded is set before parsing, so a response that fails part-way still counts as
              // loaded.
              loaded = true;
              items.clear();

              for (int i = 0; i < json.length(); ++i) {
                  JSONObject jObj = json.getJSONObject(i);
                  if (orderItems)
                      jObj.put("order", i);
                  // addHomeItem gets each entry's index and how many follow it: with 5 entries,
                  // index 1 is passed with 3.
                  MixerBoxUtils.addHomeItem(items, jObj, activity, i, json.length() - i - 1);
              }

              if (tabType.equals("Library") || tabType.equals("Home")) {
                  boolean isLoggedIn = Navigator2.hasLoginSession(activity) || AppUtils.isFacebookLoggedIn();

                  // For a logged-in user on Library or Home, the first row is removed only if its
                  // class is exactly ListItemFactory; getClass().equals does not match subclasses.
                  if (isLoggedIn && !items.isEmpty() && ((ListItem) items.get(0)).getClass().equals(ListItemFactory.class)) {
                      items.remove(0);
                  }
              }

              // Radio pages end with a "more radios" load-more row without an arrow.
              if (tabType.equals("radio")) {
                  try {
                      JSONObject params = new JSONObject();
                      params.put("title", "more radios");
                      LoadMoreItem item = new LoadMoreItem(activity, params, false);
                      item.showArrow = false;
                      items.add(item);
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              }


              // Folder menus and dividers are set before task 10 runs; an exception before this
              // point leaves items partly filled and skips task 10.
              updateFolderItems(activity);
              new RadioFragmentTask(this, 10).run();
              } catch (Exception e) {
                  e.printStackTrace();
              }
              });
          }

    /**
     * Appends to the current items; the Library's page, read whole each time it is read again,
     * replaces its rows. An error part-way keeps the entries added so far and skips the refresh.
     */
    public final void appendItems(JSONArray json) {
        FragmentActivity context = getActivity();
        if (context == null) return;
        // the adapter holds items: the rows change on the main thread, with the refresh
        context.runOnUiThread(() -> {
        try {
            if (tabType.equals("Library")) items.clear();
            for (int i = 0; i < json.length(); ++i) {
                JSONObject jObj = json.getJSONObject(i);
                MixerBoxUtils.addHomeItem(items, jObj, context, i, json.length() - i - 1);
            }

            if (tabType.equals("Library")) {
                updateFolderItems(context);
                for (int i = 0; i < items.size(); ++i) {
                    // Library folders for other playlists get menuMode 2 again after
                    // updateFolderItems; the one matching viewModel.playlistId keeps its 0.
                    if (!(items.get(i) instanceof FolderItem) || ((FolderItem) items.get(i)).playlistId.equals(viewModel.playlistId)) continue;
                    ((FolderItem) items.get(i)).menuMode = 2;
                }
            }

            new RadioFragmentTask(this, 13).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        });
    }

    public final void updateFolderItems(FragmentActivity context) {
        // The cast requires the activity to be a MainPage; one controller is built per call and
        // shared by every folder that gets a menu.
        PlaylistMenuController menuController = new PlaylistMenuController((MainPage) context);
        String playlistId = viewModel.playlistId;
        for (ListItem item : (ArrayList<ListItem>) items) {
            // Dividers lose their line on every tab; on Library, folders other than the current
            // playlist get menu mode 2 with the controller, and the current one gets 0.
            if (item instanceof DividerItem) {
                ((DividerItem) item).showDivider = false;
            } else if (tabType.equals("Library") && item instanceof FolderItem) {
                FolderItem folder = (FolderItem) item;
                if (!folder.playlistId.equals(playlistId)) {
                    folder.menuMode = 2;
                    folder.menuController = menuController;
                } else {
                    folder.menuMode = 0;
                }
            }
        }
    }
}
