/*
 * Supplies the tab pages of a podcast info screen from the state held by its host
 * PodcastInfoFragment. getCount picks three, four or five tabs depending on whether the host has a
 * channel id and a membership URL, and getPageTitle names the same positions. getItem creates each
 * page once and keeps it in a field. The home and about list pages are rebuilt whenever their item
 * list is empty. The home page is assembled from host fields into a list of items, with helpers
 * building the feed header and the recommendation carousel.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  ViewPager 的 PagerAdapter, 显示Podcast展示页面中的tab切换页面, 分为 首页、全部剧集、关于、社交动态、赞助者
 */
public final class PodcastInfoPagerAdapter extends FragmentStatePagerAdapter {
    public final PodcastInfoFragment host;
    public final Context context;
    /**
     * Page fragments are cached in these fields after first creation, and getItem returns the
     * cached one instead of building again.
     */
    public FavoriteFragment sponsorsFragment;
    public PodcastShowFragment feedFragment;
    public FavoriteFragment socialFragment;
    public IndicatorListFragment homePage;
    public IndicatorListFragment aboutPage;
    /**
     * Replaced by the constructor's list, which getItem hands to the all-episodes fragment as its
     * pending items.
     */
    public List items = new ArrayList();

    /**
     * 构造函数传递宿主Fragment实例, 即PodcastInfoFragment
     */
    public PodcastInfoPagerAdapter(PodcastInfoFragment fragment, FragmentManager fragmentManager, FragmentActivity context, ArrayList items) {
        super(fragmentManager);
        host = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps entries with a non-empty mbId that the MainPage database does not list as followed.
     * Each kept entry is tagged in place with from=recommend, and the set is wrapped in a carousel
     * titled may_also_like. When context is not a MainPage, no entry passes the filter. Returns
     * null when nothing is kept, or when any exception occurs after it is reported. For example,
     * three entries, one without mbId and one already followed, give a carousel of one.
     */
    public static CarouselItem2 buildRecommendSection(Context context, JSONArray array) {
        try {
            JSONArray recommendArray = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                if (!json.optString("mbId").isEmpty()) {
                    String mbId = json.optString("mbId");
                    if (context instanceof MainPage && !((MainPage) context).getDatabaseHelper().isMbIdFollowed(mbId)) {
                        json.put("from", "recommend");
                        recommendArray.put(json);
                    }
                }
            }
            if (recommendArray.length() > 0) {
                JSONObject recommendJson = new JSONObject();
                recommendJson.put("items", recommendArray);
                recommendJson.put("title", context.getResources().getString(R.string.may_also_like));
                recommendJson.put("smallTitlePadding", true);
                return new CarouselItem2(recommendJson, context);
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }

    // The last two flags are not used
    public final DividerItem buildFeedHeader(JSONArray array, boolean isMeTopFans, boolean unusedFirst, boolean unusedSecond) {
        // Builds a divider titled podcast_show_feed, with showDivider off. A More button is
        // attached only when array has entries; its local_api call names setPodcastFeedPage and
        // passes the host's mbId, channelId and the isMeTopFans argument. On a JSONException the
        // error is printed and the divider is still returned with the keys put so far.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "divider");
            json.put("title", host.getActivity().getResources().getString(R.string.podcast_show_feed));
            if (array != null && array.length() > 0) {
                JSONObject moreJson = new JSONObject();
                moreJson.put("type", "button");
                moreJson.put("action", "local_api");
                JSONObject apiJson = new JSONObject();
                apiJson.put("funcName", "setPodcastFeedPage");
                apiJson.put("mbId", host.mbId);
                apiJson.put("channelId", host.channelId);
                apiJson.put("isMeTopFans", isMeTopFans);
                moreJson.put("apiInfo", apiJson);

                JSONObject linkJson = new JSONObject();
                linkJson.put("text", host.getActivity().getResources().getString(R.string.more));
                linkJson.put("link", moreJson);
                json.put("more", linkJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DividerItem dividerItem = new DividerItem(json, host.getActivity());
        dividerItem.showDivider = false;
        return dividerItem;
    }

    @Override
    public final int getCount() {
        // Tab count follows the host. No channelId gives 3 tabs (home, all episodes, about). A
        // channelId without membershipUrl gives 4, adding social, and both give 5, adding
        // sponsors. Positions must match getItem and getPageTitle.
        if (TextUtils.isEmpty(host.channelId)) {
            return 3;
        }
        if (TextUtils.isEmpty(host.membershipUrl)) {
            return 4;
        }
        return 5;
    }

    @Override
    public final Fragment getItem(int position) {
        // Stays null for any position that no case below handles.
        Fragment cachedPage = null;
        switch (position) {
            case 0:
                cachedPage = homePage;
                // Rebuilt when never made or left with no items, for example when an earlier build
                // stopped before adding anything.
                if (cachedPage == null || ((IndicatorListFragment) cachedPage).items.size() == 0) {
                    IndicatorListFragment homepageFragment = IndicatorListFragment.newInstance(false);
                    homePage = homepageFragment;
                    homepageFragment.shouldRefresh = true;

                    ArrayList items = new ArrayList();
                    try {
                        String sponsorsText = host.sponsorsText;
                        if (!TextUtils.isEmpty(sponsorsText)) {
                            JSONObject json = new JSONObject();
                            json.put("mainText", sponsorsText);
                            items.add(new TextSectionItem(4, host.getActivity(), json));
                        }

                        boolean isCompact = host.isCompact;
                        ArrayList recentEpisodes = host.episodes;
                        Context context = this.context;

                        // Full mode means neither compact nor overview. In full mode a
                        // latest-episodes divider comes first, followed by the two newest
                        // episodes. With fewer than two episodes the divider is added alone.
                        if (!isCompact && !host.isOverview) {
                            items.add(new DividerItem(context, context.getResources().getString(R.string.latest_episodes)));
                            if (recentEpisodes.size() >= 2) { // 最新两个放在前面
                                items.addAll(recentEpisodes.subList(0, 2));
                            }
                        }
                        JSONObject headerData = host.imageSlider;
                        if (headerData != null) {
                            ImageSliderItem imageSliderItem = new ImageSliderItem(headerData, context);
                            items.add(imageSliderItem);
                        }
                        JSONArray posts = host.pageFeeds;
                        // Everything from here to the end of this block is added only when the
                        // host has feed posts or hasPosts is set.
                        if ((posts != null && posts.length() > 0) || host.hasPosts) {

                            DividerItem feedHead = buildFeedHeader(posts, host.isMeTopFans, true, true);
                            items.add(feedHead);

                            if (host.hasPosts) {
                                // The cast requires the context to be a MainPage. Otherwise it
                                // throws and the outer catch ends the build, keeping the items
                                // added so far.
                                items.add(new FeedNewPostPresenter((MainPage) context, host.channelId, ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()));
                            }
                            if (posts != null && posts.length() > 0) {
                                // The first post is changed in place with the host ids and flags
                                // before it is turned into a feed item.
                                JSONObject firstPost = host.pageFeeds.getJSONObject(0);
                                try {
                                    firstPost.put("showPostBottomLayout", true);
                                    firstPost.put("mbId", host.mbId);
                                    firstPost.put("channelId", host.channelId);
                                    firstPost.put("isMeTopFans", host.isMeTopFans);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SocialFeedItem socialFeedItem = SocialFeedItemFactory.create((MainPage) context, firstPost);
                                if (socialFeedItem != null) {
                                    items.add(socialFeedItem);
                                }
                            }
                            // 相关推荐
                            JSONArray recommendArray = host.relatedPodcasts;
                            if (recommendArray != null) {
                                CarouselItem2 recItem = buildRecommendSection(context, recommendArray);
                                // 加入items
                                if (recItem != null) {
                                    items.add(recItem);
                                }
                            }

                            // Compact or overview mode lists every episode after its own divider.
                            // Full mode appends episodes 2 to 9: with 12 episodes, subList(2, 10)
                            // adds indices 2 through 9, so the home page shows at most ten.
                            if (isCompact || host.isOverview) {
                                items.add(new DividerItem(context, context.getResources().getString(R.string.latest_episodes)));
                                items.addAll(recentEpisodes);
                            } else if (recentEpisodes.size() > 2) {
                                items.addAll(recentEpisodes.subList(2, Math.min(10, recentEpisodes.size())));
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Items built before any exception are still assigned, since the catch above
                    // ignores the error.
                    homePage.items = items;
                    homePage.useNestedScrolling = true;
                }
                return homePage;
            case 1:
                // Created once; later changes to the host fields are not copied into an existing
                // fragment.
                if (feedFragment == null) {
                    PodcastShowFragment fragment = new PodcastShowFragment();
                    feedFragment = fragment;

                    String podcastId = host.podcastId;
                    // For the iTunes id type, the host's mbId replaces podcastId. The chosen value
                    // is used for both podcastId and mbId of the fragment.
                    if (host.idType == IdentifierType.ITUNES_ID.ordinal()) {
                        podcastId = host.mbId;
                    }
                    feedFragment.podcastId = podcastId;
                    feedFragment.pendingItems = items;
                    feedFragment.redirectFrom = host.pageName;
                    feedFragment.sourceType = host.idType;
                    feedFragment.showFeedMode = false;
                    feedFragment.reloadPending = host.loading;
                    feedFragment.autoPlayEnabled = host.pending;
                    feedFragment.loaded = false;
                    feedFragment.isEmbedded = true;
                    feedFragment.pageUrl = host.pageUrl;
                    feedFragment.mbId = podcastId;
                    // The optional values below are copied only when non-empty, leaving the
                    // fragment's own values otherwise.
                    if (!TextUtils.isEmpty(host.artworkUrl)) {
                        feedFragment.pendingGuid = host.artworkUrl;
                    }
                    if (!TextUtils.isEmpty(host.podcastTitle)) {
                        feedFragment.playEpisodeId = host.podcastTitle;
                    }
                    if (!TextUtils.isEmpty(host.timeoutSeconds)) {
                        feedFragment.setAutoPlayDelay(host.timeoutSeconds);
                    }
                }
                return feedFragment;
            case 2:
                cachedPage = aboutPage;
                if (cachedPage == null || ((IndicatorListFragment) cachedPage).items.size() == 0) {
                    aboutPage = IndicatorListFragment.newInstance(false);
                    ArrayList aboutItems = new ArrayList();
                    // The description is the only content of the about page. A failure here leaves
                    // the page's list empty, so the page is rebuilt on the next call.
                    String aboutText = host.description;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mainText", aboutText);
                        aboutItems.add(new TextSectionItem(4, host.getActivity(), json));
                    } catch (Exception ignored) {
                    }
                    aboutPage.items = aboutItems;
                    aboutPage.useNestedScrolling = true;
                }
                return aboutPage;
            case 3:
                // The social and sponsors tabs both use FavoriteFragment with the host's ids; only
                // the sponsors one sets showHeader.
                if (socialFragment == null) {
                    FavoriteFragment newSocialFragment = new FavoriteFragment();
                    socialFragment = newSocialFragment;
                    String mbId = host.mbId;
                    String channelId = host.channelId;
                    boolean isMeTopFans = host.isMeTopFans;
                    newSocialFragment.mbId = mbId;
                    newSocialFragment.channelId = channelId;
                    newSocialFragment.isMeTopFans = isMeTopFans;
                    newSocialFragment.showDivider = true;
                }
                return socialFragment;
            case 4:
                if (sponsorsFragment == null) {
                    FavoriteFragment newSponsorsFragment = new FavoriteFragment();
                    sponsorsFragment = newSponsorsFragment;
                    String mbId = host.mbId;
                    String channelId = host.channelId;
                    boolean isMeTopFans = host.isMeTopFans;
                    newSponsorsFragment.mbId = mbId;
                    newSponsorsFragment.channelId = channelId;
                    newSponsorsFragment.isMeTopFans = isMeTopFans;
                    newSponsorsFragment.showDivider = true;
                    newSponsorsFragment.showHeader = true;
                }
                return sponsorsFragment;
        }
        // Positions outside 0 to 4 reach here with cachedPage still null.
        return cachedPage;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Context context = this.context;
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.home);
            case 1:
                return context.getResources().getString(R.string.all_episodes);
            case 2:
                return context.getResources().getString(R.string.about_tab_name);
            case 3:
                return context.getResources().getString(R.string.tab_social_feed);
            case 4:
                return context.getResources().getString(R.string.sub_tab_sponsors);
            default:
                // Positions beyond the five tabs fall back to the superclass title.
                return super.getPageTitle(position);
        }
    }
}
