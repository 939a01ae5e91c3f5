/*
 * Shows the comments page for one playlist. onCreate parses the playlist and its comment count
 * from the fragment arguments. onCreateView then builds the playlist header and the comment input
 * with the user's avatar, and requests the first page of comments, so it depends on onCreate
 * having set playlistItem. Visibility changes are announced on the EventBus: code 28 when the
 * fragment resumes visible or is unhidden, and code 27 when it is destroyed.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistCommentsFragment extends Fragment {

    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
    }

    public View rootView;
    public ObservableListView commentsList;
    public ListAdapter2 commentAdapter = null;
    public final ArrayList comments = new ArrayList<>();
    public TextView emptyHint;
    public String emptyHintText;
    public View playlistHeader;
    public View commentField;
    public PlaylistViewModel viewModel;
    
    public String playlistId = "";
    /**
     * Total from the commentsCnt argument; it stays 0 when that argument is missing, empty or not
     * a number.
     */
    public int commentsCount = 0;
    public int loadedCount = 0;
    
    public ProgressBar progressBar;
    public PlaylistItem playlistItem;
    
    public EditText commentInput;
    public ImageView thumbnailView;
    public TextView postButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Get ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to "{}", which still parses, so a JSONException comes from
            // the stored string or from PlaylistItem's own parsing.
            String jsonString = bundle.getString("playlistItemJson", "{}");
            try {
                playlistItem = new PlaylistItem(new JSONObject(jsonString));
                playlistId = playlistItem.id;
                String hintFormat = getString(R.string.empty_comment_hint);
                // The hint names the playlist by its display name when one is set, and a null or
                // empty display name falls back to the plain name.
                if (playlistItem.displayName != null && !playlistItem.displayName.isEmpty()) {
                    emptyHintText = String.format(hintFormat, playlistItem.displayName);
                } else {
                    emptyHintText = String.format(hintFormat, playlistItem.name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On failure playlistItem is null, playlistId keeps its initial value and
                // emptyHintText stays null.
                playlistItem = null;
            }
            String count = bundle.getString("commentsCnt", "");
            // Example: "12" sets commentsCount to 12, while "12a" throws NumberFormatException,
            // which is printed and leaves the count at 0.
            if (!count.equals("")) {
                try {
                    commentsCount = Integer.parseInt(count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainPage activity = ((MainPage) getActivity());
        // Setup needs a MainPage host; without an activity the superclass view is returned and
        // nothing below runs.
        if (activity == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        rootView = inflater.inflate(R.layout.fragment_comments, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));
        commentsList = rootView.findViewById(R.id.lv_comments);
        emptyHint = rootView.findViewById(R.id.tv_empty_hint);
        emptyHint.setText(emptyHintText);
        emptyHint.setVisibility(View.GONE);
        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        playlistHeader = rootView.findViewById(R.id.playlist_header);
        playlistHeader.setOnClickListener(new MenuClickListener(7));
        commentField = rootView.findViewById(R.id.playlist_comment_field);
        
        // The ViewModel is scoped to the activity, so this name comes from state shared across its
        // fragments, and an empty name falls back to this class's name.
        String viewUid = viewModel.getCurrentFragmentName().isEmpty() ? 
                         this.getClass().getName() : viewModel.getCurrentFragmentName();
        commentAdapter = new ListAdapter2(viewUid);
        commentsList.setAdapter(commentAdapter);
        commentsList.setOnItemClickListener(new ListItemClickHandler2(this, 9));
        
        // Only the title, counts and images of the header are used here, so its control panel and
        // extra buttons are hidden.
        playlistHeader.findViewById(R.id.ll_header_playlist_control_panel).setVisibility(View.GONE);
        playlistHeader.findViewById(R.id.ll_extra_buttons_container).setVisibility(View.GONE);

        ImageView headerThumbnail = playlistHeader.findViewById(R.id.iv_header_playlist_thumbnail);
        ImageView headerBlurredBg = playlistHeader.findViewById(R.id.iv_header_playlist_blured_background);
        CustomLineSpaceTextView headerTitle = playlistHeader.findViewById(R.id.tv_header_playlist_maintext);
        TextView headerSubtext = playlistHeader.findViewById(R.id.tv_header_playlist_subtext);
        TextView subInfo = playlistHeader.findViewById(R.id.tv_header_playlist_subinfo);
        
        final String coverUrl = playlistItem.cover;
        ImageLoader2.loadImage(getActivity(), coverUrl, headerThumbnail, 4, 
                getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        
        // The thumbnail is kept only at density 3 or above; at 2.0, for example, it is hidden even
        // though the image was already requested.
        boolean isHighDensity = getResources().getDisplayMetrics().density >= 3;
        if (!isHighDensity) {
            headerThumbnail.setVisibility(View.GONE);
        }
        // The blurred background job is posted to the view's queue, so it runs on the UI thread
        // after this method returns.
        headerBlurredBg.post(new BackgroundTask4(5, this, coverUrl, headerBlurredBg));
        
        if (playlistItem.displayName != null && !playlistItem.displayName.isEmpty()) {
            headerTitle.setCustomText(playlistItem.displayName);
        } else {
            headerTitle.setCustomText(playlistItem.name);
        }
        
        int itemCount = 0;
        int subsCount = 0;
        // Both counts share one try: if itemCount is "abc" and subsCount is "5", the first parse
        // throws and both stay 0, which hides the fans line.
        try {
            itemCount = Integer.parseInt(playlistItem.itemCount);
            subsCount = Integer.parseInt(playlistItem.subsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        String songsText = String.format(getResources().getString(R.string.number_of_songs), itemCount);
        MixerBoxUtils.setSpacedUpperText(headerSubtext, songsText, 0.4f);
        
        // With no subscribers both the fans text and the slash separator are hidden; otherwise the
        // raw subsCount string is shown, so "007" displays as "007".
        if (subsCount <= 0) {
            subInfo.setVisibility(View.GONE);
            playlistHeader.findViewById(R.id.tv_header_playlist_slash).setVisibility(View.GONE);
        } else {
            String fansText = playlistItem.subsCount + " " + getResources().getString(R.string.playlists_btn_fans);
            MixerBoxUtils.setSpacedUpperText(subInfo, fansText, 0.4f);
        }
        
        MainPage mainActivity = (MainPage) getActivity();
        if (mainActivity != null) {
            commentField.setBackgroundColor(ThemeManager.getBackgroundColor(mainActivity));
            thumbnailView = commentField.findViewById(R.id.iv_thumbnail);
            
            String currentThumb = mainActivity.userAvatarUrl;
            // An empty avatar URL loads the bundled default thumbnail instead of a remote image.
            if (currentThumb.equals("")) {
                ImageLoader2.loadDrawable(mainActivity, R.drawable.mixer_thumbnail, thumbnailView, 25, 
                        mainActivity.getResources().getColor(R.color.transparent), 0, 
                        ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } else {
                ImageLoader2.loadImage(mainActivity, currentThumb, thumbnailView, 25, 
                        mainActivity.getResources().getColor(R.color.transparent), 0, 
                        ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }
            
            thumbnailView.setOnClickListener(new ThumbnailClickListener(19, mainActivity));
            postButton = commentField.findViewById(R.id.tv_post);
            commentInput = commentField.findViewById(R.id.tv_comment);
            commentInput.setTextColor(ThemeManager.getSubtitleColor(mainActivity));
            // The input hint is formatted with the activity's userName.
            commentInput.setHint(String.format(mainActivity.getResources().getString(R.string.add_comment_name_hint), mainActivity.userName));
            commentInput.requestFocus();
            commentInput.addTextChangedListener(new MultiTextWatcher(this, 11));
            
            // The post button starts disabled and gray, and the text watcher attached above is the
            // only hook in this file that sees typed input.
            postButton.setEnabled(false);
            int gray = getResources().getColor(R.color.gray);
            postButton.setBackgroundColor(gray);
            postButton.setOnClickListener(new PostCommentClickListener(19, this, mainActivity));
        }
        
        // The first page uses offset 0. The progress bar is shown before the request is queued,
        // and the callback gets this fragment and the activity.
        String url = ApiClient.buildPlaylistCommentsUrl(0, playlistId);
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueueGetWithListener(url, new PlaylistCommentsCallback(this, activity, activity));
        
        JSONObject traceData = new JSONObject();
        // Trace fields are best-effort: a failure is printed and the ViewComments event is still
        // sent.
        try {
            traceData.put("playlistId", playlistId);
            traceData.put("ownerId", playlistItem.ownerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(activity, "ViewComments", traceData);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Event 27 is posted before the superclass teardown runs.
        EventBus.getDefault().post(new BusEvent(27));
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming while hidden posts nothing, and onHiddenChanged posts the same code when the
        // fragment is shown again, so code 28 covers both ways of becoming visible.
        if (isVisible()) {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }
}
