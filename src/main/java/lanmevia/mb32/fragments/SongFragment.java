/*
 * Shows one playlist's songs as a list under a collapsible header that holds the title, counts,
 * thumbnail and action buttons, and keeps a native ad pinned in the header's control panel.
 * loadPlaylistData gets the songs in one of two ways: it loads local or history songs through
 * loadPlaylistSongs, or it fetches the playlist vector over HTTP and stores the parsed songs in
 * the activity-scoped PlaylistViewModel. bindSongs then builds mAdapterItems, sorts and decorates
 * the song rows, fills the header, and calls updateHeaderViews, applyFilter and
 * updateStickyAdView. applyFilter and setSongPlayable walk mAdapterItems and songs side by side,
 * so the nth SongEntry row must match the nth entry of songs. The header moves between the
 * portrait and landscape containers through applyOrientationLayout, and ToolbarScrollController
 * callbacks decide when the pinned ad shows. onCreate must run before onCreateView, because
 * onCreateView reads playlistViewModel.
 */
package lanmevia.mb32.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdHostAware;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.ApiResponseCallback2;
import unnamed.ApiCallback;
import unnamed.BaseListFragment;
import unnamed.BinaryUtils;
import unnamed.SimpleRowItem;
import unnamed.BusEvent;
import unnamed.DeferredCallback;
import unnamed.DispatchClickListener;
import unnamed.DialogUtils;
import unnamed.DispatchRunnable4;
import unnamed.EmailValidator;
import unnamed.FilterOption;
import unnamed.FragmentType;
import unnamed.ImageLoader2;
import unnamed.ImageType;
import unnamed.ItemStyler;
import unnamed.LayoutUtils;
import unnamed.ListAdapter2;
import unnamed.ListItem;
import unnamed.ListItemClickHandler2;
import unnamed.ListScrollCallbacks;
import unnamed.LongClickDispatcher;
import unnamed.MediaKind;
import unnamed.MultiDispatchCallback;
import unnamed.MusicSource;
import unnamed.NameSortComparator;
import unnamed.NativeAdItem;
import unnamed.NoOpTouchListener;
import unnamed.PageAccessoryItem;
import unnamed.PlaylistPlayEvent;
import unnamed.PlaylistDispatcher;
import unnamed.PlaylistLoadListener;
import unnamed.PlaylistMenuId;
import unnamed.ReorderEvent;
import unnamed.PlayRequestEvent;
import unnamed.PlaylistSource;
import unnamed.PlaylistViewModel;
import unnamed.PreferenceCache;
import unnamed.RecentlyPlayedHelper;
import unnamed.ReviewListItem;
import unnamed.SongEntry;
import unnamed.SongFragmentActionListener;
import unnamed.SongFragmentTask;
import unnamed.AlertHelper;
import unnamed.FilterableListAdapter;
import unnamed.ItemClickDispatcher;
import unnamed.MultiModeGestureListener;
import unnamed.SongRefreshListener;
import unnamed.SongRowListener;
import unnamed.SortMode;
import unnamed.SysInfoManager;
import unnamed.ThemeManager;
import unnamed.ToolbarScrollController;
import unnamed.WindowPlayType;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own playlist-load listener, scroll-callback target, ad host and song-row listener,
 * so helper objects built with "this" call straight back into the methods below.
 */
public class SongFragment extends BaseListFragment implements PlaylistLoadListener, ListScrollCallbacks, AdHostAware, SongRowListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Activity-scoped model obtained in onCreate; bindSongs only calls getClass on it, which
     * throws if it is still null.
     */
    public EmailValidator songViewModel;
    /**
     * Shared with the activity: songList is the source for songs and playback, loaded picks the
     * local or network path, playlistId marks the user's own playlist, and showSearch records that
     * the first-row pass has finished.
     */
    public PlaylistViewModel playlistViewModel;
    /**
     * Placeholder with empty strings, so id comparisons work before a real playlist is assigned;
     * with the empty id, loadPlaylistData stops at its empty-id check once the model is loaded.
     */
    public PlaylistItem playlist = new PlaylistItem("","","","","","","",false);
    /**
     * Copy of playlistViewModel.songList taken in bindSongs; applyFilter and setSongPlayable pair
     * its entries, in order, with the SongEntry rows of mAdapterItems.
     */
    public ArrayList songs = new ArrayList<>();
    public View listContainer;
    public ObservableListView songListView;
    public View multiFunctionButton;
    public View headerInfoContainer;
    public CustomLineSpaceTextView mainText;
    public TextView subText, updateTimeText;
    public TextView subInfoText;
    public TextView slashText;
    public View playButton;
    public ImageView thumbnailImage;
    public ImageView multiFunctionIcon;
    public TextView multiFunctionText;
    public ImageView blurredBackground;
    public View maskBackground;
    public View shareButton, settingsButton;
    public View commentSection;
    public TextView commentNumberText;
    public LinearLayout emptySearchButton;
    public TextView emptyText;
    public ImageView emptyIcon;
    public FrameLayout rootView;

    public View originalControlPanels;
    public ViewGroup controlPanel;
    public View controlButtonsPanel;
    public ViewGroup upperHeader;
    public ViewGroup extraButtonsContainer;
    public LinearLayout landscapeWrapper;
    /**
     * True when the display density is at least 3; portrait layout shows the thumbnail only then.
     */
    public boolean isHighDensity;
    /**
     * Read from the "isLocal" argument; when true, pull-to-refresh is never enabled or stopped
     * through the post in bindSongs.
     */
    public boolean isLocal;
    public CustomSwipeToRefresh swipeRefreshLayout;

    /**
     * Rows for the recommendation list; bindSongs marks each SongEntry as recommended, with an add
     * button aimed at the current playlist id.
     */
    public ArrayList<ListItem> recommendItems;
    public ListAdapter2 recommendAdapter;
    public ListView recommendListView;
    public RelativeLayout addSongContainer;
    public LinearLayout addSongButton;

    /**
     * Lazily inflated by initStickyAd. Its tag is a Boolean: false for the placeholder layout,
     * true once it holds the adapter's real ad view attached to controlPanel.
     */
    public View nativeAdView = null;

    /**
     * While a selection is active, resets the adapter to the full row list and reports true;
     * otherwise reports false and changes nothing.
     */
    @Override
    public final boolean shouldShowEmpty() {
        if (inSelectionMode) {
            scrollToItem(null);
            return true;
        }
        return false;
    }
    /**
     * Adapter index of the first NativeAdItem, or -1 when there is none; updateStickyAdView
     * rescans it from scratch.
     */
    public int adPosition=-1;
    /**
     * -1 until bindSongs parses subsCount; an empty or null count becomes 0, which hides the fans
     * text.
     */
    public int fansCount=-1;

    public ArrayList songItems;
    /**
     * Full row list: accessory row, songs, ads and review item. scrollToItem restores the adapter
     * to it after a narrowed view.
     */
    public final ArrayList<ListItem> mAdapterItems = new ArrayList<>();
    /**
     * When true, the adapter may be showing a narrowed set of rows; scrollToItem clears it and
     * restores mAdapterItems.
     */
    public boolean inSelectionMode=false;
    public final java.util.ArrayList sourceItems = new ArrayList();

    /**
     * The header lives outside the list, in an orientation container; headerSpacer is an empty
     * list header that reserves room for it in portrait.
     */
    public View headerView;
    public View headerSpacer;
    public ViewGroup portraitHeaderContainer=null, landscapeHeaderContainer = null;
    /**
     * Set by bindViews and consumed once by refreshData, which refreshes the like icon.
     */
    public boolean pendingAction = false;
    public boolean isPortrait = true;
    /**
     * Tracks whether the playlist is currently liked; updateLikeIcon sets it from the favorites,
     * and a tap on the like button flips it.
     */
    public boolean pendingLikeUpdate;

    // Multi-select mode
    public View multiChoicePanel;
    public View batchMoveButton;
    public View batchSelectButton;
    public View batchDeleteButton;
    public View dividerBeforeBatchMove;
    public View dividerBeforeBatchDelete;
    public View dividerBeforeBatchSelect;
    public boolean multiSelectActive=false;
    /**
     * Holds ListView positions, which count header views; getSelectedSongs resolves them through
     * songListView.getItemAtPosition.
     */
    public final HashSet selectedPositions = new HashSet<>();
    /**
     * Supplied through onEvent2; while it is null, no header collapse or sticky-ad anchoring
     * happens.
     */
    public ToolbarScrollController scrollController = null;

    /**
     * Guards the one-time spacer insertion in bindSongs.
     */
    public boolean headerAdded = false;
    public boolean showStickyAds = true;
    /**
     * Updated by the anchor callbacks; the ad shows only when this, showStickyAds and portrait are
     * all true.
     */
    public boolean stickyAdVisible = false;
    /**
     * Set in bindSongs for the user's own or liked playlist; multi-select is refused and the
     * multi-function button is hidden for it.
     */
    public boolean isSpecialPlaylist = false;

    /**
     * Changes visibility only on a state change: it hides the fans text when the count drops to
     * zero or below, and shows it again when the count is positive and the playlist is allowed by
     * the view model. An allowed-playlist check that fails returns without any change.
     */
    public final void updateFansVisibility() {
        int fansCount = this.fansCount;
        if (fansCount <= 0 && subInfoText.getVisibility() == View.VISIBLE) {
            subInfoText.setVisibility(View.GONE);
            slashText.setVisibility(View.GONE);
        } else if (fansCount > 0 && subInfoText.getVisibility() == View.GONE) {
            if (!playlistViewModel.isAllowedPlaylist(playlist.id)) {
                return;
            }
            subInfoText.setVisibility(View.VISIBLE);
            slashText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing for the user's own or liked playlist. Otherwise it swaps the header panels,
     * clears the previous selection and puts every song row into selectMode 2, unchecked. The flag
     * is set last, so the multi-function click handler treats the next tap as "done".
     */
    public final void enterMultiSelect() {
        if (isSpecialPlaylist) return;
        originalControlPanels.setVisibility(View.GONE);
        multiChoicePanel.setVisibility(View.VISIBLE);
        selectedPositions.clear();
        for (ListItem item : mAdapterItems){
            if(item instanceof SongEntry){
                ((SongEntry) item).multiSelectMode=true;
                ((SongEntry) item).selectMode=2;
                ((SongEntry) item).checked=false;
            }
        }
        // Notifies the adapter so the visible rows redraw with their checkboxes.
        adapterSource.notifyDataSetChanged();
        Context context = getActivity();
        if (context != null) {
            // Skipped when detached; the flag and panels still switch, but the label keeps its old
            // text.
            MixerBoxUtils.setSpacedUpperText(multiFunctionText, context.getString(R.string.done), .4f);
        }
        multiSelectActive =true;
    }

    /**
     * Clears multi-select on every song row and the selection, then restores the multi-function
     * label for the page kind. If the fragment is detached, it returns before the label, the flag
     * and the panels are restored.
     */
    public final void exitMultiSelect(){
        for (ListItem item : mAdapterItems){
            if(item instanceof SongEntry){
                ((SongEntry) item).multiSelectMode=false;
                ((SongEntry) item).selectMode=0;
            }
        }
        selectedPositions.clear();
        adapterSource.notifyDataSetChanged();
        MainPage activity = (MainPage)getActivity();
        if (activity == null) return;
        boolean isMySong = activity.currentFragmentType == FragmentType.FRAGMENT_MY_SONG;
        // True for history, local content-resolver and artist/album ids; see isHistoryOrSystemId.
        boolean isHistory =  this.playlist!=null && isHistoryOrSystemId(playlist.id);

        // On the user's own page the label follows the add-song recommendation preference,
        // matching the tag 4 or 3 chosen in updateHeaderViews.
        if(isMySong){
            if (PreferenceCache.getBoolean(getActivity(), "showaddsongrecommendation", true)) {
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.add_songs), .4f);
            } else {
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.multi_select), .4f);
            }
        } else if (isHistory) {
            if (playlist.id.equals("PLAYLISTHISTORYID")) {
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.clear_history), .4f);
            }
        } else {
            MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.like), .4f);
        }
        multiSelectActive =false;
        originalControlPanels.setVisibility(View.VISIBLE);
        multiChoicePanel.setVisibility(View.GONE);
    }

    /**
     * Resolves each stored list position to its row and keeps only song rows, so header or ad
     * positions are dropped. The order follows HashSet iteration, not list order.
     */
    public final ArrayList getSelectedSongs(){
        ArrayList selectedSongs = new ArrayList<>();
        for(Object pos_obj : selectedPositions){
            int pos = (int) pos_obj;
            ListItem simg = (ListItem) songListView.getItemAtPosition(pos);
            if( simg instanceof SongEntry){
                selectedSongs.add(((SongEntry) simg).getSong());
            }
        }
        return selectedSongs;
    }

    /**
     * Recomputes the visibility of the list, empty states, buttons and multi-select panel from
     * songs, the playlist kind and preferences. bindSongs calls it after it fills songs and
     * fansCount, so both must be current.
     */
    public void updateHeaderViews() {
        boolean isEmptyDataset;
        if (this.songs!=null && this.songs.size()!=0)
            isEmptyDataset = false;
        else
            isEmptyDataset = true;

        // This local isSpecialPlaylist shadows the field. Below, the bare name means history,
        // local or artist/album ids, while this.isSpecialPlaylist means the user's own or liked
        // playlist set in bindSongs.
        boolean isAllowedPlaylist = (this.playlistViewModel.isAllowedPlaylist(this.playlist.id)),
                isSpecialPlaylist = this.playlist!=null && isHistoryOrSystemId(this.playlist.id);
        // The list and header are hidden only for an empty playlist the user may edit, so the
        // add-songs area or empty message below takes the screen; other empty playlists keep the
        // header.
        if (isEmptyDataset && isAllowedPlaylist) {
            songListView.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        } else {
            songListView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
        }

        if (!isEmptyDataset) {
            emptyText.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.GONE);
            addSongContainer.setVisibility(View.GONE);
        } else {
            // An empty local (content-resolver) playlist shows the offline-music prompt before the
            // allowed-playlist branch is considered.
            if (this.playlist.source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
                emptyText.setText(getResources().getString(R.string.choose_offline_music));
                emptyText.setTextColor(ThemeManager.getTitleColor(getActivity()));
                emptyText.setVisibility(View.VISIBLE);
                emptyIcon.setVisibility(View.VISIBLE);
                addSongContainer.setVisibility(View.GONE);
            } else if (isAllowedPlaylist) {
                emptyText.setText(getResources().getString(R.string.song_empty));
                // With the recommendation preference on (default true), the add-song container
                // replaces the plain empty text and icon.
                if (PreferenceCache.getBoolean(getActivity(), "showaddsongrecommendation", true)) {
                    emptyText.setVisibility(View.GONE);
                    emptyIcon.setVisibility(View.GONE);
                    addSongContainer.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyIcon.setVisibility(View.VISIBLE);
                    addSongContainer.setVisibility(View.GONE);
                }
            } else {
                emptyText.setText(getResources().getString(R.string.song_empty_system));
                emptyText.setVisibility(View.GONE);
                emptyIcon.setVisibility(View.GONE);
                addSongContainer.setVisibility(View.GONE);
            }
        }

        // Mirrors updateFansVisibility but sets the state directly, without the allowed-playlist
        // check.
        if (this.fansCount > 0) {
            subInfoText.setVisibility(View.VISIBLE);
            slashText.setVisibility(View.VISIBLE);
        } else {
            subInfoText.setVisibility(View.GONE);
            slashText.setVisibility(View.GONE);
        }

        if (isEmptyDataset) {
            settingsButton.setVisibility(View.GONE);
        } else {
            if (isAllowedPlaylist || isLocalSource())
                settingsButton.setVisibility(View.VISIBLE);
            else
                settingsButton.setVisibility(View.VISIBLE);
        }

        // Share and comments only for non-empty regular playlists
        if (isEmptyDataset || isSpecialPlaylist) {
            shareButton.setVisibility(View.GONE);
            commentSection.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            commentSection.setVisibility(View.VISIBLE);
        }
        // The tag picks the tap action in the click handler: 4 add songs or 3 multi-select for
        // editable or private playlists, 2 clear history, 1 like for other playlists, and 0 for no
        // action. For example, a public playlist of another user gets tag 1 and the like icon.
        if (isAllowedPlaylist || playlist.isPrivate){
            if (this.isSpecialPlaylist){
                multiFunctionButton.setVisibility(View.INVISIBLE);
            } else
                multiFunctionButton.setVisibility(View.VISIBLE);
            // The same preference as exitMultiSelect, so the label set there stays consistent with
            // this tag.
            if (PreferenceCache.getBoolean(getActivity(), "showaddsongrecommendation", true)){
                multiFunctionButton.setTag(4);
                multiFunctionIcon.setColorFilter(ItemStyler.lightFilter);
                ImageLoader2.loadDrawable(getActivity(), R.drawable.ic_searchicon_white, multiFunctionIcon,
                        ImageType.IMAGE_TYPE_OTHERS.ordinal());
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.add_songs), .4f);
            } else {
                multiFunctionButton.setTag(3);
                multiFunctionIcon.setColorFilter(ItemStyler.lightFilter);
                ImageLoader2.loadDrawable(getActivity(), R.drawable.ic_multi_select, multiFunctionIcon,
                        ImageType.IMAGE_TYPE_OTHERS.ordinal());
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.multi_select), .4f);
            }
        } else {
            if (isSpecialPlaylist){
                if (playlist.id.equals("PLAYLISTHISTORYID")){
                    multiFunctionButton.setVisibility(View.VISIBLE);
                    multiFunctionButton.setTag(2);
                    multiFunctionIcon.setColorFilter(ItemStyler.lightFilter);
                    ImageLoader2.loadDrawable(getActivity(), R.drawable.ic_clear_history, multiFunctionIcon,
                            ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.clear_history), .4f);
                } else{
                    multiFunctionButton.setTag(0);
                    multiFunctionButton.setVisibility(View.INVISIBLE);
                }
            } else {
                multiFunctionButton.setVisibility(View.VISIBLE);
                multiFunctionButton.setTag(1);
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.like), .4f);
                // Needs tag 1 set first, since updateLikeIcon returns early for any other tag.
                updateLikeIcon();
            }
        }
        // Editable or private playlists offer select and delete; others offer select only. Move
        // stays hidden in both cases.
        if(isAllowedPlaylist || playlist.isPrivate){
            batchMoveButton.setVisibility(View.GONE);
            batchSelectButton.setVisibility(View.VISIBLE);
            batchDeleteButton.setVisibility(View.VISIBLE);
            dividerBeforeBatchMove.setVisibility(View.GONE);
            dividerBeforeBatchDelete.setVisibility(View.VISIBLE);
            dividerBeforeBatchSelect.setVisibility(View.VISIBLE);
        } else {
            batchMoveButton.setVisibility(View.GONE);
            batchDeleteButton.setVisibility(View.GONE);
            batchSelectButton.setVisibility(View.VISIBLE);
            dividerBeforeBatchDelete.setVisibility(View.GONE);
            dividerBeforeBatchSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the shared header into the container for the current orientation and rewires the
     * RelativeLayout rules between its parts. Each branch runs only when its target container is
     * empty, so repeated calls in the same orientation change nothing.
     */
    public final void applyOrientationLayout() {
        if (headerView == null) return;
        final int actionBarHeight = MixerBoxUtils.getActionBarHeight(getActivity());
        try{
            if (isPortrait) {
                // Portrait: header goes into the portrait container above the list
                if (portraitHeaderContainer.getChildCount() == 0) {
                    // A view can have only one parent, so the header is detached first; this
                    // empties the previous container entirely.
                    if (headerView.getParent() != null) ((ViewGroup) headerView.getParent()).removeAllViews();
                    portraitHeaderContainer.addView(headerView);
                    portraitHeaderContainer.setVisibility(View.VISIBLE);
                    landscapeHeaderContainer.setVisibility(View.GONE);
                    // Header spacer at the small info height
                    headerSpacer.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT,
                            (int) getResources().getDimension(R.dimen.song_fragment_header_small_info_height)));
                    // Removing before adding keeps exactly one spacer header in the list.
                    songListView.removeHeaderView(headerSpacer);
                    songListView.addHeaderView(headerSpacer);
                    ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) songListView.getLayoutParams();

                    // The list's top margin is the control-panel height, and the spacer adds the
                    // info height above the first row.
                    lp.setMargins(0, (int) getResources().getDimension(R.dimen.song_fragment_header_control_panel_height), 0, 0);songListView.setLayoutParams(lp);
                    // Show thumbnail only on high-density screens (3x+)
                    thumbnailImage.setVisibility(isHighDensity ? View.VISIBLE : View.GONE);
                    // Control panel below the blurred background
                    RelativeLayout.LayoutParams cpLp = (RelativeLayout.LayoutParams) controlPanel.getLayoutParams();
                    // Passing 0 as the subject clears a rule, so the panel stops aligning to the
                    // parent bottom and sits under the blurred background instead.
                    cpLp.addRule(RelativeLayout.BELOW, R.id.iv_header_playlist_blured_background);
                    cpLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    cpLp.setMargins(0, 0, 0, 0);
                    controlPanel.setLayoutParams(cpLp);
                    RelativeLayout.LayoutParams uhLp = (RelativeLayout.LayoutParams) upperHeader.getLayoutParams();
                    uhLp.addRule(RelativeLayout.ABOVE, 0);
                    upperHeader.setLayoutParams(uhLp);
                    blurredBackground.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) getResources().getDimension(R.dimen.song_fragment_header_small_info_height)));

                    RelativeLayout.LayoutParams hiLp = (RelativeLayout.LayoutParams) headerInfoContainer.getLayoutParams();
                    hiLp.addRule(RelativeLayout.BELOW, 0);
                    // In portrait the info block sits left of the extra buttons rather than below
                    // them.
                    hiLp.addRule(RelativeLayout.LEFT_OF, R.id.ll_extra_buttons_container);
                    headerInfoContainer.setLayoutParams(hiLp);
                    RelativeLayout.LayoutParams ebLp = (RelativeLayout.LayoutParams) extraButtonsContainer.getLayoutParams();
                    ebLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    ebLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    ebLp.setMargins(0, 0, 0, 0);
                    extraButtonsContainer.setLayoutParams(ebLp);
                    FrameLayout.LayoutParams hvLp = (FrameLayout.LayoutParams) headerView.getLayoutParams(); hvLp.setMargins(0, 0, 0, 0); headerView.setLayoutParams(hvLp);
                }
            } else {
                // Landscape: header goes into the landscape container
                if (landscapeHeaderContainer.getChildCount() == 0) {
                    if (headerView.getParent() != null) ((ViewGroup) headerView.getParent()).removeAllViews();
                    landscapeHeaderContainer.addView(headerView);
                    landscapeHeaderContainer.setVisibility(View.VISIBLE);
                    portraitHeaderContainer.setVisibility(View.GONE);
                    // Collapse and remove the header spacer
                    headerSpacer.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, 0));
                    // In landscape the spacer is dropped and the list margin reset, since the
                    // header sits in its own container rather than over the list.
                    songListView.removeHeaderView(headerSpacer);
                    ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) songListView.getLayoutParams(); lp.setMargins(0, 0, 0, 0); songListView.setLayoutParams(lp);

                    // Hide thumbnail in landscape mode
                    thumbnailImage.setVisibility(View.GONE);

                    // The header may have no layout params if it was never attached, so default
                    // MATCH_PARENT margins are built.
                    ViewGroup.MarginLayoutParams alp = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
                    if (null == alp) {
                        alp = new ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                                ViewGroup.MarginLayoutParams.MATCH_PARENT);
                    }
                    alp.setMargins(0, (int) -0, 0, 0);

                    headerView.setLayoutParams(alp);

                    RelativeLayout.LayoutParams cpLp = (RelativeLayout.LayoutParams) controlPanel.getLayoutParams();
                    cpLp.addRule(RelativeLayout.BELOW, 0);
                    cpLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // The bottom margin equals the landscape tab height, keeping the control panel
                    // clear of the tabs.
                    cpLp.setMargins(0, 0,0, (int) getActivity().getResources().getDimension(R.dimen.mainpage_tab_height_landscape));
                    controlPanel.setLayoutParams(cpLp);

                    RelativeLayout.LayoutParams uhLp = (RelativeLayout.LayoutParams) upperHeader.getLayoutParams();
                    // The upper header stacks above the control panel, and the blurred background
                    // fills the whole container.
                    uhLp.addRule(RelativeLayout.ABOVE, R.id.ll_header_playlist_control_panel);
                    upperHeader.setLayoutParams(uhLp);

                    blurredBackground.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                    RelativeLayout.LayoutParams hiLp = (RelativeLayout.LayoutParams) headerInfoContainer.getLayoutParams(); hiLp.addRule(RelativeLayout.LEFT_OF, 0); hiLp.addRule(RelativeLayout.BELOW, R.id.ll_extra_buttons_container); headerInfoContainer.setLayoutParams(hiLp);
                    // The extra buttons are pinned to the top, pushed down by the action bar
                    // height.
                    RelativeLayout.LayoutParams ebLp = (RelativeLayout.LayoutParams) extraButtonsContainer.getLayoutParams(); ebLp.addRule(RelativeLayout.CENTER_VERTICAL, 0); ebLp.addRule(RelativeLayout.ALIGN_PARENT_TOP); ebLp.setMargins(0, actionBarHeight, 0, 0); extraButtonsContainer.setLayoutParams(ebLp);

                    FrameLayout.LayoutParams hvLp = (FrameLayout.LayoutParams) headerView.getLayoutParams(); hvLp.setMargins(0, 0, 0, 0); headerView.setLayoutParams(hvLp);
                }
            }
        }
        catch (Exception e){
            // Any exception in the rewiring is swallowed and only logged to analytics, with the
            // orientation and function name.
            Bundle params = new Bundle();
            params.putBoolean("isPortrait",isPortrait);
            params.putString("function","handleHeaderOrientation");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView",params);
        }
    }

    /**
     * Posts a play request for the playlist starting at a computed index. With isLinearOrder the
     * given order is used directly. Otherwise history, local or artist/album ids, and allowed
     * playlists not yet loaded, use song.order; other playlists count from the end. For example,
     * with 10 songs and song.order 2 the index is 10 - 2 - 1 = 7.
     */
    public final void playSong(SongItem song, int order, boolean isLinearOrder, boolean shuffle) {
        try {
            int index = order;
            if(!isLinearOrder){
                boolean isAllowedPlaylist = playlistViewModel.isAllowedPlaylist(this.playlist.id);
                if(isHistoryOrSystemId(playlist.id)||
                        (!playlistViewModel.loaded && isAllowedPlaylist)){
                    index = song.order;
                } else index = songs.size() - song.order - 1;
            }
            // Copies the model's list, so shuffling never reorders playlistViewModel.songList.
            ArrayList<SongItem> songItems = new ArrayList<>(playlistViewModel.songList);
            if (shuffle) {
                Collections.shuffle(songItems);
            }
            // Local and artist/album pages use PlaylistPlayEvent; others use PlayRequestEvent with
            // the album or playlist window type and then redraw the rows.
            if (this.playlist != null && (isLocalSource() || isArtistOrAlbum())) {
                EventBus.getDefault().post(new PlaylistPlayEvent(songItems, this.playlist, index, 0, false));
            } else {
                boolean isAlbum = false;
                if (this.playlist != null && this.playlist.isAlbum)
                    isAlbum = true;
                PlayRequestEvent playlistSong = new PlayRequestEvent(this.playlist, index, songItems, true, isAlbum ? WindowPlayType.WINDOW_PLAY_TYPE_ALBUM: WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false, true);
                EventBus.getDefault().post(playlistSong);
                refreshListAdapter();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The first call inflates a small native-ad placeholder tagged false and applies the hide-ads
     * setting. Later calls replace it with the adapter's real ad view at adPosition, once one
     * exists, and attach it to controlPanel, tagged true.
     */
    public final void initStickyAd() {
        if (nativeAdView == null) {
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            nativeAdView = inflater.inflate(R.layout.listitem_native_ad_small, null, false);
            nativeAdView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
            nativeAdView.setTag(false);
            if (getActivity()!= null){
                showStickyAds = !AlertHelper.shouldHideAds(getActivity());
                updateStickyVisibility();
            }

        }
        try {
            if(adPosition>=0 && !(boolean) nativeAdView.getTag()) {
                View adView = adapterSource.getAdView(adPosition);
                if (adView != null) {
                    // addView throws if the child already has a parent, so the ad view is taken
                    // out of its list row first.
                    if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                    nativeAdView = adView;
                    if (nativeAdView.getParent() != null)
                        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);

                    controlPanel.addView(nativeAdView);
                    nativeAdView.setTag(true);
                }
            }
        }
        catch (Exception e){
            Bundle params = LayoutUtils.createStringBundle("function","initStickyAds");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView",params);
        }

    }
    /**
     * Only the history comparison uses id; the local and artist/album parts read this.playlist. A
     * null id returns false even on a local playlist.
     */
    public final boolean isHistoryOrSystemId(String id){
        if (id==null) return false;
        return id.equals("PLAYLISTHISTORYID") || isLocalSource() || isArtistOrAlbum();
    }
    public final boolean isArtistOrAlbum() {
        if (this.playlist == null)
            return false;
        String id = this.playlist.id;
        if (id == null)
            return false;
        // These two ids are the aggregate local artist and album pages.
        return id.equals("PLAYLISTMP3ARTISTID") || id.equals("PLAYLISTMP3ALBUMID");
    }

    public final boolean isLocalSource() {
        if (this.playlist == null)
            return false;
        String id = this.playlist.id;
        if (id == null)
            return false;
        // A local page is any content-resolver playlist except the aggregate artist and album ids,
        // so the two predicates never both hold.
        return (!id.equals("PLAYLISTMP3ARTISTID")) && (!id.equals("PLAYLISTMP3ALBUMID")) &&
                this.playlist.source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal();
    }

    /**
     * The adapter is reset to the full list. If the item is not in it, indexOf gives -1 and the
     * list is not moved.
     */
    public final void scrollToItem(ListItem itemSelected) {
        inSelectionMode=false;
        adapterSource.setItems(mAdapterItems);
        if(itemSelected == null) return;
        int position = adapterSource.items.indexOf(itemSelected);
        // setSelection counts header views, so the spacer count is added to the adapter index.
        if (position >= 0) songListView.setSelection(position + songListView.getHeaderViewsCount());
    }

    /**
     * Turns loaded rows into the adapter list and refreshes the whole page. It returns early when
     * detached or before onCreateView built the header. It also mutates the passed list by
     * appending the brand row.
     */
    public void bindSongs(ArrayList<ListItem> songItems) {
        MainPage activity = (MainPage) getActivity();
        if (!isAdded() || getActivity()==null || headerView==null) return;

        final String id = this.playlist.id;
        // The user's own playlist or liked music. The result is stored in the field, which blocks
        // multi-select and hides the multi-function button.
        boolean isMySong = id.equals(playlistViewModel.playlistId) || id.equals("PLAYLISTLIKEDMUSICID");
        isSpecialPlaylist = isMySong;
        boolean isHistory = id.equals("PLAYLISTHISTORYID");
        boolean isAllowedPlaylist = (this.playlistViewModel.isAllowedPlaylist(id));
        // A non-empty history or allowed-but-unloaded playlist gets a brand row appended after its
        // songs.
        if (songItems.size() > 0 && (isHistory || (!playlistViewModel.loaded && isAllowedPlaylist))) {
            JSONObject brandObject;
            String ad_str;
            try {
                ad_str = "{\"type\": \"brand\",\"brand\": \"youtube\",\"brandUrl\": \"http://www.youtube.com\"}";
                brandObject = new JSONObject(ad_str);
                songItems.add(new SimpleRowItem(brandObject, getActivity()));
            } catch (JSONException e) { e.printStackTrace(); }
        }
        mAdapterItems.clear();
        // The page accessory row is prepended only if the caller did not already include one, so
        // rebinding the same rows does not add a second.
        boolean hasAccessory = false;
        for (ListItem item : songItems) {
            if (item instanceof PageAccessoryItem) { hasAccessory = true; break; }
        }
        if (!hasAccessory) {
            mAdapterItems.add(
                    new PageAccessoryItem(activity, MediaKind.SONG, isAllowedPlaylist,
                            new DeferredCallback(this, songItems, isAllowedPlaylist, activity, 9)));
        }
        mAdapterItems.addAll(songItems);

        // Sorts only the song rows by the saved song sort mode and writes them back into the slots
        // that held songs. Other rows keep their positions: [Accessory, A, Ad, B] sorted to [B, A]
        // becomes [Accessory, B, Ad, A].
        FragmentActivity fragActivity = getActivity();
        if(fragActivity != null){
            ArrayList<SongEntry> songList = new ArrayList<>();
            for(ListItem item: mAdapterItems){
                if(item instanceof SongEntry){
                    songList.add((SongEntry) item);
                }
            }

            SortMode sortMode = BinaryUtils.getSortMode(fragActivity, MediaKind.SONG);
            NameSortComparator comparator = new NameSortComparator(sortMode, 0);
            Collections.sort(songList, comparator);

            int j=0;
            for(int i=0; i<mAdapterItems.size() && j<songList.size(); i++){
                if(mAdapterItems.get(i) instanceof SongEntry){
                    mAdapterItems.set(i, songList.get(j));
                    j++;
                }
            }
        }

        // Local rows are always removable and artist/album rows never; others are removable on
        // allowed or history playlists. Each row also gets this fragment as its listener.
        for(ListItem item: mAdapterItems){
            if(item instanceof SongEntry){
                if(isLocalSource()){
                    ((SongEntry) item).removable=true;
                }else if(isArtistOrAlbum()){
                    ((SongEntry) item).removable=false;
                }else{
                    ((SongEntry) item).removable=isAllowedPlaylist || isHistory;
                }
                ((SongEntry) item).listener=this;
                ((SongEntry) item).inSpecialPlaylist=isSpecialPlaylist;
            }
        }

        // The spacer is added only when the list has no adapter yet, and only once per fragment.
        if (songListView != null && songListView.getAdapter() == null && !headerAdded) {
            songListView.removeHeaderView(headerSpacer);
            songListView.addHeaderView(headerSpacer);
            headerAdded = true;
        }
        // Taken from the model, so setSongList must run before bindSongs.
        this.songs = new ArrayList<>(this.playlistViewModel.songList);
        // An empty own playlist, or empty history opened from the others-song page, posts BusEvent
        // 21 and stops before the header is filled.
        if (this.songs.size() == 0) {
            if (isMySong){
                EventBus.getDefault().post(new BusEvent(21));
                return;
            }else if (isHistory && activity.currentFragmentType==FragmentType.FRAGMENT_OTHERS_SONG){
                EventBus.getDefault().post(new BusEvent(21));
                return;
            }
        }
        if(songs.size()>0){
            songViewModel.getClass();
            Random random = new Random();
            int ran = random.nextInt(10);
            int currentOpenTimeCount = PreferenceCache.getInt(0, activity,"opentimecount");
            int nextShowReviewItemOpenTime =PreferenceCache.getInt(3, activity,"nextshowreviewitemopentime");
            // The non-short-circuit & evaluates both sides, so sys info is loaded on every call.
            // The threshold defaults to 3 opens and the counter to 0.
            if (nextShowReviewItemOpenTime <= currentOpenTimeCount & SysInfoManager.loadSysInfo().getShouldShowReviewItem()) {
                int adAnchor = 2;
                int bannerLocation = mAdapterItems.size();
                // Inserts at min(size, 2): with 5 rows the review item goes to index 2, with 1 row
                // to index 1.
                if(bannerLocation>=adAnchor) bannerLocation= adAnchor;
                MixerBoxUtils.sendTraceEvent(activity,"ShowReviewItem",null);
                mAdapterItems.add(bannerLocation,new ReviewListItem(activity,this));
            }
        }
        for(int i = 0; i< mAdapterItems.size(); i++){
            if(mAdapterItems.get(i) instanceof NativeAdItem){
                // Records only the first ad row, and only if no position is known yet;
                // updateStickyAdView later rescans.
                if(adPosition == -1) {
                    adPosition = i;
                    break;
                }
            }
        }

        if (this.playlist.displayName != null && !this.playlist.displayName.isEmpty()) {
            mainText.setCustomText(this.playlist.displayName);
        }
        else {
            mainText.setCustomText(this.playlist.name);
        }
        // A zero timestamp hides the text. Otherwise the time is shown relative to now with
        // one-second minimum resolution, such as "5 minutes ago".
        if (this.playlist.lastUpdate == 0L) {
            updateTimeText.setVisibility(View.GONE);
        } else {
            updateTimeText.setVisibility(View.VISIBLE);
            updateTimeText.setText(getActivity().getResources().getString(R.string.last_update) + " " + DateUtils.getRelativeTimeSpanString(this.playlist.lastUpdate, new Date().getTime(), 1000L));
        }
        updateCommentCount();

        MixerBoxUtils.setSpacedUpperText(subText, String.format(getResources().getString(R.string.number_of_songs), songs.size()), .4f);
        String imageURL = this.playlist.cover;
        // History and cover-less playlists use the first song's thumbnail; with no songs the URL
        // stays empty or null.
        if (imageURL == null || imageURL.isEmpty() || isHistory) {
            if (songs != null && songs.size() > 0)
                imageURL = ((SongItem) songs.get(0)).thumbnail;
        }
        ImageLoader2.loadImage(activity, imageURL, thumbnailImage,
                4,
                getResources().getColor(R.color.transparent),
                0,
                ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());

        // Posted so the kind-17 dispatch runs after the header info has been laid out.
        headerInfoContainer.post(new DispatchRunnable4(17, this, activity));
        // An empty or null subscriber count gives 0 fans. A non-empty value must be an integer
        // string.
        if (this.playlist.subsCount != null && !this.playlist.subsCount.equals(""))
            this.fansCount = Integer.parseInt(this.playlist.subsCount);
        else
            this.fansCount = 0;
        MixerBoxUtils.setSpacedUpperText(subInfoText, this.fansCount + " " + getResources().getString(R.string.playlists_btn_fans), .4f);

        updateHeaderViews();

        for(ListItem item: recommendItems){
            if(item instanceof SongEntry) {
                ((SongEntry) item).recommended = true;
                ((SongEntry) item).recommendSource = "emptyPlaylist";
                ((SongEntry) item).showAddButton = true;
                ((SongEntry) item).targetPlaylistId = id;
                ((SongEntry) item).backgroundColor = ThemeManager.getBackgroundColor(getActivity());
                ((SongEntry) item).customBackground = true;
            }
        }
        // Recommendations and main rows are set before refreshData and the ad scan, which reads
        // adapterSource.
        recommendAdapter.setItems(recommendItems);
        adapterSource.setItems(mAdapterItems);
        refreshData();

        // Runs after setItems because it scans the adapter for the first ad; applyFilter then
        // needs the songs copy made above.
        updateStickyAdView();
        applyFilter();

        // An empty editable, non-system playlist opens the add-song flow automatically.
        if(playlistViewModel.songList.isEmpty() && !isHistoryOrSystemId(id) && isAllowedPlaylist){
            addSongButton.callOnClick();
        }

        if(!isLocal){
            // Posted so the spinner stops after the pending layout pass; local pages never started
            // it.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
        }
        multiFunctionButton.post(() -> updateLikeIcon());

        MainPage mainPage = (MainPage)getActivity();
        if (mainPage == null || playlistViewModel.showSearch) {
            return;
        }
        // Find the first song row; none means the search view is shown instead
        int songPos = -1;
        for (int m = 0; m < mAdapterItems.size(); m++) {
            if (mAdapterItems.get(m) instanceof SongEntry) {
                songPos = m;
                break;
            }
        }
        if (songPos == -1){
            playlistViewModel.showSearch = true;
            return;
        }
        // The run on the first song row is delayed by 200 ms.
        // The first-row hint (kind 10 of the merged runnable) is marked done; its text is not in the tree.
        new Handler().postDelayed(() -> playlistViewModel.showSearch = true, 200L);
    }

    /** Shows these songs as the page's rows (as a loaded local playlist is shown). */
    public final void setSongs(ArrayList songs) {
        // A page opened just now (openLikedMusic, a local playlist) is attached by its pending
        // transaction, which runs before this post.
        if (!isAdded()) {
            new Handler(android.os.Looper.getMainLooper()).post(() -> new unnamed.SongLoadCallback(this, 0).onSongsLoaded(songs));
            return;
        }
        new unnamed.SongLoadCallback(this, 0).onSongsLoaded(songs);
    }

    /**
     * Turns songs into player rows and inserts one small native ad before the song at the
     * configured index. An index at or past the end, or negative, adds no ad. With index 3 and 5
     * songs the rows are s0, s1, s2, ad, s3, s4.
     */
    public final void bindSongsWithAds(ArrayList<SongItem> mSongsWithAds) {
        if (getActivity() == null)
            return;
        final ArrayList newData = new ArrayList<>();
        int adLocation = SysInfoManager.loadSysInfo().getAd().getInterstitial().getUnloginAdPosition();
        for (int i = 0; i < mSongsWithAds.size(); i++) {
            if (adLocation == i) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "nativeAd");
                    object.put("margin", false);
                    object.put("style", "small");
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // The last two arguments are the row's index and the reverse index 0 used by this
                // caller.
                MixerBoxUtils.addHomeItem(newData, object, getActivity(),i, 0);
            }
            newData.add(mSongsWithAds.get(i).toPlayer(getActivity()));
        }
        bindSongs(newData);
    }

    /**
     * Fetches the playlist page for the token. The dispatcher carries the play position, song
     * index and ad flag to the response handler. Nothing is requested when the fragment is
     * detached.
     */
    public final void loadSongsPage(String pagetoken, final int playAllPos, final int songItem, final boolean skipAds){
        PlaylistDispatcher responseListener = new PlaylistDispatcher(this,songItem,skipAds,playAllPos);
        MainPage activity = ((MainPage) getActivity());

        if (activity!=null)
        ApiClient.enqueueGetWithListener(ApiClient.buildVectorUrl(pagetoken), new ApiResponseCallback2(this,activity,activity,responseListener));
    }

    /**
     * Switches the saved sort to manual, starts a reload, and posts the reorder screen with the
     * current songs. The event carries songs as they are now, since the reload completes
     * asynchronously.
     */
    public final void reorderSongs() {
        logButtonClick("Reorder");
        if(getActivity()==null) return;
        BinaryUtils.setSortMode(this.getActivity(),MediaKind.SONG, SortMode.MANUALLY);
        loadPlaylistData();
        ReorderEvent reorderEvent = new ReorderEvent(false, 2);
        reorderEvent.playlist = this.playlist;
        reorderEvent.items = this.songs;
        EventBus.getDefault().post(reorderEvent);
    }

    /**
     * Plays from the first song in linear order, shuffled when isRandom is true. In selection mode
     * it then restores the full list, positioned at the first data row, which sits after the
     * header views.
     */
    public final void playAll(boolean isRandom) {
        if(playlist.id.equals("PLAYLISTMP3ID")) MixerBoxUtils.runWhenMainPageReady(getActivity());
        if (songs.size() > 0){
            playSong((SongItem) songs.get(0), 0, true, isRandom);
            int index = songListView.getHeaderViewsCount()+0;
            ListItem simg = (ListItem) songListView.getItemAtPosition(index);
            if (inSelectionMode && simg!=null) scrollToItem(simg);
        }
    }

    /**
     * Marks each song row playable from its song and rebuilds the adapter's hidden-position set
     * for the saved filter, which defaults to SHOW_ALL. For example, rows [Accessory, S0, S1] with
     * S1 unplayable under HIDE_UNPLAYABLE give hidden [2]; under SHOW_UNPLAYABLE_ONLY they give
     * [1].
     */
    public final void applyFilter() {
        FragmentActivity a = getActivity();
        int filterOption = PreferenceCache.getInt(FilterOption.SHOW_ALL.ordinal(), a,"filteroption");
        ArrayList<Integer> hiddenList = new ArrayList<>();
        int songIdx = 0;
        //find hidden position
        for(int i=0; i<mAdapterItems.size() && songIdx < songs.size();){
            if(mAdapterItems.get(i) instanceof SongEntry){
                SongItem song = (SongItem)songs.get(songIdx++);
                ((SongEntry) mAdapterItems.get(i)).playable=song.isPlayable;
                if(filterOption == FilterOption.HIDE_UNPLAYABLE.ordinal() && !song.isPlayable){
                    hiddenList.add(i);
                }else if(filterOption == FilterOption.SHOW_UNPLAYABLE_ONLY.ordinal() && song.isPlayable){
                    hiddenList.add(i);
                }
            }
            i++;
        }
        // The cast needs adapterSource to be the FilterableListAdapter created in onCreateView. The
        // hidden set is rebuilt from scratch on each call.
        ArrayList<Integer> hiddenPositions = ((FilterableListAdapter) adapterSource).hiddenPositions;
        hiddenPositions.clear();
        for(int pos: hiddenList){
            hiddenPositions.add(Integer.valueOf(pos));
        }
        if(adapterSource!=null){
            adapterSource.notifyDataSetChanged();
            updateStickyAdView();
        }
    }

    /**
     * Sends the trace event with a {"type": buttonType} payload. A JSON failure is printed, and
     * the event is sent with whatever was built.
     */
    public final void logButtonClick(String buttonType){
        JSONObject builtObject = new JSONObject();
        try{
            builtObject.put("type", buttonType);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(getActivity(),"SongFragmentButtonClicked",builtObject);
    }

    /**
     * Pads the list for the action bar above and the tab bar below, using the tab height of the
     * current orientation. It needs an attached activity.
     */
    public final void updateContentPadding() {
        Context context = getActivity();
        int actionBarHeight = MixerBoxUtils.getActionBarHeight(context);
        int menuHeight = 0;
        if (isPortrait) menuHeight = (int) (context.getResources().getDimension(R.dimen.mainpage_tab_height));
        else menuHeight = (int) (context.getResources().getDimension(R.dimen.mainpage_tab_height_landscape));
        listContainer.setPadding(0, actionBarHeight, 0, menuHeight);
    }

    /**
     * Updates every row whose song has this id, both the row flag and the song itself, so a later
     * applyFilter sees the same state. Duplicated songs all change.
     */
    public final void setSongPlayable(String currentPlayingSongId, boolean isPlayable) {
        int songIdx = 0;
        for(int i=0; i<mAdapterItems.size() && songIdx < songs.size();){
            if(mAdapterItems.get(i) instanceof SongEntry){
                SongItem song = (SongItem)songs.get(songIdx++);
                if(song.ytId.equals(currentPlayingSongId)) {
                    SongEntry songEntry = (SongEntry) mAdapterItems.get(i);
                    boolean oldState = songEntry.playable;
                    songEntry.playable = isPlayable;
                    song.isPlayable=isPlayable;
                }
            }
            i++;
        }
        if(adapterSource!=null){
            adapterSource.notifyDataSetChanged();
            updateStickyAdView();
        }
    }

    /**
     * True shows the added icon and false the add icon; used for the liked state.
     */
    public final void updateMultiFunctionIcon(boolean isAdd) {
        if (isAdd) {
            ImageLoader2.loadDrawable(getContext(), R.drawable.ic_added_song_yellow, multiFunctionIcon,
                    ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            ImageLoader2.loadDrawable(getContext(), R.drawable.ic_add_song_yellow, multiFunctionIcon,
                    ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
    }

    /**
     * A null, empty or non-numeric count leaves 0 and hides the badge. The badge also needs a
     * public playlist, and it shows the original string.
     */
    public final void updateCommentCount() {
        String commentCountStr = this.playlist.commentCount;
        int commentCount = 0;
        try{
            commentCount=Integer.parseInt(commentCountStr);
        }catch (Exception e){e.printStackTrace();}
        if (commentCount!=0 && this.playlist.isPub) {
            commentNumberText.setText(this.playlist.commentCount);
            commentNumberText.setVisibility(View.VISIBLE);
        } else {
            commentNumberText.setVisibility(View.GONE);
        }
    }

    /**
     * If the model is not loaded, the playlist or id is missing, or the id is history, allowed and
     * history playlists load through loadPlaylistSongs and other playlists do nothing. Otherwise
     * it fetches the playlist vector over HTTP with the spinner on.
     */
    public final void loadPlaylistData(){
        if (getActivity()== null || !playlistViewModel.loaded ||
                this.playlist == null || this.playlist.id== null || this.playlist.id.equals("PLAYLISTHISTORYID")) {
            if (getActivity()!= null) {
                final String id = this.playlist.id;
                boolean isAllowedPlaylist = (this.playlistViewModel.isAllowedPlaylist(id));
                boolean isHistory = id.equals("PLAYLISTHISTORYID");
                if (isAllowedPlaylist || isHistory) {
                    MixerBoxUtils.loadPlaylistSongs(getActivity(), id, false, this, 0);
                    return;
                }
            }
            return;
        }
        // Posted so the spinner shows even when this runs during layout.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
        final Context context = getActivity();
        String url = ApiClient.buildVectorUrl(this.playlist.id);
        if (this.playlist.id.equals("")) return;
        // The playlist's songs, comment count and update time; the rows are bound on the UI thread and
        // swipe-to-refresh is then stopped and disabled.
        ApiClient.enqueueGetWithListener(url, new ApiCallback(getActivity(), false) {
            @Override
            public void success(String json, Response response, Request request) {
                super.success(json, response, request);
                if (getActivity() == null || response == null) return;
                // Songs go to the view model and rows to bindSongs. Both come from the same JSON,
                // so their orders line up.
                ArrayList playlistSongs = MixerBoxUtils.parseVectorSongs(json, SongFragment.this);
                ArrayList items = new ArrayList<>();
                try {
                    JSONObject vector = new JSONObject(json).getJSONObject("getVector");
                    JSONArray itemArray = vector.getJSONArray("items");
                    for (int i = 0; i < itemArray.length(); i++) {
                        // Each row gets its index and the reverse index; with 4 items the first
                        // gets 0 and 3.
                        MixerBoxUtils.addHomeItem(items, itemArray.getJSONObject(i), getActivity(), i, itemArray.length() - i - 1);
                    }
                    String commentCount = vector.optString("commentCount");
                    // optString returns "" and optLong the given 0 when a key is missing, so
                    // existing values are kept unless the response carries new ones.
                    if (!commentCount.equals("")) {
                        playlist.commentCount = commentCount;
                    }
                    long lastUpdate = vector.optLong("lastUpdate", 0);
                    if (lastUpdate > 0) {
                        playlist.lastUpdate = lastUpdate;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops before touching the model or views once the fragment has left its
                // activity.
                if (!isAdded()) return;
                playlistViewModel.setSongList(playlistSongs);
                runOnUIThread(() -> {
                    bindSongs(items);
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                });
            }
        });
    }

    @Override
    public final void onEvent2(ToolbarScrollController controller) {
        this.scrollController = controller;
        if (this.headerView != null) {
            if (this.isPortrait) {
                this.scrollController.attachHeader(this.headerView,
                        (int) this.getResources().getDimension(R.dimen.song_fragment_header_small_info_height), this);
            } else {
                this.scrollController.attachHeader(this.headerView, 0, this);
            }
            this.scrollController.pageListener = this;
        }
        if (this.songListView != null) {
            songListView.setOnScrollListener(this.scrollController);
            songListView.setOnTouchEndListener(this.scrollController);
        }
    }

    /**
     * Acts only while the button has the like tag 1. It sets both the icon and pendingLikeUpdate
     * from the activity's favorites, so the next tap toggles correctly. It casts the activity to
     * MainPage.
     */
    public final void updateLikeIcon() {
        if( (int)multiFunctionButton.getTag()!=1) return;
        boolean isLiked = ((MainPage)getActivity()).containsFavorite(playlist.id);
        if(isLiked){
            updateMultiFunctionIcon(true);
            pendingLikeUpdate = true;
        }else {
            updateMultiFunctionIcon(false);
            pendingLikeUpdate = false;
        }
    }

    /**
     * Rescans the adapter for the first ad row and moves that row's view into controlPanel as the
     * pinned ad. The scroll controller's anchor becomes the ad's list position: with 1 header and
     * an ad at index 4 the anchor is 5.
     */
    public final void updateStickyAdView() {
        adPosition = -1;
        if (adapterSource == null) return;
        for (int i=0; i<adapterSource.getCount(); i++){
            if (adapterSource.getItem(i) instanceof NativeAdItem){
                adPosition = i;
                break;
            }
        }
        try {
            if (scrollController!=null) {
                scrollController.anchorPosition = adPosition + songListView.getHeaderViewsCount();
                View sticky_ads = adapterSource.getAdView(adPosition);
                if (sticky_ads != null) {
                    sticky_ads.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
                    if (nativeAdView.getParent() != null)
                        controlPanel.removeView(nativeAdView);
                    if (sticky_ads.getParent() != null)
                        ((ViewGroup) sticky_ads.getParent()).removeView(sticky_ads);

                    nativeAdView = sticky_ads;
                    sticky_ads.setTag(true);
                    controlPanel.addView(nativeAdView);
                }
            }
        }
        catch (Exception e){
            // Any failure here is swallowed and logged with the function name.
            Bundle params = LayoutUtils.createStringBundle("function","updateStickyAdView");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView",params);
        }
    }

    @Override
    public final void onPosition(int position) {
        if (songListView!=null && songListView.getChildCount()!=0) {
            int mFirstVisiblePosition = songListView.getFirstVisiblePosition();
            View v = songListView.getChildAt(0);

            int mPositionTopOfItem = v.getTop();
            songListView.setSelectionFromTop(mFirstVisiblePosition, mPositionTopOfItem+position);
        }
    }

    /**
     * The ad shows only in portrait, when ads are allowed and the anchor logic wants it; a null ad
     * view is left alone.
     */
    public final void updateStickyVisibility() {
        if (nativeAdView != null) {
            if (isPortrait && showStickyAds && stickyAdVisible)
                nativeAdView.setVisibility(View.VISIBLE);
            else
                nativeAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws only while the fragment is visible, using the base adapter found behind the list's
     * adapter.
     */
    public final void refreshListAdapter(){
        if(songListView!=null && getActivity()!=null && this.isVisible()){
            BaseAdapter adapter = MixerBoxUtils.findBaseAdapter(songListView.getAdapter());
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFolderClick(ListItem item) {
        if(!(item instanceof SongEntry)) return;
        ArrayList items = new ArrayList<>();
        SongEntry ytSong = (SongEntry) item;
        if(ytSong.musicSource == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()){
            MixerBoxUtils.addMenuItem(items,getResources().getString(R.string.add_to_playlist), R.drawable.ic_add_black_24dp, PlaylistMenuId.MENU_ID_COPY.ordinal());
            String replaceTitle = getResources().getString(R.string.replace_dead_song);
            MixerBoxUtils.addMenuItem(items,replaceTitle, R.drawable.ic_refresh, PlaylistMenuId.MENU_ID_REPLACE.ordinal());
            String ModifyInformation = getResources().getString(R.string.modify_information_of_song);
            MixerBoxUtils.addMenuItem(items,ModifyInformation, R.drawable.ic_modify_information, PlaylistMenuId.MENU_ID_SET_ALIAS.ordinal());
            MixerBoxUtils.addMenuItem(items, getResources().getString(R.string.dialog_title_remove_song), R.drawable.ic_delete2, PlaylistMenuId.MENU_ID_DELETE.ordinal());
        } else if(ytSong.musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal()){
            MixerBoxUtils.addMenuItem(items,getResources().getString(R.string.add_song_to_playlist), R.drawable.ic_add_black_24dp, PlaylistMenuId.MENU_ID_COPY_MP3.ordinal());
            MixerBoxUtils.addMenuItem(items, getResources().getString(R.string.dialog_title_remove_song), R.drawable.ic_delete2, PlaylistMenuId.MENU_ID_DELETE_MP3.ordinal());
        }
        if(items.size()>0){
            // The chosen menu id is routed through callback kind 0 with the selected row.
            DialogUtils.createMenuDialog(getActivity(),items,new MultiDispatchCallback( 0,this,ytSong),false).show();
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        songViewModel = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        playlistViewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        // TypedArray must be recycled after reading; the action bar size from the theme is read
        // here.
        TypedArray ta = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        float actionbarSize = ta.getDimension(0, 0);
        ta.recycle();
        if(getActivity() instanceof MainPage){
            MainPage mainpage = (MainPage) getActivity();
            if(RecentlyPlayedHelper.getInstance().buildMixedRecentCarousel(mainpage)!=null){
                mainpage.pendingItems.add(mainpage.bannerController);
                BusEvent event = new BusEvent(10);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int orientation = getResources().getConfiguration().orientation;
        isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        float density = getResources().getDisplayMetrics().density;
        isHighDensity = density >= 3f;
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_song, container, false);
        // getArguments must be non-null, or this line throws.
        this.isLocal = getArguments().getBoolean("isLocal", false);

        // Inflated without a parent, so it has no layout params and gets MATCH_PARENT margins
        // here.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_playlist_header_small, null);
        ViewGroup.MarginLayoutParams alp = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
        if (null == alp) {
            alp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.MATCH_PARENT);
        }
        alp.setMargins(0, (int) -0, 0, 0);

        headerView.setLayoutParams(alp);


        landscapeWrapper = (LinearLayout) rootView.findViewById(R.id.landscape_wrapper);
        listContainer = rootView.findViewById(R.id.list_container);
        songListView = (ObservableListView) rootView.findViewById(R.id.song_lv);

        // A controller delivered before the view existed is attached now; onEvent2 covers the
        // later case.
        if (this.scrollController != null) {
            if (isPortrait) {
                this.scrollController.attachHeader(headerView, (int) getResources().getDimension(R.dimen.song_fragment_header_small_info_height), this);
            } else {
                this.scrollController.attachHeader(headerView, 0, this);
            }
            this.scrollController.pageListener = this;
            songListView.setOnScrollListener(this.scrollController);
            songListView.setOnTouchEndListener(this.scrollController);
        }

        headerInfoContainer = headerView.findViewById(R.id.ll_header_playlist_info_container);
        controlPanel = headerView.findViewById(R.id.ll_header_playlist_control_panel);
        controlButtonsPanel = headerView.findViewById(R.id.ll_header_playlist_control_buttons_panel);
        upperHeader = headerView.findViewById(R.id.rl_upper_header);
        headerInfoContainer.setLongClickable(true);
        headerInfoContainer.setOnLongClickListener(new LongClickDispatcher(this,3));
        portraitHeaderContainer = (ViewGroup) rootView.findViewById(R.id.fl_portrait_header_container);
        landscapeHeaderContainer = (ViewGroup) rootView.findViewById(R.id.fl_landscape_header_container);
        mainText = (CustomLineSpaceTextView) headerInfoContainer.findViewById(R.id.tv_header_playlist_maintext);
        subText = (TextView) headerInfoContainer.findViewById(R.id.tv_header_playlist_subtext);
        subInfoText = (TextView) headerInfoContainer.findViewById(R.id.tv_header_playlist_subinfo);
        slashText = (TextView) headerInfoContainer.findViewById(R.id.tv_header_playlist_slash);
        updateTimeText = (TextView) headerInfoContainer.findViewById(R.id.tv_header_playlist_update_time);

        extraButtonsContainer = (ViewGroup) headerView.findViewById(R.id.ll_extra_buttons_container);
        shareButton = (View) extraButtonsContainer.findViewById(R.id.iv_header_playlist_share);
        settingsButton = (View) extraButtonsContainer.findViewById(R.id.iv_header_playlist_settings);
        thumbnailImage = headerInfoContainer.findViewById(R.id.iv_header_playlist_thumbnail);
        playButton = headerView.findViewById(R.id.btn_header_playlist_play);
        multiFunctionButton = headerView.findViewById(R.id.btn_header_playlist_multi_function);
        // An Integer tag is set from the start because updateLikeIcon and the click handler cast
        // it with (int).
        multiFunctionButton.setTag(0);
        multiFunctionIcon = multiFunctionButton.findViewById(R.id.iv_header_playlist_multi_function);
        multiFunctionText = multiFunctionButton.findViewById(R.id.tv_header_playlist_multi_function);
        blurredBackground = headerView.findViewById(R.id.iv_header_playlist_blured_background);
        maskBackground = headerView.findViewById(R.id.mask_header_playlist_background);
        commentSection = headerView.findViewById(R.id.iv_header_playlist_comment_section);
        commentNumberText = headerView.findViewById(R.id.comment_number);
        commentNumberText.setVisibility(View.GONE);
        MixerBoxUtils.setSpacedUpperText((TextView) controlPanel.findViewById(R.id.tv_header_playlist_play), getResources().getString(R.string.shuffle_play), .4f);

        emptySearchButton = rootView.findViewById(R.id.empty_search_button);
        emptyIcon = rootView.findViewById(R.id.iv_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);


        recommendListView = rootView.findViewById(R.id.recommend_listView_empty);

        String name;
        // The fragment name from the view model, or this class name, labels both adapters.
        if(playlistViewModel.getCurrentFragmentName().isEmpty()){
            name = getClass().getName();
        }else name =playlistViewModel.getCurrentFragmentName();

        recommendItems = new ArrayList<>();
        recommendAdapter = new ListAdapter2(name);
        recommendListView.setAdapter(recommendAdapter);

        // applyFilter casts adapterSource to FilterableListAdapter, so it must stay this type.
        adapterSource = new FilterableListAdapter(name);
        songListView.setAdapter(adapterSource);

        addSongContainer=rootView.findViewById(R.id.add_song_container);
        addSongButton=rootView.findViewById(R.id.add_song_button);
        int actionBarSize=MixerBoxUtils.getActionBarHeight(getActivity());
        // The add-song header takes the action bar height, so its content starts below the bar.
        RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, actionBarSize);
        rootView.findViewById(R.id.add_song_header).setLayoutParams(headerLayoutParams);
        rootView.findViewById(R.id.recommend_container).setVisibility(View.GONE);

        swipeRefreshLayout = (CustomSwipeToRefresh) rootView.findViewById(R.id.swipe_refresh_layout);
        // Stays disabled; local pages never enable it, and network pages get a refresh listener.
        swipeRefreshLayout.setEnabled(false);

        originalControlPanels = headerView.findViewById(R.id.ll_original_control_panels);
        multiChoicePanel = headerView.findViewById(R.id.ll_multi_choice_control_panel);
        MixerBoxUtils.setSpacedUpperText((TextView)headerView.findViewById(R.id.tv_batch_add),
                getResources().getString(R.string.add_to), .4f);
        MixerBoxUtils.setSpacedUpperText((TextView)headerView.findViewById(R.id.tv_batch_move),
                getResources().getString(R.string.move), .4f);
        MixerBoxUtils.setSpacedUpperText((TextView)headerView.findViewById(R.id.tv_batch_delete),
                getResources().getString(R.string.menu_delete), .4f);

        // The spacer is sized for the current orientation before applyOrientationLayout adds or
        // removes it.
        headerSpacer = new View(this.getActivity());
        AbsListView.LayoutParams spacerLp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                isPortrait ? (int) getResources().getDimension(R.dimen.song_fragment_header_small_info_height) : 0);
        headerSpacer.setLayoutParams(spacerLp);
        // Must follow all findViewById calls above, since it rewires those views' layout params.
        applyOrientationLayout();

        MixerBoxUtils.applyGradientBackground(getActivity(),maskBackground);
        controlButtonsPanel.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        // This later call overrides the background color set two lines above, so the panel ends
        // with the action bar color.
        controlButtonsPanel.setBackgroundColor(ThemeManager.getActionBarColor(getActivity()));
        try {
            TextView addSongText = addSongContainer.findViewById(R.id.add_song_text);
            addSongText.setTextColor(ThemeManager.getTitleColor(getActivity()));
        }catch (Exception ignored){ }
        updateContentPadding();
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);

        // Non-local pages post task kind 3 after the refresh layout is attached.
        if(!isLocal)
            swipeRefreshLayout.post(new SongFragmentTask(this,3));
        else
            swipeRefreshLayout.setEnabled(false);

        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new MultiModeGestureListener(this));
        headerView.setOnTouchListener(new NoOpTouchListener(5));
        emptySearchButton.setOnClickListener(new DispatchClickListener(this,8));
        songListView.setOnItemLongClickListener((parent, view, position, id) -> {
            // A long press on a song row opens the song's menu.
            Object item = parent.getItemAtPosition(position);
            if (!(item instanceof SongEntry)) return false;
            onFolderClick((ListItem) item);
            return true;
        });
        songListView.setOnItemClickListener(new ListItemClickHandler2(this,21));
        if (!isLocal) {
            swipeRefreshLayout.setOnRefreshListener(new SongRefreshListener(this));
        }
        shareButton.setOnClickListener(new SongFragmentActionListener(this,8));
        settingsButton.setOnClickListener(new SongFragmentActionListener(this,9));
        playButton.setOnClickListener(new SongFragmentActionListener(this,10));
        commentSection.setOnClickListener(new SongFragmentActionListener(this,0));
        multiFunctionButton.setOnClickListener(v -> {
            // In multi-select the button reads "done"; otherwise its tag (set in updateHeaderViews) picks
            // the action: 1 like, 2 clear history, 3 multi-select, 4 add songs.
            if (multiSelectActive) {
                exitMultiSelect();
                return;
            }
            int tag = (int) multiFunctionButton.getTag();
            if (tag == 1) {
                logButtonClick("Like");
                // pendingLikeUpdate true means liked, so the tap unsubscribes; otherwise it
                // subscribes through MainPage.
                if (pendingLikeUpdate) {
                    MixerBoxUtils.unsubscribePlaylistQuick(getActivity(), playlist.id);
                } else {
                    ((MainPage) getActivity()).subscribePlaylist(playlist);
                }
                // Flipped optimistically after the request, so the icon changes at once.
                pendingLikeUpdate = !pendingLikeUpdate;
                updateMultiFunctionIcon(pendingLikeUpdate);
            } else if (tag == 2) {
                logButtonClick("ClearHistory");
                // The confirm dialog runs task kind 0 on OK.
                DialogUtils.createConfirmDialog(getActivity(), null, getResources().getString(R.string.clear_history),
                        getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel),
                        new SongFragmentTask(this, 0), null).show();
            } else if (tag == 3) {
                logButtonClick("MultiSelect");
                enterMultiSelect();
            } else if (tag == 4) {
                logButtonClick("AddSongs");
                ((MainPage) getActivity()).openAddSongRecommend(playlist.id, songs);
            }
        });
        subInfoText.setOnClickListener(new SongFragmentActionListener(this, 1));

        // Each batch button dispatches through SongFragmentActionListener with its own kind: 2
        // add, 3 move, 4 select, 5 delete, 6 cancel.
        multiChoicePanel.findViewById(R.id.btn_header_batch_add).setOnClickListener(new SongFragmentActionListener(this,2));
        dividerBeforeBatchMove = multiChoicePanel.findViewById(R.id.divider_before_batch_move);
        batchMoveButton = multiChoicePanel.findViewById(R.id.btn_header_batch_move);
        batchMoveButton.setOnClickListener(new SongFragmentActionListener(this, 3));
        dividerBeforeBatchSelect = multiChoicePanel.findViewById(R.id.divider_before_batch_select);
        batchSelectButton = multiChoicePanel.findViewById(R.id.btn_header_batch_select);
        batchSelectButton.setOnClickListener(new SongFragmentActionListener(this, 4));
        dividerBeforeBatchDelete = multiChoicePanel.findViewById(R.id.divider_before_batch_delete);
        batchDeleteButton = multiChoicePanel.findViewById(R.id.btn_header_batch_delete);
        batchDeleteButton.setOnClickListener(new SongFragmentActionListener(this, 5));
        multiChoicePanel.findViewById(R.id.btn_header_cancel).setOnClickListener(new SongFragmentActionListener(this, 6));
        recommendListView.setOnItemClickListener(new ItemClickDispatcher(this,3));
        addSongButton.setOnClickListener(new SongFragmentActionListener(this, 7));

        // The list container starts invisible.
        listContainer.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) EventBus.getDefault().post(new BusEvent(18));
        else EventBus.getDefault().post(new BusEvent(20));
        if (!hidden) {
            updateStickyAdView();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().post(new BusEvent(18));
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().post(new BusEvent(20));
        if (isVisible()) {
            updateStickyAdView();
        }
    }

    @Override
    public final void onAnchorHidden(boolean visible) {
        initStickyAd();
        if (!(boolean)nativeAdView.getTag())
            return;
        stickyAdVisible = visible;
        updateStickyVisibility();
    }

    @Override
    public final void onAnchorVisible(int scrollY, int lastScrollY) {
        initStickyAd();
        if (!(boolean) nativeAdView.getTag())
            return;
        // Includes the header's top margin so the threshold follows the header's offset.
        final int headerHeight = headerView.getHeight() + ((ViewGroup.MarginLayoutParams) headerView.getLayoutParams()).topMargin;
        if (!stickyAdVisible && scrollY <= headerHeight) {
            stickyAdVisible = true;
        } else if (stickyAdVisible && lastScrollY >= headerHeight) {
            stickyAdVisible = false;
        }
        updateStickyVisibility();
    }

    @Override
    public final void onAtTopChanged(boolean isDone) {
    }
    @Override
    public final void setup() {
        refreshAdapter(songListView);
        if (getActivity() != null) {
            showStickyAds = !AlertHelper.shouldHideAds(getActivity());
            updateStickyVisibility();
        }
    }

    @Override
    public final void refreshData() {
        if (pendingAction) {
            updateLikeIcon();
            pendingAction = false;
        }
    }

    @Override
    public final void refreshAds() {
        if (adapterSource!=null && adPosition>=0 && nativeAdView!=null){
            adapterSource.getAdView(adPosition);
        }
    }

    @Override
    public final void bindViews() { pendingAction=true; }

    @Override
    public final void onStop() {
        super.onStop();
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        // The AdManager setting is read again on a configuration change.
        // updateStickyVisibility requires portrait on its own.
        if (getActivity() != null) showStickyAds = !AlertHelper.shouldHideAds(getActivity());
        updateStickyVisibility();
        applyOrientationLayout();
        if (scrollController != null) {
            if (isPortrait) {
                scrollController.attachHeader(headerView, (int) getResources().getDimension(R.dimen.song_fragment_header_small_info_height), this);
            } else {
                scrollController.attachHeader(headerView, 0, this);
            }
        }
        updateContentPadding();
    }
}
