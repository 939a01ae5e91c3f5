/*
 * Builds the screen for writing a new social feed post or editing an existing one, then sends it
 * to the server. newInstance packs an optional song, playlist, episode or list of image paths into
 * the arguments; onCreate unpacks them, and onCreateView binds the views, shows the pickers,
 * topic, curator and audience controls, and inflates at most one kind of attached media.
 * submitPost and curatePost build JSON bodies from the composer state and enqueue asynchronous
 * requests, while uploadImage sends image files one index at a time and submitPost later sends the
 * collected attachment ids. Several public fields (channelId, audienceRestricted, audienceKeys,
 * feedItem) are read by onCreate and onCreateView, so they must be set before the view is created,
 * and EventBus delivery is tied to onStart and onStop.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the composer's state in public fields, so the listeners, tasks and callbacks that are
 * given this fragment can reach it.
 */
public class FeedItemFactory extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Argument keys written by newInstance and read back in onCreate; IS_EDIT_MODE is only read
     * here.
     */
    private static final String EPISODE_ITEM = "episodeItem";
    private static final String IMAGE_ITEM = "imageItem";
    private static final String IS_EDIT_MODE = "isEditMode";
    private static final String PLAYLIST_ITEM = "playlistItem";
    private static final String SONG_ITEM = "songItem";
    /**
     * Rebuilt by collectPlanKeys; when it holds any key, submitPost adds one membership audience
     * for channelId to the post body.
     */
    public JSONArray planKeys = new JSONArray();
    public JSONObject episodeItem;
    public LinearLayout audienceSetting;
    public TextView audienceTypeText;
    public View contentView;
    public EditText editText;
    public ViewGroup mediaContainer;
    public View miscContainer;
    public PlaylistItem playlistItem;
    public View progressBar;
    public View rootView;
    public SongItem songItem;
    public Spinner topicSpinner;
    public Switch pushSwitch;
    public Switch pinSwitch;
    public Spinner pinCriterionSpinner;
    public Spinner pinOrderSpinner;
    public TextView timePickerText;
    /**
     * Zero means no time has been chosen, and buildPostJson then leaves updatedAt out; in edit
     * mode onCreateView seeds it from feedItem.updatedAt.
     */
    public long updatedAtMillis = 0L;
    public boolean isEditMode = false;
    public ConstraintLayout scrollContainer;
    public boolean autoFocus = true;
    /**
     * Set in onCreate and true only for a logged-in user; onCreateView binds pushSwitch, pinSwitch
     * and both pin spinners only when it is true, and buildPostJson reads pinSwitch and
     * pushSwitch, so buildPostJson needs the curator controls to be bound.
     */
    public boolean isCurator = false;
    public MainPage mainPage;
    public SocialFeedItem feedItem;
    /**
     * Image paths taken from the arguments or from an ImagesSelectedEvent; onCreateView and
     * onEvent pass this list to inflateImageContent.
     */
    public ArrayList images_paths = new ArrayList();
    public ArrayList topics;
    /**
     * Cleared whenever onCreateView hides the topic spinner, and buildPostJson then omits topicId
     * entirely instead of sending a null topic.
     */
    public boolean topicEnabled = true;
    /**
     * When true, onCreateView hides the playlist and episode pickers and may show the audience
     * row, and submitPost refuses to send a post whose planKeys is empty.
     */
    public boolean audienceRestricted = false;
    public String channelId = "";
    /** Whether the post's channel may be changed; an edited post with plan keys keeps its channel. */
    public boolean channelEditable = true;
    /**
     * Keys of the plans already chosen for the post; onCreateView matches them against the
     * channel's plan array to fill planOptions.
     */
    public final ArrayList audienceKeys = new ArrayList();
    /**
     * Cleared when uploadImage starts at index 0; submitPost turns each id, in list order, into
     * one image attachment.
     */
    public final ArrayList attachmentIds = new ArrayList();
    /**
     * uploadImage reads this list by index, and each path is resolved relative to the app's files
     * directory.
     */
    public final ArrayList image_paths = new ArrayList();
    /**
     * DownloadInfo entries for the attached images; with exactly one entry its progress value is
     * used as the width-to-height ratio and its name or url as the image source.
     */
    public final ArrayList imageItems = new ArrayList();
    public final ArrayList spareImages = new ArrayList();
    /**
     * Maps a plan's index in the channel's plan array to that plan's JSON text; collectPlanKeys
     * reads it and skips index 0.
     */
    public final HashMap planOptions = new HashMap();
    public boolean pendingUpload = false;

    /**
     * Null items are left out of the bundle, so onCreate gets null for them. Image paths go in as
     * one JSON string of objects, for example ["a.jpg", "b.png"] becomes
     * [{"path":"a.jpg"},{"path":"b.png"}]; an empty or null list adds no image key, and a JSON
     * failure is printed and leaves the key unset.
     */
    public static FeedItemFactory newInstance(SongItem songItem, PlaylistItem playlistItem, JSONObject episode, ArrayList imagePaths) {
        FeedItemFactory feedItemFactory = new FeedItemFactory();
        Bundle bundle = new Bundle();
        if (songItem != null) {
            bundle.putParcelable(SONG_ITEM, songItem);
        }
        if (playlistItem != null) {
            bundle.putParcelable(PLAYLIST_ITEM, playlistItem);
        }
        if (episode != null) {
            bundle.putString(EPISODE_ITEM, episode.toString());
        }
        if (imagePaths != null && imagePaths.size() > 0) {
            try {
                JSONArray pathArray = new JSONArray();
                for (int i = 0; i < imagePaths.size(); i++) {
                    JSONObject pathObject = new JSONObject();
                    pathObject.put("path", imagePaths.get(i));
                    pathArray.put(pathObject);
                }
                bundle.putString(IMAGE_ITEM, pathArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        feedItemFactory.setArguments(bundle);
        return feedItemFactory;
    }

    /**
     * A null payload is replaced by a fresh object; a given payload gets objectType written into
     * it, so the caller's object is changed. Any exception, from JSON or from sending, is
     * swallowed, so tracing never throws to the caller.
     */
    public static void sendSocialTrace(MainPage mainPage, String eventName, String objectType, JSONObject payload) {
        try {
            if (payload == null) {
                payload = new JSONObject();
            }
            payload.put("objectType", objectType);
            MixerBoxUtils.sendTraceEvent(mainPage, eventName, payload);
        } catch (Exception unused) {
        }
    }

    /**
     * Acts only while the fragment is added, so a late call after it is removed changes no view
     * and posts no event.
     */
    public static void hideProgress(FeedItemFactory feedItemFactory) {
        if (feedItemFactory.isAdded()) {
            feedItemFactory.progressBar.setVisibility(View.GONE);
            EventBus.getDefault().post(new BusEvent(21));
        }
    }

    /**
     * Static so a listener or callback that holds the fragment can trigger the send. The body
     * carries the trimmed message, one image attachment per uploaded id, and a membership audience
     * when planKeys is set. A JSON exception is printed and the request is still sent with
     * whatever was built so far.
     */
    public static void submitPost(FeedItemFactory feedItemFactory) {
        String strSocialFeedPath = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost");
        // The channel id is added to the path only when it is set and listed in
        // mainPage.adminChannelIds; otherwise the post goes out without a channel.
        if (!feedItemFactory.channelId.isEmpty() && feedItemFactory.mainPage.adminChannelIds.contains(feedItemFactory.channelId)) {
            strSocialFeedPath = new StringBuilder().append(strSocialFeedPath).append("&channelId=").append(feedItemFactory.channelId).toString();
        }
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("message", feedItemFactory.editText.getText().toString().trim());
            JSONArray attachmentsJson = new JSONArray();
            // 將圖片的 attachment id 運用 json 儲存
            for (int i = 0; i < feedItemFactory.attachmentIds.size(); i++) {
                String attachmentId = (String) feedItemFactory.attachmentIds.get(i);
                JSONObject attachmentJson = new JSONObject();
                attachmentJson.put("type", "image");
                attachmentJson.put("attachmentId", attachmentId);
                attachmentsJson.put(attachmentJson);
            }
            postJson.put("attachments", attachmentsJson);

            // Plan keys win over the restriction check: with keys present the restricted flag is
            // not looked at.
            if (feedItemFactory.planKeys.length() > 0) {
                JSONObject membershipAudienceJson = new JSONObject();
                membershipAudienceJson.put("type", "membership");
                membershipAudienceJson.put("channelId", feedItemFactory.channelId);
                membershipAudienceJson.put("planKeys", feedItemFactory.planKeys);
                JSONArray audiencesJson = new JSONArray();
                audiencesJson.put(membershipAudienceJson);

                postJson.put("audiences", audiencesJson);
            } else if (feedItemFactory.audienceRestricted) {
                new Handler().post(new TaskRunnable3(feedItemFactory, 26));
                MixerBoxUtils.showToastMessage(feedItemFactory.mainPage, feedItemFactory.getString(R.string.choose_post_audience_alert_message), Toast.LENGTH_SHORT);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after building the body, including after a caught exception; the
        // restricted-audience case is the only early exit.
        ApiClient.enqueuePostJsonAsync(strSocialFeedPath, postJson, new SocialPostCallback(feedItemFactory, feedItemFactory.mainPage, 1));
    }

    /**
     * Starts from an empty array each call, so the result reflects planOptions alone. Each entry
     * other than index 0 is parsed and its "key" taken, giving "" when the key is missing; a
     * malformed entry is skipped silently. For example {0: plan, 2: {"key":"gold"}} yields
     * ["gold"]. Keys come out in the HashMap's iteration order, not in the order they were added.
     */
    public final void collectPlanKeys() {
        LinkedList keys = new LinkedList();
        this.planKeys = new JSONArray();
        HashMap<Integer, String> map = this.planOptions;
        for (Integer boxedIndex : map.keySet()) {
            int planIndex = boxedIndex;
            String planJson = (String) map.get(planIndex);
            if (planIndex != 0) {
                try {
                    keys.add(new JSONObject(planJson).optString("key"));
                } catch (Exception unused) {
                }
            }
        }
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            this.planKeys.put((String) it.next());
        }
    }

    /**
     * Needs a feedItem with a non-empty first post id; otherwise it returns without sending. The
     * body is only what buildPostJson adds, so no message or attachments are sent here.
     */
    public final void curatePost() {
        SocialFeedItem socialFeedItem = this.feedItem;
        if (socialFeedItem == null || TextUtils.isEmpty(socialFeedItem.getFirstPostId())) {
            return;
        }
        String postId = this.feedItem.getFirstPostId();
        ApiClient.enqueuePostJsonAsync(new StringBuilder().append(ApiClient.buildUrl("socialFeed", null)).append("&action=curatePost&postId=").append(postId).toString(), buildPostJson(null), new SocialPostCallback(this, this.mainPage, 0));
    }

    /**
     * Hours appear only when non-zero and minutes are then unpadded, for example 3725 gives
     * "1:02:05" and 125 gives "2:05".
     */
    public final String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return hours != 0 ? String.format(Locale.US, "%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : String.format(Locale.US, "%d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * Fills the given object, or a new one when null, and returns it, so submitters can pass a
     * body that already has fields. JSON errors are printed and the partly filled object is still
     * returned.
     */
    public final JSONObject buildPostJson(JSONObject postJson) {
        if (postJson == null) {
            postJson = new JSONObject();
        }
        try {
            postJson.put("pinPost", this.pinSwitch.isChecked());
            if (this.pinSwitch.isChecked()) {
                // The spinner holds only "1" to "5" from onCreateView, so the parse always gets a
                // digit string.
                postJson.put("pinOrder", Integer.valueOf((String) this.pinOrderSpinner.getSelectedItem()));
                String pinCriterion = (String) this.pinCriterionSpinner.getSelectedItem();
                // "iOS" becomes [{"deviceType":1}] and "Android" becomes [{"deviceType":2}]; "All"
                // sends an explicit JSON null instead of a criterion list.
                if (pinCriterion.equals("iOS") || pinCriterion.equals("Android")) {
                    JSONObject criterionJson = new JSONObject();
                    criterionJson.put("deviceType", pinCriterion.equals("iOS") ? 1 : 2);
                    postJson.put("pinCriterion", new JSONArray().put(criterionJson));
                } else {
                    postJson.put("pinCriterion", JSONObject.NULL);
                }
            }
            postJson.put("push", this.pushSwitch.isChecked());
            if (this.updatedAtMillis > 0) {
                // Milliseconds are sent as whole seconds, for example 90500 becomes 90.
                postJson.put("updatedAt", this.updatedAtMillis / 1000);
            }
            if (this.topicEnabled) {
                // A selection that matches no topic, such as the leading hint entry, sends JSON
                // null for topicId.
                postJson.put("topicId", getSelectedTopic() == null ? JSONObject.NULL : getSelectedTopic().key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postJson;
    }

    /**
     * Matches the spinner's selected text against each topic's tag and returns the first equal
     * one; with no topic list, or when the hint entry is selected, it returns null.
     */
    public final Topic getSelectedTopic() {
        ArrayList topicList = this.topics;
        if (topicList == null) {
            return null;
        }
        String selectedTag = (String) this.topicSpinner.getSelectedItem();
        Iterator it = topicList.iterator();
        while (it.hasNext()) {
            Topic topic = (Topic) it.next();
            if (topic.tag.equals(selectedTag)) {
                return topic;
            }
        }
        return null;
    }

    /**
     * setEditMode(true) runs first so the media container is visible before the view is added. The
     * view goes in at index 0, ahead of any existing children of the container.
     */
    public final void inflateEpisodeContent(LayoutInflater layoutInflater) {
        setEditMode(true);
        this.contentView = layoutInflater.inflate(R.layout.social_feed_content_episode, this.mediaContainer, false);
        this.mediaContainer.addView(this.contentView, 0);
        if (ThemeManager.isDarkTheme()) {
            this.contentView.findViewById(R.id.root_view).setBackgroundColor(this.mainPage.getResources().getColor(R.color.button_gray));
        }
        TextView titleView = (TextView) this.contentView.findViewById(R.id.episode_title);
        titleView.setText(this.episodeItem.optString("title"));
        titleView.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        ImageView imageView = (ImageView) this.contentView.findViewById(R.id.episode_thumbnail);
        String imageUrl = this.episodeItem.optString("image_url");
        if (!imageUrl.isEmpty()) {
            ImageLoader2.loadImage(this.mainPage, imageUrl, imageView, 4, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader2.loadImageResource(this.mainPage, R.drawable.mb_logo_thumbnail_black, imageView, 4, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        }
        TextView durationView = (TextView) this.contentView.findViewById(R.id.episode_duration);
        int durationSeconds = this.episodeItem.optInt("durationInSeconds");
        // A zero or missing durationInSeconds falls back to "duration", read as milliseconds, so
        // 125000 becomes 125 seconds.
        if (durationSeconds == 0) {
            durationSeconds = this.episodeItem.optInt("duration") / 1000;
        }
        // All parts are zero-padded here, for example 3725 gives "01:02:05" and 125 gives "02:05";
        // zero or negative hides the row.
        if (durationSeconds > 0) {
            int seconds = durationSeconds % 60;
            int minutes = (durationSeconds / 60) % 60;
            int hours = durationSeconds / 3600;
            String durationText = hours != 0 ? String.format(Locale.US, "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
            durationView.setText(String.format(this.mainPage.getResources().getString(R.string.social_feed_content_episode_duration), durationText));
            durationView.setTextColor(ThemeManager.getTitleColor(this.mainPage));
            durationView.setVisibility(View.VISIBLE);
        } else {
            durationView.setVisibility(View.GONE);
        }
        scheduleLayoutRefresh();
    }

    /**
     * An empty list does nothing. Outside edit mode the paths are handed to
     * PostImageProcessingTask and this call returns without inflating anything; the layout below
     * runs only when isEditMode is already set.
     */
    public final void inflateImageContent(ArrayList paths) {
        if (paths.size() > 0) {
            if (!this.isEditMode) {
                new PostImageProcessingTask(this).execute(new ArrayList[]{paths});
                return;
            }
            setEditMode(true);
            this.contentView = this.mainPage.getLayoutInflater().inflate(R.layout.social_feed_content_image, this.mediaContainer, false);
            this.mediaContainer.addView(this.contentView, 0);
            ImageView uploadedImageView = (ImageView) this.contentView.findViewById(R.id.iv_uploaded_image);
            RecyclerView recyclerView = (RecyclerView) this.contentView.findViewById(R.id.image_rv);
            ArrayList items = this.imageItems;
            // One image is shown in a single ImageView sized by its ratio; two or more go into a
            // grid RecyclerView.
            if (items.size() == 1) {
                DownloadInfo downloadInfo = (DownloadInfo) items.get(0);
                // Clamp the aspect ratio of a single image between 0.66 and 1.5
                double aspectRatio = downloadInfo.progress;
                // For example a ratio of 2.0 becomes 1.5 and "150:100", 0.5 becomes 0.66 and
                // "66:100", and 1.2 stays as "120:100"; the cast to int drops the fraction, so
                // 0.666 gives 66.
                if (aspectRatio > 1.5d) {
                    aspectRatio = 1.5d;
                } else if (aspectRatio < 0.66d) {
                    aspectRatio = 0.66d;
                }
                String dimensionRatio = LayoutUtils.appendIntAndString(new StringBuilder(), (int) (aspectRatio * 100.0d), ":100");
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout constraintLayout = (ConstraintLayout) this.contentView.findViewById(R.id.root_view);
                constraintSet.clone(constraintLayout);
                ConstraintSet.Constraint imageConstraint = constraintSet.getParameters(R.id.iv_uploaded_image);
                imageConstraint.layout.dimensionRatio = dimensionRatio;
                constraintSet.applyTo(constraintLayout);
                RequestOptions baseOptions = new RequestOptions().centerCrop();
                RequestOptions placeholderOptions = baseOptions.placeholder(R.color.transparent);
                RequestOptions requestOptions = placeholderOptions.error(R.drawable.mb_logo_thumbnail_black);
                // A non-empty name is preferred over url. The time-based signature gives each load
                // a new cache key, so Glide reloads the file instead of reusing a cached bitmap
                // for the same path.
                if (!downloadInfo.name.isEmpty()) {
                    Glide.with(this.mainPage).load(downloadInfo.name).apply(requestOptions).signature(new ObjectKey(System.currentTimeMillis())).into(uploadedImageView);
                } else {
                    Glide.with(this.mainPage).load(downloadInfo.url).apply(requestOptions).signature(new ObjectKey(System.currentTimeMillis())).into(uploadedImageView);
                }
                uploadedImageView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                // The grid layout manager and the adapter are both built from spareImages, and the
                // adapter's totalCount is the full item count.
                recyclerView.setLayoutManager(MixerBoxUtils.createGridLayoutManager(this.spareImages));
                SocialFeedImageAdapter adapter = new SocialFeedImageAdapter(this.mainPage, items, this.spareImages);
                adapter.totalCount = items.size();
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new RoundedBorderDecoration());
                recyclerView.setVisibility(View.VISIBLE);
                uploadedImageView.setVisibility(View.GONE);
            }
            scheduleLayoutRefresh();
        }
    }

    /**
     * Fills the playlist card from playlistItem, which must be non-null; the owner picture is
     * loaded as a circle and falls back to a default photo when the URL is empty.
     */
    public final void inflatePlaylistContent(LayoutInflater layoutInflater) {
        setEditMode(true);
        this.contentView = layoutInflater.inflate(R.layout.social_feed_content_playlist, this.mediaContainer, false);
        this.mediaContainer.addView(this.contentView, 0);
        ((TextView) this.contentView.findViewById(R.id.playlist_title)).setText(this.playlistItem.name);
        String itemCount = this.playlistItem.itemCount;
        String songsLabel = this.mainPage.getResources().getString(R.string.songs);
        ((TextView) this.contentView.findViewById(R.id.playlist_song_count)).setText(String.format("%s %s", itemCount, songsLabel.toUpperCase()));
        String subsCount = this.playlistItem.subsCount;
        String likesLabel = this.mainPage.getResources().getString(R.string.playlist_likes);
        int likeCount = 0;
        // An unparseable count is printed and left at 0, which keeps the plural label; only
        // exactly 1 switches to the singular label.
        try {
            likeCount = Integer.parseInt(subsCount);
            if (likeCount == 1) {
                likesLabel = this.mainPage.getResources().getString(R.string.playlist_like);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Counts under 1000 are shown as is, then scaled with one decimal, for example 999 gives
        // "999", 1500 gives "1.5K" and 2500000 gives "2.5M".
        String likeCountText = likeCount < 1000 ? String.valueOf(likeCount) : likeCount < 1000000 ? String.format(Locale.US, "%.1fK", Float.valueOf(likeCount / 1000.0f)) : likeCount < 1000000000 ? String.format(Locale.US, "%.1fM", Float.valueOf(likeCount / 1000000.0f)) : String.format(Locale.US, "%.1fB", Float.valueOf(likeCount / 1.0E9f));
        ((TextView) this.contentView.findViewById(R.id.playlist_like_count)).setText(String.format("%s %s", likeCountText, likesLabel.toUpperCase()));
        ImageView thumbnailView = (ImageView) this.contentView.findViewById(R.id.playlist_thumbnail);
        if (!this.playlistItem.cover.isEmpty()) {
            ImageLoader2.loadImage(this.mainPage, this.playlistItem.cover, thumbnailView, 0, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader2.loadImageResource(this.mainPage, R.drawable.mb_logo_thumbnail_black, thumbnailView, 0, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        }
        String ownerThumbnail = this.playlistItem.ownerThumbnail;
        ImageView ownerThumbnailView = (ImageView) this.contentView.findViewById(R.id.playlist_owner_thumbnail);
        if (ownerThumbnail.isEmpty()) {
            ImageLoader2.loadImageResource(this.mainPage, R.drawable.mb_default_photo_signedin, ownerThumbnailView, 20, this.mainPage.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader2.loadImage(this.mainPage, ownerThumbnail, ownerThumbnailView, 20, this.mainPage.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }
        scheduleLayoutRefresh();
    }

    /**
     * Fills the song card from songItem, which must be non-null, and falls back to a default
     * thumbnail when the song has none.
     */
    public final void inflateSongContent(LayoutInflater layoutInflater) {
        setEditMode(true);
        this.contentView = layoutInflater.inflate(R.layout.social_feed_content_song, this.mediaContainer, false);
        this.mediaContainer.addView(this.contentView, 0);
        ((TextView) this.contentView.findViewById(R.id.song_title)).setText(this.songItem.getNameOrEmpty());
        ImageView imageView = (ImageView) this.contentView.findViewById(R.id.song_thumbnail);
        if (!this.songItem.thumbnail.isEmpty()) {
            ImageLoader2.loadImage(this.mainPage, this.songItem.thumbnail, imageView, 0, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader2.loadImageResource(this.mainPage, R.drawable.mb_logo_thumbnail_black, imageView, 0, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        }
        // The song's time string is read as whole seconds; when it is not a number the exception
        // is printed and the duration view keeps its layout text.
        try {
            ((TextView) this.contentView.findViewById(R.id.duration)).setText(formatDuration(Integer.parseInt(this.songItem.time)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        scheduleLayoutRefresh();
    }

    /**
     * Sends one file per call, and index 0 starts a batch by clearing old attachment ids, showing
     * the progress overlay and storing the haspostsocialfeed flag. The index is passed on to
     * MediaResponseCallback with this fragment.
     */
    public final void uploadImage(int index) {
        if (index == 0) {
            this.attachmentIds.clear();
            this.progressBar.setVisibility(View.VISIBLE);
            PreferenceCache.putBoolean(this.mainPage, "haspostsocialfeed", true);
        }
        String uploadUrl = ApiClient.buildUrl("social-feed/attachment/image", null);
        String path = (String) this.image_paths.get(index);
        // The type is picked by a "png" substring anywhere in the path, so "cover.png" is sent as
        // image/png and "photo.jpg" as image/jpeg.
        String mimeType = path.contains("png") ? "image/png" : "image/jpeg";
        ApiClient.enqueuePostWithListener(uploadUrl, RequestBody.create(MediaType.parse(mimeType), new File(this.mainPage.getFilesDir(), path)), new MediaResponseCallback(this, this.mainPage, index, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ArrayList arrayList = this.image_paths;
        super.onCreate(bundle);
        // The hosting activity is cast to MainPage, so hosting this fragment in any other activity
        // throws a ClassCastException.
        this.mainPage = (MainPage) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.songItem = (SongItem) arguments.getParcelable(SONG_ITEM);
            this.playlistItem = (PlaylistItem) arguments.getParcelable(PLAYLIST_ITEM);
            String episodeJson = arguments.getString(EPISODE_ITEM);
            if (episodeJson != null) {
                try {
                    this.episodeItem = new JSONObject(episodeJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String imagesJson = arguments.getString(IMAGE_ITEM);
            // Paths that are empty strings are skipped, and image_paths is only cleared here,
            // while images_paths receives the parsed paths; on a parse error both lists are left
            // empty.
            if (imagesJson != null && !imagesJson.isEmpty()) {
                try {
                    JSONArray pathArray = new JSONArray(imagesJson);
                    this.images_paths.clear();
                    this.image_paths.clear();
                    for (int i = 0; i < pathArray.length(); i++) {
                        String path = pathArray.optJSONObject(i).optString("path");
                        if (!path.isEmpty()) {
                            this.images_paths.add(path);
                        }
                    }
                } catch (JSONException e) {
                    this.images_paths.clear();
                    this.image_paths.clear();
                    e.printStackTrace();
                }
            }
            // A missing key reads as false, so a fragment from newInstance starts as a new post.
            this.isEditMode = arguments.getBoolean(IS_EDIT_MODE);
            if (this.mainPage != null) {
                // In edit mode the curator flag comes from feedItem.canCurate, so feedItem must
                // already be set before onCreate; for a new post it comes from the system info,
                // and either way it also needs a logged-in user.
                this.isCurator = this.isEditMode ? this.feedItem.canCurate : SysInfoManager.loadSysInfo().getSocialFeed().isCurator();
                this.isCurator = this.isCurator && AccountUtils.isLoggedIn(this.mainPage);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The top padding equals the action bar height so the content starts below the bar.
        this.rootView = layoutInflater.inflate(R.layout.fragment_social_feed_new_post, viewGroup, false);
        int actionBarHeight = MixerBoxUtils.getActionBarHeight(this.mainPage);
        this.rootView.setPadding(0, actionBarHeight, 0, 0);
        this.scrollContainer = (ConstraintLayout) this.rootView.findViewById(R.id.scroll_container);
        this.editText = (EditText) this.rootView.findViewById(R.id.edit_text);
        this.mediaContainer = (ViewGroup) this.rootView.findViewById(R.id.media_container);
        this.miscContainer = this.rootView.findViewById(R.id.misc_container);
        this.audienceSetting = (LinearLayout) this.rootView.findViewById(R.id.audience_setting);
        this.audienceTypeText = (TextView) this.rootView.findViewById(R.id.audience_type);
        View progressView = this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.progressBar = progressView;
        progressView.setOnTouchListener(new NoOpTouchListener(8));
        ((TextView) this.rootView.findViewById(R.id.user_name)).setText(this.mainPage.userName);
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.user_thumbnail);
        if (this.mainPage.userAvatarUrl.isEmpty()) {
            ImageLoader2.loadImageResource(this.mainPage, R.drawable.mb_default_photo_signedin, imageView, 100, this.mainPage.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader2.loadImage(this.mainPage, this.mainPage.userAvatarUrl, imageView, 100, this.mainPage.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }
        Button button = (Button) this.rootView.findViewById(R.id.post_button);
        // In edit mode the button reads Done and gets listener mode 3; a new post gets the post
        // label and mode 4.
        if (this.isEditMode) {
            button.setText(R.string.done);
            button.setOnClickListener(new PostComposerClickListener(this, 3));
        } else {
            button.setText(R.string.feed_post_button);
            button.setOnClickListener(new PostComposerClickListener(this, 4));
        }
        if (this.isEditMode) {
            this.editText.setText(this.feedItem.message);
            // A post that cannot be edited still shows its message, but the field is disabled and
            // dimmed to 70 percent opacity.
            if (!this.feedItem.canEdit) {
                this.editText.setEnabled(false);
                this.editText.setAlpha(0.7f);
            }
        }
        this.rootView.findViewById(R.id.select_song).setOnClickListener(new FeedPostSelectClickListener(this, layoutInflater, 1));
        View selectPlaylistView = this.rootView.findViewById(R.id.select_playlist);
        if (this.audienceRestricted) {
            selectPlaylistView.setVisibility(View.GONE);
        } else {
            selectPlaylistView.setVisibility(View.VISIBLE);
            selectPlaylistView.setOnClickListener(new FeedPostSelectClickListener(this, layoutInflater, 2));
        }
        View selectEpisodeView = this.rootView.findViewById(R.id.select_episode);
        if (this.audienceRestricted) {
            selectEpisodeView.setVisibility(View.GONE);
        } else {
            selectEpisodeView.setVisibility(View.VISIBLE);
            // 選擇集數隱藏
            selectEpisodeView.setVisibility(View.GONE);
            selectEpisodeView.setOnClickListener(new FeedPostSelectClickListener(this, layoutInflater, 0));
        }
        View selectImageView = this.rootView.findViewById(R.id.select_image);
        boolean postImageEnabled = SysInfoManager.loadSysInfo().getSocialFeed().getPostImageEnabled();
        // The image picker shows only for a set channel that is one of the user's admin channels
        // and only while the system info enables posting images.
        if (!this.channelId.isEmpty() && this.mainPage.adminChannelIds.contains(this.channelId) && postImageEnabled) {
            selectImageView.setVisibility(View.VISIBLE);
            selectImageView.setOnClickListener(new PostComposerClickListener(this, 0));
        } else {
            selectImageView.setVisibility(View.GONE);
        }
        View closeMediaButton = this.rootView.findViewById(R.id.close_media_button);
        // The close-media button is hidden when editing, so attached media cannot be removed from
        // an existing post.
        if (this.isEditMode) {
            closeMediaButton.setVisibility(View.GONE);
        } else {
            closeMediaButton.setVisibility(View.VISIBLE);
            closeMediaButton.setOnClickListener(new PostComposerClickListener(this, 1));
        }
        this.topicSpinner = (Spinner) this.rootView.findViewById(R.id.topic_spinner);
        this.topics = Navigator2.getTopics();
        if (AccountUtils.isLoggedIn(this.mainPage)) {
            // The topic spinner shows for curators, for new posts, and for edited posts that
            // already have a topic; in every other case, and when logged out, topicEnabled is
            // cleared.
            if (this.isCurator || this.feedItem == null || this.feedItem.topic != null) {
                if (ThemeManager.isDarkTheme()) {
                    this.topicSpinner.setBackgroundResource(R.drawable.bg_white_rounded_outline);
                } else {
                    this.topicSpinner.setBackgroundResource(R.drawable.bg_dark_rounded_outline);
                }
                // The hint is the first entry, so the spinner's position is one more than the
                // topic's position in topics.
                ArrayList topicTags = new ArrayList();
                topicTags.add(this.mainPage.getString(R.string.social_choose_topic_hint));
                Iterator it = this.topics.iterator();
                while (it.hasNext()) {
                    topicTags.add(((Topic) it.next()).tag);
                }
                setupSpinner(this.topicSpinner, topicTags);
                SocialFeedItem socialFeedItem = this.feedItem;
                if (socialFeedItem != null && socialFeedItem.topic != null) {
                    Topic topic = this.feedItem.topic;
                    int topicIndex = 0;
                    while (true) {
                        if (topicIndex >= this.topics.size()) {
                            break;
                        }
                        // Topics are compared with equals, and with no match the spinner stays on
                        // the hint.
                        if (((Topic) this.topics.get(topicIndex)).equals(topic)) {
                            // The first spinner entry is the hint
                            this.topicSpinner.setSelection(topicIndex + 1);
                            break;
                        }
                        topicIndex++;
                    }
                }
            } else {
                this.topicEnabled = false;
                this.topicSpinner.setVisibility(View.GONE);
            }
        } else {
            this.topicEnabled = false;
            this.topicSpinner.setVisibility(View.GONE);
        }
        View curatorControls = this.rootView.findViewById(R.id.curator_controls_container);
        // The curator views are bound only in the else branch, so their fields stay null for
        // non-curators.
        if (!this.isCurator) {
            curatorControls.setVisibility(View.GONE);
        } else {
            curatorControls.setVisibility(View.VISIBLE);
            this.pushSwitch = (Switch) curatorControls.findViewById(R.id.push_switch);
            this.pinSwitch = (Switch) curatorControls.findViewById(R.id.pin_switch);
            this.pinCriterionSpinner = (Spinner) curatorControls.findViewById(R.id.pin_criterion_spinner);
            this.pinOrderSpinner = (Spinner) curatorControls.findViewById(R.id.pin_order_spinner);
            this.timePickerText = (TextView) curatorControls.findViewById(R.id.time_picker_text);
            ArrayList pinCriteria = new ArrayList();
            pinCriteria.add("All");
            pinCriteria.add("Android");
            pinCriteria.add("iOS");
            setupSpinner(this.pinCriterionSpinner, pinCriteria);
            ArrayList pinOrders = new ArrayList();
            for (int pinOrder = 1; pinOrder <= 5; pinOrder++) {
                pinOrders.add(String.valueOf(pinOrder));
            }
            setupSpinner(this.pinOrderSpinner, pinOrders);
            this.timePickerText.setOnClickListener(new PostComposerClickListener(this, 2));
            // Editing turns push off and shows the post's stored time relative to now; a new post
            // defaults to push on.
            if (this.isEditMode) {
                this.pushSwitch.setChecked(false);
                long updatedAt = this.feedItem.updatedAt;
                this.updatedAtMillis = updatedAt;
                CharSequence relativeDateTimeString = DateUtils.getRelativeDateTimeString(this.mainPage, updatedAt, DateUtils.SECOND_IN_MILLIS, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_SHOW_TIME);
                this.timePickerText.setText(relativeDateTimeString);
            } else {
                this.pushSwitch.setChecked(true);
            }
        }
        // Each plan in the channel's array whose key is in audienceKeys is stored under its index,
        // for example plans [{"key":"a"},{"key":"b"}] with audienceKeys ["b"] give {1:
        // "{\"key\":\"b\"}"}. A missing channel entry throws, is swallowed, and leaves planOptions
        // as it was.
        if (!this.audienceKeys.isEmpty()) {
            try {
                JSONArray plans = this.mainPage.pageLogData.getJSONArray(this.channelId);
                for (int planIndex = 0; planIndex < plans.length(); planIndex++) {
                    if (this.audienceKeys.contains(plans.optJSONObject(planIndex).optString("key"))) {
                        this.planOptions.put(Integer.valueOf(planIndex), plans.optString(planIndex));
                    }
                }
            } catch (Exception unused) {
            }
        }
        this.audienceTypeText.setText(getActivity().getResources().getString(R.string.audience_sponsor_only));
        // INVISIBLE keeps the row's space in the layout; the row becomes visible only for a set,
        // restricted channel that has plans in pageLogData.
        if (TextUtils.isEmpty(this.channelId) || !this.audienceRestricted) {
            this.audienceSetting.setVisibility(View.INVISIBLE);
        } else {
            try {
                MainPage mainPage = (MainPage) getActivity();
                if (!mainPage.pageLogData.has(this.channelId)) {
                    this.audienceSetting.setVisibility(View.INVISIBLE);
                } else {
                    this.audienceSetting.setVisibility(View.VISIBLE);
                    JSONArray channelPlans = mainPage.pageLogData.getJSONArray(this.channelId);
                    this.audienceSetting.setOnClickListener(new ClickActionListener(7, this, channelPlans));
                    // Turning the preselected plans into planKeys here means a post sent without
                    // opening the audience picker still carries them.
                    collectPlanKeys();
                }
            } catch (Exception unused2) {
            }
        }
        // Only one kind of media is inflated, checked in this order: song, playlist, episode, then
        // images.
        if (this.songItem != null) {
            inflateSongContent(layoutInflater);
        } else if (this.playlistItem != null) {
            inflatePlaylistContent(layoutInflater);
        } else if (this.episodeItem != null) {
            inflateEpisodeContent(layoutInflater);
        } else if (this.images_paths != null && this.images_paths.size() > 0) {
            inflateImageContent(this.images_paths);
        }
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.mainPage));
        TextView userNameText = (TextView) this.rootView.findViewById(R.id.user_name);
        TextView selectSongText = (TextView) this.rootView.findViewById(R.id.select_song_text);
        TextView selectPlaylistText = (TextView) this.rootView.findViewById(R.id.select_playlist_text);
        TextView selectEpisodeText = (TextView) this.rootView.findViewById(R.id.select_episode_text);
        TextView selectImageText = (TextView) this.rootView.findViewById(R.id.select_image_text);
        userNameText.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        selectPlaylistText.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        selectSongText.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        selectEpisodeText.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        selectImageText.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        this.editText.setTextColor(ThemeManager.getSubtitleColor(this.mainPage));
        return this.rootView;
    }

    /**
     * Uses the platform's simple spinner layouts, and every spinner set up here shares a
     * SpinnerItemSelectedListener bound to this fragment.
     */
    public final void setupSpinner(Spinner spinner, ArrayList items) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.mainPage, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.addAll(items);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
    }

    @Override
    public final void onDestroy() {
        this.mainPage.hideKeyboard();
        EventBus.getDefault().post(new BusEvent(27));
        super.onDestroy();
    }

    /**
     * Sticky delivery hands over a selection posted before onStart registered the fragment;
     * removing it right away keeps it from being delivered again on the next registration. The
     * event's list object itself becomes images_paths.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImagesSelectedEvent postSelectionEvent) {
        EventBus.getDefault().removeStickyEvent(ImagesSelectedEvent.class);
        ArrayList images = postSelectionEvent.images;
        for (int i = 0; i < images.size(); i++) {
            String path = (String) images.get(i);
        }
        this.images_paths = images;
        inflateImageContent(images);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes the keyboard; showing again posts the same bus event that onResume posts.
        if (hidden) {
            this.mainPage.hideKeyboard();
        } else {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts only when the fragment is visible, so a resume while hidden posts nothing.
        if (isVisible()) {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events arrive only while the fragment is
        // started, and each registration can receive a pending sticky event.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * With media shown, the edit text loses its bottom anchor so it sits above the media
     * container; with media hidden, its bottom is tied to the top of the misc container. The
     * constraints are applied before the height changes.
     */
    public final void setEditMode(boolean editMode) {
        this.miscContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        this.mediaContainer.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.scrollContainer);
        if (editMode) {
            // getConstraint returns null when the edit text has no stored entry, and the clearing
            // is then skipped.
            ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.edit_text);
            if (constraint != null) {
                ConstraintSet.Layout layout = constraint.layout;
                layout.bottomToTop = ConstraintSet.UNSET;
                layout.bottomToBottom = ConstraintSet.UNSET;
                layout.bottomMargin = 0;
                layout.goneBottomMargin = ConstraintSet.Layout.UNSET_GONE_MARGIN;
            }
        } else {
            ConstraintSet.Constraint constraint = constraintSet.getParameters(R.id.edit_text);
            if (constraint != null) {
                ConstraintSet.Layout layout = constraint.layout;
                layout.bottomToTop = R.id.misc_container;
                layout.bottomToBottom = ConstraintSet.UNSET;
                layout.baselineToBaseline = ConstraintSet.UNSET;
                layout.baselineToTop = ConstraintSet.UNSET;
                layout.baselineToBottom = ConstraintSet.UNSET;
            }
        }
        constraintSet.applyTo(this.scrollContainer);
        ViewGroup.LayoutParams layoutParams = this.editText.getLayoutParams();
        // WRAP_CONTENT lets the text grow with its content above the attached media.
        // MATCH_CONSTRAINT lets the constraints set above decide the height.
        layoutParams.height = editMode ? ViewGroup.LayoutParams.WRAP_CONTENT : ConstraintSet.MATCH_CONSTRAINT;
        this.editText.setLayoutParams(layoutParams);
    }

    /**
     * Needs contentView to be set, which each inflate method does before calling this; the
     * runnable runs 300 ms later on the content view's thread.
     */
    public final void scheduleLayoutRefresh() {
        this.contentView.postDelayed(new ActionRunnable5(this, 6), 300L);
    }
}
