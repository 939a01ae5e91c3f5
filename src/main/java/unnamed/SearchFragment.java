/*
 * Hosts a configured WebView and turns events delivered through EventBus into navigation and
 * playback requests. onCreateView builds the binding, sets up the WebView and gets two
 * activity-scoped view models. onViewCreated then calls search, which stores the query and posts a
 * searchVideo request. Between onStart and onStop, onEvent gets NowState events on the main
 * thread: LOAD_SEARCH loads a URL, the click types either play an item or post song, podcast or
 * artist objects to the shared PlaylistViewModel, and LOAD_SCRIPT posts the stored query over
 * HTTP. Branches that need binding or a view model throw if onCreateView has not run.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.ClickButton;
import lanmevia.mb32.model.ClickItem;
import lanmevia.mb32.model.ItemAction;
import lanmevia.mb32.model.MBNowItem;
import lanmevia.mb32.model.MBNowReqBody;
import lanmevia.mb32.model.MBPodcast;
import lanmevia.mb32.model.MBPodcastInfo;
import lanmevia.mb32.model.RecommendArtistList;
import lanmevia.mb32.model.SearchVideoRequest;
import lanmevia.mb32.model.Song;
import lanmevia.mb32.model.Vector;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SearchFragment extends Fragment {
    /**
     * Holds the last query given to search, and LOAD_SCRIPT events send it in their request body.
     * It starts empty, so the first search in onViewCreated sends an empty query unless the field
     * was set beforehand.
     */
    public String query = "";
    public String searchType = "";
    public int vectorId;
    public String pendingQuery = "";
    /**
     * Shared with any component that asks the same activity for a PlaylistViewModel. onEvent posts
     * navigation objects into its LiveData fields and throws if it is still null.
     */
    public PlaylistViewModel sharedViewModel;
    /**
     * Activity-scoped like sharedViewModel. onEvent throws if it is still null when an item must
     * be turned into a SongItem.
     */
    public DurationViewModel viewModel;
    /**
     * Set once in onCreateView. Every later read checks it and throws an
     * UninitializedPropertyAccessException naming binding if the view was not created.
     */
    public DjContentBinding binding;
    /**
     * Passed as the second argument to each NowRequestCallback created for LOAD_SCRIPT.
     */
    public static final int defaultValue = 0;
    /**
     * Created together with the fragment and installed on the WebView in onCreateView.
     */
    public final WebPageClient webViewClient = new WebPageClient(this, 3);
    public final NowItemBridge jsBridge = new NowItemBridge();
    public SearchFragment() {
        super();
    }

    /**
     * Inflates the layout, looks up its four required children one by one, wraps them in a
     * DjContentBinding and sets up the WebView before returning the root. A missing child ends in
     * the NullPointerException at the bottom. A layout root that is not a ConstraintLayout fails
     * the cast with ClassCastException.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.layout_mb_now_search, container, false);
        // viewId always holds the id currently being looked up, so the exception at the end names
        // the view that came back null.
        int viewId = R.id.button2;
        Button button = (Button) ViewBindings.findChildViewById(view, viewId);
        if (button != null) {
            viewId = R.id.mb_now_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, viewId);
            if (swipeRefreshLayout != null) {
                viewId = R.id.mb_now_webview;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
                if (webView != null) {
                    viewId = R.id.mb_search_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                    if (progressBar != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        DjContentBinding djContentBinding = new DjContentBinding(constraintLayout, button, swipeRefreshLayout, webView, progressBar);
                        WebView webViewLocal = (WebView) djContentBinding.webView;
                        // Pages may start media without a user tap. JavaScript, DOM storage and
                        // the web database are enabled for page scripts and for the bridge added
                        // below.
                        webViewLocal.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        webViewLocal.getSettings().setJavaScriptEnabled(true);
                        webViewLocal.getSettings().setDomStorageEnabled(true);
                        webViewLocal.getSettings().setDatabaseEnabled(true);
                        // Pinch zoom works through the built-in gestures while the on-screen zoom
                        // buttons stay hidden.
                        webViewLocal.getSettings().setSupportZoom(true);
                        webViewLocal.getSettings().setBuiltInZoomControls(true);
                        webViewLocal.getSettings().setDisplayZoomControls(false);
                        webViewLocal.getSettings().setDefaultTextEncodingName("UTF-8");
                        // Compatibility mode lets a secure page load some insecure subresources,
                        // as common browsers do, instead of allowing or blocking all of them.
                        webViewLocal.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        webViewLocal.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        // Every load goes to the network and cached copies are ignored.
                        webViewLocal.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Together with the wide viewport, a page uses its own viewport width and
                        // opens zoomed out to fit the screen.
                        webViewLocal.getSettings().setLoadWithOverviewMode(true);
                        webViewLocal.getSettings().setUseWideViewPort(true);
                        webViewLocal.setVerticalScrollBarEnabled(false);
                        webViewLocal.setHorizontalScrollBarEnabled(false);
                        webViewLocal.setLongClickable(true);
                        webViewLocal.setWebChromeClient(new WebChromeClient());
                        // Navigation and page-load callbacks go to webViewClient.
                        webViewLocal.setWebViewClient(this.webViewClient);
                        // Page JavaScript reaches jsBridge as the global object commonLib. On
                        // current Android versions only its methods marked @JavascriptInterface
                        // can be called.
                        webViewLocal.addJavascriptInterface(this.jsBridge, "commonLib");
                        // Long presses are consumed, so the page shows no text selection or context menu.
                        webViewLocal.setOnLongClickListener(v -> true);
                        // binding is stored before the reads below, so their null checks cannot
                        // fail on this path.
                        this.binding = djContentBinding;
                        FragmentActivity fragmentActivity = requireActivity();
                        Preconditions2.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                        // Both view models are scoped to the host activity, so other fragments of
                        // that activity get the same instances and the models outlive this
                        // fragment's view.
                        this.sharedViewModel = new ViewModelProvider(fragmentActivity).get(PlaylistViewModel.class);
                        fragmentActivity = requireActivity();
                        Preconditions2.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                        this.viewModel = new ViewModelProvider(fragmentActivity).get(DurationViewModel.class);
                        djContentBinding = this.binding;
                        if (djContentBinding == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) djContentBinding.rootView).setBackgroundColor(ThemeManager.getBackgroundColor(getContext()));
                        djContentBinding = this.binding;
                        if (djContentBinding == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((WebView) djContentBinding.webView).setBackgroundColor(ThemeManager.getBackgroundColor(getContext()));
                        djContentBinding = this.binding;
                        if (djContentBinding == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) djContentBinding.refreshLayout).setOnRefreshListener(new MultiCallback(this, 6));
                        djContentBinding = this.binding;
                        if (djContentBinding == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout root = (ConstraintLayout) djContentBinding.rootView;
                        Preconditions2.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId still holds that view's id.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gets NowState events only between onStart and onStop, always on the main thread because of
     * ThreadMode.MAIN, which permits the WebView calls and LiveData.setValue here. Each branch
     * ends the method, and a null nowItem or a null nested action does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(NowState nowState) {
        Preconditions2.checkNotNullParameter(nowState, "event");
        // loadType must not be null, since a switch on a null enum throws NullPointerException.
        // Types without a case fall to the empty default.
        switch (nowState.loadType) {
            case LOAD_SEARCH: {
                DjContentBinding djContentBinding = this.binding;
                if (djContentBinding == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((WebView) djContentBinding.webView).loadUrl(nowState.query);
                return;
            }
            case CLICK_BUTTON: {
                MBNowItem mBNowItem = nowState.nowItem;
                if (mBNowItem != null) {
                    ClickButton clickButton = mBNowItem.getClickButton();
                    if (clickButton != null) {
                        Vector artistPage = new Vector();
                        // getActionInfo() must return non-null here. The Vector reaches
                        // songsLiveData before the RecommendArtistList reaches loadingLiveData,
                        // the same order the artist item case uses. Title and artist name stay
                        // empty because only the id is taken from the button.
                        artistPage.setId(clickButton.getActionInfo().getId());
                        artistPage.setType("dj");
                        artistPage.setVectorType(VectorType.VECTOR_NORMAL.ordinal());
                        artistPage.setTitle("");
                        PlaylistViewModel playlistViewModel = this.sharedViewModel;
                        if (playlistViewModel == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                            throw null;
                        }
                        playlistViewModel.songsLiveData.setValue(artistPage);
                        RecommendArtistList recommendArtistList = new RecommendArtistList();
                        recommendArtistList.setArtistName("");
                        recommendArtistList.setArtistId(clickButton.getActionInfo().getId());
                        recommendArtistList.setSource("clickArtist");
                        playlistViewModel = this.sharedViewModel;
                        if (playlistViewModel == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                            throw null;
                        }
                        playlistViewModel.loadingLiveData.setValue(recommendArtistList);
                        return;
                    }
                    return;
                }
                return;
            }
            case ITEM_ACTION: {
                MBNowItem mBNowItem = nowState.nowItem;
                if (mBNowItem != null) {
                    ItemAction itemAction = mBNowItem.getItemAction();
                    if (itemAction != null) {
                        int size;
                        PlaylistViewModel playlistViewModel = this.sharedViewModel;
                        if (playlistViewModel == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                            throw null;
                        }
                        size = playlistViewModel.allowedPlaylistIds.size();
                        if (this.viewModel == null) {
                            Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The action id fills both id arguments, the duration text is converted to
                        // seconds, and the source is fixed to the YouTube ordinal.
                        SongItem songItem = new SongItem(itemAction.getId(), itemAction.getTitle(), DurationViewModel.toSeconds(itemAction.getDuration()), itemAction.getId(), 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), itemAction.getThumbnail());
                        // Example: with allowedPlaylistIds empty, size is 0 and the song goes
                        // straight to playSongFromPlaylist with null playlist arguments. With any
                        // ids present, showAddMenu opens instead.
                        if (size == 0) {
                            ArrayList list = new ArrayList();
                            list.add(songItem);
                            boolean isLocalFile = songItem.source == MusicSource.MUSIC_SOURCE_MP3.ordinal();
                            // getContext() is used here rather than requireContext(), so a
                            // detached fragment passes null.
                            Context context = getContext();
                            MixerBoxUtils.playSongFromPlaylist(context, null, songItem, isLocalFile, null);
                            return;
                        } else {
                            Context context = getContext();
                            MixerBoxUtils.showAddMenu(context, songItem);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case CLICK_ITEM: {
                MBNowItem mBNowItem = nowState.nowItem;
                if (mBNowItem != null) {
                    ClickItem clickItem = mBNowItem.getClickItem();
                    if (clickItem != null) {
                        // The target is picked by exact type string. A null type throws
                        // NullPointerException, and unknown types do nothing.
                        switch (clickItem.getType()) {
                            case "episode": {
                                // An episode is addressed by its podcast id with the GUID source
                                // type. The episode GUID is given both as the one to play and the
                                // one to open, and following and the prompt are turned off. The
                                // result is posted on errorLiveData.
                                MBPodcast mbPodcast = new MBPodcast();
                                mbPodcast.setPodcastId(clickItem.getPodcastId());
                                mbPodcast.setSourceType(IdentifierType.MB_GUID.ordinal());
                                mbPodcast.setRedirectFrom("search");
                                mbPodcast.setAutoFollow(false);
                                mbPodcast.setShowPrompt(false);
                                mbPodcast.setShouldPlayEpisodeId(clickItem.getGuid());
                                mbPodcast.setShouldOpenEpisodeId(clickItem.getGuid());
                                PlaylistViewModel playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.errorLiveData.setValue(mbPodcast);
                                return;
                            }
                            case "youtube": {
                                if (this.viewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // A video tap first sets a one-item song list, then posts a Song
                                // describing a mix that auto-plays from index 0.
                                SongItem songItem = new SongItem(clickItem.getId(), clickItem.getTitle(), DurationViewModel.toSeconds(clickItem.getDuration()), clickItem.getId(), 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), clickItem.getThumbnail());
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(songItem);
                                PlaylistViewModel playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.setSongList(arrayList);
                                Song song = new Song();
                                // The mix id prefixes RD to the video id. Example: id abc123 gives
                                // RDabc123 for both setId and setPlaylistId.
                                song.setId("RD" + clickItem.getId());
                                song.setLocal(false);
                                song.setSongPageType(BrowsingPage.BROWSING_PAGE_SONG_MIX);
                                song.setAutoPlay(true);
                                song.setName(clickItem.getTitle());
                                song.setOwnerId("3605401");
                                song.setOwnerName("MixerBox");
                                song.setItemCount("");
                                song.setSubsCount("");
                                song.setCover(clickItem.getThumbnail());
                                song.setPlaylistId("RD" + clickItem.getId());
                                song.setPlayIndex(0);
                                song.setPlayingSongIndex(0);
                                song.setAlbum(false);
                                song.setPlaying(false);
                                playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.progressLiveData.setValue(song);
                                return;
                            }
                            // Podcast taps use the MB_ID source type with the item id, and pass -1
                            // as the episode index where the episode case passes a GUID.
                            case "podcast": {
                                MBPodcastInfo mbPodcastInfo = new MBPodcastInfo();
                                mbPodcastInfo.setPodcastId(clickItem.getId());
                                mbPodcastInfo.setSourceType(IdentifierType.MB_ID);
                                mbPodcastInfo.setRedirectFrom("search");
                                mbPodcastInfo.setRecommendation(false);
                                mbPodcastInfo.setShouldPlayEpisodeIdx(-1);
                                PlaylistViewModel playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.playlistLiveData.setValue(mbPodcastInfo);
                                return;
                            }
                            case "playlist": {
                                // Unlike the video case, the item id is used unchanged, playIndex
                                // is -1 instead of 0, and the song list is left as it is.
                                Song song = new Song();
                                song.setId(clickItem.getId());
                                song.setLocal(false);
                                song.setSongPageType(BrowsingPage.BROWSING_PAGE_SONG_MIX);
                                song.setName(clickItem.getTitle());
                                song.setOwnerId("3605401");
                                song.setOwnerName("MixerBox");
                                song.setItemCount("");
                                song.setSubsCount("");
                                song.setCover(clickItem.getThumbnail());
                                song.setPlaylistId(clickItem.getId());
                                song.setPlayIndex(-1);
                                song.getPlayingSongIndex();
                                song.setAutoPlay(true);
                                song.setAlbum(false);
                                song.setPlaying(false);
                                PlaylistViewModel playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.progressLiveData.setValue(song);
                                return;
                            }
                            case "artist":
                                // Makes the same two posts as the CLICK_BUTTON case, in the same
                                // order, but the item's title fills both the Vector title and the
                                // artist name.
                                Vector artistPage = new Vector();
                                artistPage.setId(clickItem.getId());
                                artistPage.setType("dj");
                                artistPage.setVectorType(VectorType.VECTOR_NORMAL.ordinal());
                                artistPage.setTitle(clickItem.getTitle());
                                PlaylistViewModel playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.songsLiveData.setValue(artistPage);
                                RecommendArtistList recommendArtistList = new RecommendArtistList();
                                recommendArtistList.setArtistName(clickItem.getTitle());
                                recommendArtistList.setArtistId(clickItem.getId());
                                recommendArtistList.setSource("clickArtist");
                                playlistViewModel = this.sharedViewModel;
                                if (playlistViewModel == null) {
                                    Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                                playlistViewModel.loadingLiveData.setValue(recommendArtistList);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
            }
            case LOAD_SCRIPT: {
                // Sends the stored query, not the event's, as a JSON MBNowReqBody with the fixed
                // second value mbplayer to the custom API path of the base host. The reply is
                // handled by NowRequestCallback.
                Context context = requireContext();
                Preconditions2.checkNotNullExpressionValue(context, "requireContext(...)");
                // Formatting joins the base and the path with a single slash.
                String urlFormatted = String.format(
                        "%1$s/%2$s", "https://www.mbnow.com", "api/custom");
                Gson gson = new Gson();
                String jsonBody = gson.toJson(new MBNowReqBody(this.query, "mbplayer"));
                Preconditions2.checkNotNullExpressionValue(jsonBody, "toJson(...)");

                NowRequestCallback callback = new NowRequestCallback(requireContext(), defaultValue);
                // Read with an empty-string default. checkNotNull below stops the request with an
                // exception if the cache still returns null.
                String locale = PreferenceCache.getStringOrDefault(context, "locale", "");
                RequestBody body = RequestBody.Companion.create(jsonBody,
                        MediaType.Companion.parse("application/json; charset=utf-8"));
                Preconditions2.checkNotNull(locale);
                // Headers carry fixed device type, app version and app key values, the stored
                // locale, and a hostname built from a base URL by two TextUtil.replace calls.
                Request request = new Request.Builder().url(urlFormatted).post(body)
                        .header("X-MB-Device-Type", "2")
                        .header("X-MB-Hostname", TextUtil.replace(TextUtil.replace("https://prod.mbplayer.com/", "https://", ""), "/", ""))
                        .header("X-MB-App-Version", "2003")
                        .header("X-MB-App-Key", "lanmevia.mb32")
                        .header("X-MB-Locale", locale).build();
                // Every LOAD_SCRIPT call goes through the single client held by HttpClientHolder.
                Call call = HttpClientHolder.client.newCall(request);

                // enqueue returns at once, and OkHttp calls the callback later on one of its
                // worker threads. The FirebasePerfOkHttpClient wrapper records the call's network
                // metrics.
                FirebasePerfOkHttpClient.enqueue(call, callback);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Registering here and unregistering in onStop keeps one registration per started period.
     * EventBus throws if the same subscriber registers twice, so the two calls must stay paired.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs after onCreateView, so binding is set. It starts the search for the current query and
     * wires the button to a DispatchClickListener bound to this fragment.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(view, "view");
        search(this.query);
        DjContentBinding djContentBinding = this.binding;
        if (djContentBinding != null) {
            ((Button) djContentBinding.button).setOnClickListener(new DispatchClickListener(this, 1));
        } else {
            Preconditions2.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Stores the query before building the request, so later LOAD_SCRIPT events use it. Throws if
     * query is null or the fragment is not attached to a context.
     */
    public final void search(String query) {
        Preconditions2.checkNotNullParameter(query, "localQuery");
        this.query = query;
        SearchVideoRequest searchVideoRequest = new SearchVideoRequest();
        searchVideoRequest.setQ(this.query);
        // The endpoint address comes from ApiClient for searchVideo, and the body is the Gson form
        // of a SearchVideoRequest with q set to the query.
        String url = ApiClient.buildApiUrl("searchVideo");
        String jsonBody = new Gson().toJson(searchVideoRequest);
        Context context = requireContext();
        // The response goes to an ApiResponseHandler built from this fragment, its context and the
        // fixed argument 18.
        ApiClient.postJson(url, jsonBody, new ApiResponseHandler(this, context, 18));
    }
}
