/*
 * Handles clicks in the post composer. There is one instance per button, and the stored action
 * code picks the branch. Every branch reads and writes the shared FeedItemFactory: its
 * attachments, image lists, topic, audience plan keys and channel. Edits and new posts are sent as
 * JSON to the social feed endpoint through ApiClient without blocking. The progress bar is shown
 * first, and a callback object handles the reply. A failed check shows a toast and returns without
 * sending anything.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.safedk.android.utils.Logger;

import java.util.Calendar;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostComposerClickListener implements View.OnClickListener {
    /**
     * 0 opens the image picker, 1 clears media, 2 opens the date picker, 3 saves an edit, and any
     * other value publishes.
     */
    public final int action;
	public final FeedItemFactory composer;

    @Override
    public final void onClick(View view) {
        FeedItemFactory composer = this.composer;
        switch (action) {
            case 0:
                // Below Android M, permissions are granted at install, so the check runs only from
                // M up. When permission is missing, it is requested and this click ends, so the
                // user must tap again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (composer.mainPage.checkSelfPermission(PermissionUtils.mediaPermission) != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.requestMediaPermission(composer.mainPage, "post");
                        return;
                    }
                }
                // Lets the user pick several local images. The chooser result returns to mainPage
                // under request code 1003.
                final Intent imagePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                imagePickerIntent.setType("image/*");
                imagePickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                imagePickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResultSafely(composer.mainPage, Intent.createChooser(imagePickerIntent, "Select Picture"), 1003);
                return;
            case 1:
                // Removes the preview, leaves edit mode and drops every attachment and image list,
                // so the next publish carries text only.
                if (composer.contentView != null) {
                    composer.mediaContainer.removeView(composer.contentView);
                }
                composer.setEditMode(false);
                composer.songItem = null;
                composer.playlistItem = null;
                composer.episodeItem = null;
                composer.images_paths.clear();
                composer.image_paths.clear();
                composer.imageItems.clear();
                composer.spareImages.clear();
                return;
            case 2:
                final Calendar calendar = Calendar.getInstance();
                // A zero or negative updatedAtMillis keeps today's date as the starting point.
                if (composer.updatedAtMillis > 0L) {
                    calendar.setTimeInMillis(composer.updatedAtMillis);
                }
                // MONTH is zero-based, which is what the dialog expects.
                new DatePickerDialog(composer.mainPage, new PostDateSetListener(composer, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 3:
                // Editing requires login; without it the login prompt is shown and nothing is
                // sent.
                if (MixerBoxUtils.needsLogin(composer.mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(composer.mainPage);
                    return;
                }
                final String text = composer.editText.getText().toString().trim();
                final boolean textUnchanged = text.equals(composer.feedItem.message);
                final Topic topic = composer.feedItem.topic;
                Topic selectedTopic;
                // A post that had no topic skips the selector, so selectedTopic stays null and no
                // topicId is sent.
                if (topic == null) {
                    selectedTopic = null;
                } else {
                    selectedTopic = composer.getSelectedTopic();
                }
                // A null selection also counts as unchanged. Example: the message is "Hello" with
                // topic T. Typed text " Hello " trims to "Hello" and the selector is still on T,
                // so no request is sent.
                final boolean topicUnchanged = topic == selectedTopic || (topic != null && topic.equals(selectedTopic)) || selectedTopic == null;
                if (textUnchanged && topicUnchanged) {
                    // Curators still get curatePost on an unchanged edit.
                    if (composer.isCurator) {
                        composer.curatePost();
                    }
                    return;
                }
                composer.progressBar.setVisibility(View.VISIBLE);
                final String rawPostIdCompat = composer.feedItem.getFirstPostId();
                // The URL carries the editPost action, displayable=1 and the post's first id.
                final String editUrl = new StringBuilder().append(ApiClient.buildUrl("socialFeed", null)).append("&action=editPost&displayable=1&postId=").append(rawPostIdCompat).toString();
                final JSONObject editBody = new JSONObject();
                try {
                    final JSONObject data = new JSONObject();
                    data.put("message", text);
                    editBody.put("data", data);
                    if (selectedTopic != null) {
                        editBody.put("topicId", selectedTopic.key);
                    }
                } catch (final JSONException ex) {
                    ex.printStackTrace();
                }
                // ResponseHandler2 receives the trimmed text along with the composer and page.
                ApiClient.enqueuePostJsonAsync(editUrl, editBody, new ResponseHandler2(composer, composer.mainPage, text, 14));
                return;
            default:
                // Publishing of any kind requires login.
                if (MixerBoxUtils.needsLogin(composer.mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(composer.mainPage);
                    return;
                }
                // When topics are on, a topic must be chosen before any kind of post.
                if (composer.topicEnabled && composer.getSelectedTopic() == null) {
                    MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.social_topic_not_chosen_hint), Toast.LENGTH_SHORT);
                    return;
                }
                // Attachments are checked in the order song, playlist, episode. Only the first one
                // that is set is posted; the others are ignored.
                if (composer.songItem != null) {
                    composer.progressBar.setVisibility(View.VISIBLE);
                    // The posted flag is stored before the request, so it stays set even if the
                    // audience check below refuses the post or the request fails.
                    PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                    String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=shareMusic");
                    // channelId is appended only for a non-empty channel that mainPage lists as
                    // administered. Other posts go out without it.
                    if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                        url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                    }
                    final JSONObject postBody = new JSONObject();
                    try {
                        final JSONObject music = new JSONObject();
                        // The music entry has the fixed type "yt" and the song's ytId.
                        music.put("t", "yt");
                        music.put("f", composer.songItem.ytId);
                        postBody.put("music", music);
                        postBody.put("message", composer.editText.getText().toString().trim());
                        if (composer.topicEnabled && composer.getSelectedTopic() != null) {
                            postBody.put("topicId", composer.getSelectedTopic().key);
                        }
                        // Non-empty planKeys limit the post to that channel's membership plans.
                        // With none chosen and audienceRestricted set, the progress bar is hidden
                        // and the post is refused.
                        if (composer.planKeys.length() > 0) {
                            final JSONObject audience = new JSONObject();
                            audience.put("type", "membership");
                            audience.put("channelId", composer.channelId);
                            audience.put("planKeys", composer.planKeys);
                            final JSONArray audiences = new JSONArray();
                            audiences.put(audience);
                            postBody.put("audiences", audiences);
                        } else if (composer.audienceRestricted) {
                            composer.progressBar.setVisibility(View.GONE);
                            MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.choose_post_audience_alert_message), Toast.LENGTH_SHORT);
                            return;
                        }
                    } catch (final JSONException ex) {
                        ex.printStackTrace();
                    }
                    // Curator posts are wrapped by buildPostJson before sending;
                    // SocialPostCallback handles the reply.
                    ApiClient.enqueuePostJsonAsync(url, composer.isCurator ? composer.buildPostJson(postBody) : postBody, new SocialPostCallback(composer, composer.mainPage, 1));
                    return;
                }
                // Playlist posts follow the song path, with playlistId in place of the music
                // object.
                if (composer.playlistItem != null) {
                    composer.progressBar.setVisibility(View.VISIBLE);
                    PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                    String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=sharePlaylist");
                    if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                        url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                    }
                    final JSONObject postBody = new JSONObject();
                    try {
                        postBody.put("playlistId", composer.playlistItem.id);
                        postBody.put("message", composer.editText.getText().toString().trim());
                        if (composer.topicEnabled && composer.getSelectedTopic() != null) {
                            postBody.put("topicId", composer.getSelectedTopic().key);
                        }
                        if (composer.planKeys.length() > 0) {
                            final JSONObject audience = new JSONObject();
                            audience.put("type", "membership");
                            audience.put("channelId", composer.channelId);
                            audience.put("planKeys", composer.planKeys);
                            final JSONArray audiences = new JSONArray();
                            audiences.put(audience);
                            postBody.put("audiences", audiences);
                        } else if (composer.audienceRestricted) {
                            composer.progressBar.setVisibility(View.GONE);
                            MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.choose_post_audience_alert_message), Toast.LENGTH_SHORT);
                            return;
                        }
                    } catch (final JSONException ex) {
                        ex.printStackTrace();
                    }
                    ApiClient.enqueuePostJsonAsync(url, composer.isCurator ? composer.buildPostJson(postBody) : postBody, new SocialPostCallback(composer, composer.mainPage, 1));
                    return;
                }
                // Episode posts carry only the message and the episode's mbId and guid. Unlike
                // songs and playlists, they send no topic or audience and skip curator wrapping.
                if (composer.episodeItem != null) {
                    composer.progressBar.setVisibility(View.VISIBLE);
                    PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                    String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=sharePodcastEpisode");
                    if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                        url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                    }
                    final JSONObject postBody = new JSONObject();
                    try {
                        postBody.put("message", composer.editText.getText().toString().trim());
                        final JSONObject episode = new JSONObject();
                        episode.put("podcastId", composer.episodeItem.optString("mbId"));
                        episode.put("guid", composer.episodeItem.optString("guid"));
                        postBody.put("episode", episode);
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                    ApiClient.enqueuePostJsonAsync(url, postBody, new SocialPostCallback(composer, composer.mainPage, 1));
                    return;
                }
                // With no attachment, a channel is required. An empty channelId stops both image
                // and text posts with the no-media hint.
                if (composer.channelId.isEmpty()) {
                    MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.feed_new_post_no_media_hint), Toast.LENGTH_SHORT);
                    return;
                }
                // Selected images go to uploadImage starting at index 0, and this click sends
                // nothing itself.
                if (composer.image_paths != null && composer.image_paths.size() > 0) {
                    composer.uploadImage(0);
                    return;
                }
                // Text-only posts are refused when audienceRestricted is set, even if planKeys has
                // entries.
                if (composer.audienceRestricted) {
                    MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.not_supported_sponsor_only_post_content_message), Toast.LENGTH_SHORT);
                    return;
                }
                composer.progressBar.setVisibility(View.VISIBLE);
                PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                // A regular text post sends the message and, when planKeys has entries, a
                // membership audience. It never sends a topicId.
                String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost");
                if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                    url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                }
                final JSONObject postBody = new JSONObject();
                try {
                    postBody.put("message", composer.editText.getText().toString().trim());
                    if (composer.planKeys.length() > 0) {
                        final JSONObject audience = new JSONObject();
                        audience.put("type", "membership");
                        audience.put("channelId", composer.channelId);
                        audience.put("planKeys", composer.planKeys);
                        final JSONArray audiences = new JSONArray();
                        audiences.put(audience);
                        postBody.put("audiences", audiences);
                    }
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
                ApiClient.enqueuePostJsonAsync(url, postBody, new SocialPostCallback(composer, composer.mainPage, 1));
        }
    }

    public PostComposerClickListener(final FeedItemFactory composer, final int action) {
        this.action = action;
        this.composer = composer;
    }

    /**
     * Logs the call, then drops a null intent instead of starting anything.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
