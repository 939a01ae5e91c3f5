/*
 * Loads list rows from the app's API into an ObservableListView, with pull-to-refresh, a loading
 * bar and a small native ad that can be moved from the list into a header container. setVector
 * picks the source. fetchItems builds the request and URL, shows loading and enqueues the call
 * with the reload flag, and finishRefresh ends loading and records the first ad row. EventBus
 * events arrive only between onStart and onStop. adPosition, the sticky ad view's Boolean tag and
 * the toolbar scroll controller are state shared by the ad and scroll callbacks.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VectorListFragment extends BaseListFragment implements ListScrollCallbacks, AdHostAware {

    public static final int DEFAULT_INDEX;

    /**
     * Views are reached by casting its fields: first is the root layout, fourth the list, fifth
     * the progress bar, eighth the header container that can hold the sticky ad, and ninth the
     * swipe-refresh layout. It stays null until onCreateView, which is why several methods return
     * early on null.
     */
    public SettingsController binding;

    /**
     * Backing list for the adapter, which gets a copy of it on the main thread (FragmentRunnable).
     * appendItems adds to it, and the event handler searches it by post id.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Null until onEvent2 delivers it. saveScrollPosition does nothing while it is null, and the
     * scroll listener made in onCreateView is linked to it later.
     */
    public ToolbarScrollController listController = null;

    public String vectorId = "";
    /**
     * When empty, fetchItems requests getVector with vectorId and vectorType; otherwise this name
     * is sent as the api, with extraArgs merged in. reloadIfNeeded also fetches when it is
     * non-empty.
     */
    public String apiName = "";
    public String vectorType = "";
    public String filterText = "";
    public String pendingQuery;
    /**
     * Read from the fragment arguments. When it is non-empty, becoming visible posts
     * PageEvent(title, false) and onDestroy posts an empty PageEvent.
     */
    public String title;

    /**
     * Ordinal of a VectorType value. In onCreateView it picks the scroll listener and whether
     * pull-to-refresh is on; it also selects the page URL in fetchItems and ad insertion in search
     * results.
     */
    public int vectorKind = VectorType.VECTOR_NORMAL.ordinal();
    /**
     * -1 means no ad row has been found yet. finishRefresh sets it once, to the index of the first
     * NativeAdItem in items, and never moves it afterwards.
     */
    public int adPosition = -1;
    /**
     * Set by bindViews and cleared by refreshData after it resets the playlist views, so each
     * bindViews leads to at most one reset.
     */
    public boolean scrollResetPending = false;

    /**
     * Holds either an inflated placeholder tagged Boolean.FALSE or, once updateStickyAd has moved
     * the list's ad view into the header container, that view tagged TRUE. onAnchorVisible and
     * onAnchorHidden stop early while the tag is FALSE.
     */
    public View stickyAdView;
    /**
     * updateAdVisibility shows the sticky ad only when this flag, isPortrait and adsEnabled are
     * all true.
     */
    public boolean adVisibleOnScreen = false;
    public boolean isPortrait = true;
    public boolean adsEnabled = true;

    /**
     * Created only for the normal, search, search-category and pagination kinds when vectorType is
     * not "dj". Other cases use a ScrollListenerForwarder and leave this null, so callers check
     * it.
     */
    public VisibilityController scrollListener;
    /**
     * Rebuilt on every reload fetch and reused as is on non-reload fetches. It becomes null if
     * building it throws, and reloadIfNeeded always fetches while it is null.
     */
    public JSONObject requestBody;
    /**
     * Copied into the request args after skip and limit, so a "limit" key here replaces the
     * default 20.
     */
    public JSONObject extraArgs;

    public PlaylistViewModel sessionModel;
    public EmailValidator viewModel;
    /**
     * Sent as a string under "args" inside the request args whenever it is not null; the empty
     * default is sent too.
     */
    public String argsJson = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }

        // Both view models come from the activity's ViewModelProvider, so they are the instances
        // shared with the other fragments of the same activity.
        this.viewModel = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        this.sessionModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SettingsController) SettingsController.inflate(inflater, container);
        ((RelativeLayout) binding.first).setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        // The sticky ad view can outlive an earlier view of this fragment, so it also gets the
        // current theme color.
        if (stickyAdView != null) {
            stickyAdView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }

        View headerSpacer = MixerBoxUtils.createActionBarSpacer(getActivity());
        if (headerSpacer != null) {
            ((ObservableListView) binding.fourth).addHeaderView(headerSpacer);
        }

        View footerSpacer = MixerBoxUtils.createSpacerView(getActivity());
        if (footerSpacer != null) {
            ((ObservableListView) binding.fourth).addFooterView(footerSpacer);
        }

        // The adapter is named after the session model's current fragment name, falling back to
        // this class's name when that is empty.
        String modelName = sessionModel.getCurrentFragmentName().isEmpty()
            ? getClass().getName()
            : sessionModel.getCurrentFragmentName();
        this.adapterSource = new ListAdapter2(modelName);
        ((ObservableListView) binding.fourth).setAdapter(this.adapterSource);
        ((ObservableListView) binding.fourth).setOnItemClickListener(new ListItemClickHandler2(this, 22));

        if (vectorKind == VectorType.VECTOR_NORMAL.ordinal()
                || vectorKind == VectorType.VECTOR_SEARCH.ordinal()
                || vectorKind == VectorType.VECTOR_SEARCH_CATEGORY.ordinal()
                || vectorKind == VectorType.VECTOR_TYPE_GENERAL_API_PAGINATION.ordinal()) {
            if (!vectorType.equals("dj")) {
                // listController may still be null here; onEvent2 sets the link again once the
                // controller arrives.
                VisibilityController listener = new VisibilityController(this, 4);
                this.scrollListener = listener;
                listener.scrollListener = listController;
                ((ObservableListView) binding.fourth).setOnScrollListener(listener);
            } else {
                ((ObservableListView) binding.fourth).setOnScrollListener(new ScrollListenerForwarder(this));
            }
        } else {
            ((ObservableListView) binding.fourth).setOnScrollListener(new ScrollListenerForwarder(this));
        }

        ((SwipeRefreshLayout) binding.ninth).setColorSchemeResources(R.color.blue);

        // The refresh spinner moves from the action bar height to that height plus the offset
        // dimension; a height of 56 and an offset of 24 give a range of 56 to 80.
        int actionBarHeight = MixerBoxUtils.getActionBarHeight(getActivity());
        float progressOffset = getResources().getDimension(R.dimen.swipe_to_refresh_progress_bar_offset);
        ((SwipeRefreshLayout) binding.ninth).setProgressViewOffset(true, actionBarHeight, (int) (actionBarHeight + progressOffset));

        // Only the normal kind gets pull-to-refresh; every other kind disables the swipe gesture.
        if (vectorKind == VectorType.VECTOR_NORMAL.ordinal()) {
            ((SwipeRefreshLayout) binding.ninth).setOnRefreshListener(new MultiCallback(this, 13));
        } else {
            ((SwipeRefreshLayout) binding.ninth).setEnabled(false);
        }

        return (RelativeLayout) binding.first;
    }

    @Override
    public final void onDestroy() {
        // Pairs with the PageEvent(title, false) posted when the fragment becomes visible.
        if (!TextUtils.isEmpty(title)) {
            EventBus.getDefault().post(new PageEvent());
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BusEvent event) {
        // EventBus calls this on the posting thread, so adapter updates go to the UI thread
        // through FragmentRunnable. Type 3 updates the first EpisodeItem2 with a matching postId
        // and stops, type 5 posts FragmentRunnable 1, type 16 reloads, and other types are
        // ignored.
        if (event.type == 3) {
            String key = event.postId;
            if (key != null && !key.isEmpty()) {
                Iterator it = this.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ListItem item = (ListItem) it.next();
                    if (item instanceof EpisodeItem2) {
                        EpisodeItem2 episodeItem = (EpisodeItem2) item;
                        if (event.postId.equals(episodeItem.postId)) {
                            episodeItem.onValue(event.value);
                            // The activity can be gone by the time the event arrives; the item is
                            // still updated, and only the adapter refresh is skipped.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new FragmentRunnable(this, 0));
                            }
                            return;
                        }
                    }
                }
            }
        } else if (event.type == 5) {
            getActivity().runOnUiThread(new FragmentRunnable(this, 1));
        } else if (event.type == 16) {
            reloadIfNeeded();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that stops being hidden is treated as visible.
        refreshIfVisible(!hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshIfVisible(isVisible());
    }

    private void refreshIfVisible(boolean visible) {
        if (visible) {
            // Resets the sticky ad tag and the anchor position, so the next updateStickyAd takes
            // the ad view from the list again.
            saveScrollPosition();
            // followInfo lists get a data-changed call every time they become visible.
            if (this.vectorType.equals("followInfo")) {
                this.adapterSource.notifyDataSetChanged();
            }

            Activity activity = getActivity();
            if (!TextUtils.isEmpty(this.title) && (activity instanceof MainPage)) {
                EventBus.getDefault().post(new PageEvent(this.title, false));
                EventBus.getDefault().post(new BusEvent(26));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so events posted while it is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * hadList picks which loading indicator to end: true stops the swipe spinner, and false hides
     * the progress bar.
     */
    public void finishRefresh(boolean hadList) {
        if (!isAdded() || binding == null) {
            return;
        }

        if (hadList) {
            ((SwipeRefreshLayout) binding.ninth).setRefreshing(false);
        } else {
            ((ProgressBar) binding.fifth).setVisibility(View.GONE);
        }

        if (isAdded()) {
            if (binding != null) {
                ((SwipeRefreshLayout) binding.ninth).setRefreshing(false);

                // Records the first NativeAdItem only while adPosition is still -1; for items [A,
                // B, ad, C] it becomes 2.
                for (int i = 0; i < this.items.size(); i++) {
                    Object item = this.items.get(i);
                    if (item instanceof NativeAdItem && this.adPosition == -1) {
                        this.adPosition = i;
                        break;
                    }
                }

                // Pushes the ad position into the toolbar controller before the adapter is
                // refreshed through FragmentRunnable 4.
                saveScrollPosition();
                requireActivity().runOnUiThread(new FragmentRunnable(this, 4));
            }
        }

        if (scrollListener != null) {
            scrollListener.applyVisibility();
        }
    }

    /**
     * Each JSON object goes to MixerBoxUtils.addHomeItem with its index and the number of items
     * after it, and FragmentRunnable 3 is posted after every item. A non-object element makes
     * getJSONObject throw, which ends the loop and reaches the caller.
     */
    public final void appendItems(JSONArray jsonArray) throws JSONException {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObject = jsonArray.getJSONObject(i);
            MixerBoxUtils.addHomeItem(this.items, itemObject, activity, i, jsonArray.length() - i - 1);
            getActivity().runOnUiThread(new FragmentRunnable(this, 3));

            // In search results an ad can follow the items at indexes 3, 8, 13 and so on, that is,
            // every fifth item starting with the fourth.
            if (vectorKind == VectorType.VECTOR_SEARCH.ordinal() && i % 5 == 3) {
                FragmentActivity activity2 = getActivity();
                if (activity2 instanceof MainPage) {
                    boolean isAdFree = AlertHelper.isAdFree(activity2);
                    boolean shouldShowAd = SysInfoManager.loadSysInfo().getAd().getBanner().getShouldShowAd();
                    // The stored value is divided by 1000 with integer division, so the -1 default
                    // gives 0 and fails the positive check. The ad also needs the banner flag on
                    // and the user not ad-free.
                    long firstLaunchTime = PreferenceCache.getLong(-1L, "firstlaunchtime", activity2) / 1000;
                    if (shouldShowAd && !isAdFree && firstLaunchTime > 0 && firstLaunchTime < 1596240000) {
                        try {
                            JSONObject adSpec = new JSONObject();
                            adSpec.put("type", "nativeAd");
                            adSpec.put("style", "small");
                            adSpec.put("margin", false);
                            NativeAdItem adItem = new NativeAdItem(adSpec, activity2);
                            adItem.inSearchResults = true;
                            this.items.add(adItem);
                            requireActivity().runOnUiThread(new FragmentRunnable(this, 5));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before onCreateView and fetchItems, because vectorKind and vectorType choose the
     * listeners there and the request in fetchItems.
     */
    public final void setVector(int vectorKind, String vectorId, String vectorType, String argsJson) {
        this.vectorId = vectorId;
        this.vectorType = vectorType;
        this.vectorKind = vectorKind;
        this.argsJson = argsJson;
    }

    public void showLoading(boolean pullToRefresh) {
        if (!isAdded() || binding == null) {
            return;
        }

        // true shows the swipe spinner and false shows the progress bar; finishRefresh hides the
        // matching one.
        if (pullToRefresh) {
            ((SwipeRefreshLayout) binding.ninth).setRefreshing(true);
        } else {
            ((ProgressBar) binding.fifth).setVisibility(View.VISIBLE);
        }

        VisibilityController visibilityController = this.scrollListener;
        if (visibilityController != null) {
            visibilityController.show();
        }
    }

    /**
     * The first call inflates a placeholder from the small native ad layout without attaching it,
     * tagged FALSE. Once adPosition is known and the tag is FALSE, the adapter's view at that
     * position replaces the placeholder in the header container and is tagged TRUE. Any exception
     * is reported to Firebase Analytics as a SmallNativeAdView event with function initStickyAds.
     */
    public final void updateStickyAd() {
        Activity activity = getActivity();
        if (activity == null || binding == null) {
            return;
        }

        if (this.stickyAdView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) {
                return;
            }
            this.stickyAdView = layoutInflater.inflate(R.layout.listitem_native_ad_small, (RelativeLayout) binding.eighth, false);
            this.stickyAdView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));
            this.stickyAdView.setTag(Boolean.FALSE);
            this.adsEnabled = AdManager.getInstance(activity).unusedFlag;
            updateAdVisibility();
        }

        try {
            if (this.adPosition >= 0 && !(Boolean) this.stickyAdView.getTag()) {
                if (this.adapterSource == null) {
                    return;
                }
                View adView = this.adapterSource.getViewAt(this.adPosition);
                if (adView == null) {
                    return;
                }

                // A view can have only one parent, so it must leave the list before it is added to
                // the header container.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                if (this.stickyAdView.getParent() != null) {
                    ((RelativeLayout) binding.eighth).removeView(this.stickyAdView);
                }

                this.stickyAdView = adView;
                ((RelativeLayout) binding.eighth).addView(adView);
                this.stickyAdView.setTag(Boolean.TRUE);
            }
        } catch (Exception e) {
            Bundle bundle = LayoutUtils.createStringBundle("function", "initStickyAds");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView", bundle);
        }
    }

    public final void updateAdVisibility() {
        View adView = this.stickyAdView;
        if (adView == null) {
            return;
        }

        if (this.isPortrait && this.adsEnabled && this.adVisibleOnScreen) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onEvent2(ToolbarScrollController toolbarScrollController) {
        // Attaches the header container to the controller and makes this fragment its page
        // listener.
        this.listController = toolbarScrollController;

        if (binding != null) {
            toolbarScrollController.attachHeader((RelativeLayout) binding.eighth, 0, this);

            this.listController.pageListener = this;

            // ListView positions include header rows, so adPosition 2 with one header gives an
            // anchor of 3.
            if (this.adPosition >= 0) {
                this.listController.anchorPosition = this.adPosition + ((ObservableListView) binding.fourth).getHeaderViewsCount();
            }

            ((ObservableListView) binding.fourth).setOnTouchEndListener(this.listController);
            if (this.scrollListener != null) {
                this.scrollListener.scrollListener = this.listController;
            }
        }
    }

    @Override
    public final void onPosition(int dy) {
        if (binding == null) {
            return;
        }

        // Shifts the list by dy while keeping the same first visible row: a row at position 5 with
        // top -30 and dy 10 ends with top -20. An empty list is left alone.
        if (((ObservableListView) binding.fourth).getChildCount() != 0) {
            int firstVisiblePosition = ((ObservableListView) binding.fourth).getFirstVisiblePosition();
            int top = ((ObservableListView) binding.fourth).getChildAt(0).getTop();
            ((ObservableListView) binding.fourth).setSelectionFromTop(firstVisiblePosition, top + dy);
        }
    }

    @Override
    public final void onAnchorVisible(int scrollY, int deltaY) {
        updateStickyAd();
        if (!(Boolean) this.stickyAdView.getTag()) {
            return;
        }

        int stickyAdHeight = this.stickyAdView.getVisibility() == View.VISIBLE ? this.stickyAdView.getHeight() : 0;
        int topMargin = ((ViewGroup.MarginLayoutParams) ((RelativeLayout) binding.eighth).getLayoutParams()).topMargin;
        // The ad counts as on screen while scrollY is at most the container's bottom minus the
        // ad's height. With top margin 0, container height 200 and a visible 80-pixel ad the limit
        // is 120; a hidden ad counts as height 0, giving 200.
        boolean visibleOnScreen = scrollY <= topMargin + ((RelativeLayout) binding.eighth).getHeight() - stickyAdHeight;
        this.adVisibleOnScreen = visibleOnScreen;
        updateAdVisibility();
    }

    @Override
    public final void refreshAds() {
        if (binding == null || ((ObservableListView) binding.fourth).getAdapter() == null) {
            return;
        }

        if (this.adapterSource != null) {
            int position = this.adPosition;
            if (position >= 0 && this.stickyAdView != null) {
                this.adapterSource.getViewAt(position);
            }
        }
    }

    @Override
    public final void onAnchorHidden(boolean visible) {
        updateStickyAd();
        if (!(Boolean) this.stickyAdView.getTag()) {
            return;
        }

        // Unlike onAnchorVisible, the on-screen state comes straight from the caller.
        this.adVisibleOnScreen = visible;
        updateAdVisibility();
    }

    @Override
    public final void onAtTopChanged(boolean visible) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; updateAdVisibility shows the sticky
        // ad only in portrait.
        this.isPortrait = configuration.orientation == 1;
        if (this.listController != null) {
            this.listController.attachHeader((RelativeLayout) binding.eighth, 0, this);
        }
        updateAdVisibility();
    }

    public final void reloadIfNeeded() {
        // Fetches with reload when vectorId or apiName is set, or when no request body exists yet.
        // Only a fragment with neither an id nor a name and an existing body is left alone.
        if (!TextUtils.isEmpty(this.vectorId) || !this.apiName.isEmpty() || this.requestBody == null) {
            fetchItems(true);
        }
    }

    public final void setPendingQuery(String apiName) {
        this.pendingQuery = apiName;
        reloadIfNeeded();
    }

    /**
     * Runs only inside MainPage. A reload rebuilds the request starting at skip 0 with limit 20.
     * For vectorId "v1" and type "t" with no apiName, the request is {api: getVector, args:
     * {vectorId: v1, type: t, skip: 0, limit: 20, args: argsJson}}. A non-reload call reuses the
     * stored body.
     */
    public void fetchItems(boolean reload) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainPage)) {
            return;
        }
        MainPage mainPage = (MainPage) activity;
        JSONObject requestBody = null;

        if (reload) {
            JSONObject wrapper = new JSONObject();

            try {
                JSONObject args = new JSONObject();
                if (this.apiName.isEmpty()) {
                    args.put("vectorId", this.vectorId);
                    args.put("type", this.vectorType);
                    args.put("skip", 0);
                    args.put("limit", 20);
                    if (this.argsJson != null) {
                        args.put("args", this.argsJson);
                    }
                    wrapper.put("args", args);
                    wrapper.put("api", "getVector");
                } else {
                    args.put("skip", 0);
                    args.put("limit", 20);
                    if (this.extraArgs != null) {
                        Iterator<String> it = this.extraArgs.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            Object value = this.extraArgs.opt(key);
                            if (value == null) {
                                continue;
                            }
                            args.put(key, value);
                        }
                    }
                    if (this.argsJson != null) {
                        args.put("args", this.argsJson);
                    }
                    wrapper.put("args", args);
                    wrapper.put("api", this.apiName);
                }
                requestBody = wrapper;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            this.requestBody = requestBody;
        }

        String url = null;
        // Page kinds ignore the request body and build the URL from vectorId alone.
        if (this.vectorKind == VectorType.VECTOR_PAGE.ordinal()) {
            url = ApiClient.buildPageUrl(this.vectorId);
        } else if (this.requestBody != null) {
            String api = this.requestBody.optString("api", "getVector");
            JSONObject argsObject = this.requestBody.optJSONObject("args");
            // getVector is requested only when args holds both vectorId and type as non-null
            // values; JSONObject.isNull is true for missing keys and for JSON null.
            if (!api.equals("getVector") || (argsObject != null && !argsObject.isNull("vectorId") && !argsObject.isNull("type"))) {
                // buildUrl URL-encodes each value, vectorId too.
                url = ApiClient.buildUrl(api, argsObject);
            }
        }

        // Without a URL, for example after the request body failed to build, no loading indicator
        // is shown and no call is made.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        showLoading(reload);
        ApiClient.enqueueGetWithListener(url, new FacebookLoginCallback(this, mainPage, reload, mainPage, activity));
    }

    @Override
    public final void bindViews() {
        this.scrollResetPending = true;
    }

    public final void refresh() {
        reloadIfNeeded();
    }

    public final void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public final void refreshData() {
        if (this.scrollResetPending) {
            MixerBoxUtils.refreshPlaylistViews((ObservableListView) binding.fourth);
            this.scrollResetPending = false;
        }
    }

    @Override
    public final void setup() {
        refreshAdapter((ObservableListView) binding.fourth);
        // Re-reads the AdManager flag on each setup and applies it to the sticky ad at once.
        adsEnabled = AdManager.getInstance(getActivity()).unusedFlag;
        updateAdVisibility();
    }

    public final void saveScrollPosition() {
        ToolbarScrollController listController = this.listController;
        if (listController == null) {
            return;
        }

        if (adPosition >= 0) {
            listController.anchorPosition = adPosition + ((ObservableListView) binding.fourth).getHeaderViewsCount();
        }

        if (stickyAdView != null) {
            stickyAdView.setTag(Boolean.FALSE);
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
