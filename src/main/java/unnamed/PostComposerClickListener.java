package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.safedk.android.utils.Logger;

import java.util.Calendar;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every composer button. Action 0 picks images, 1 clears attachments, 2 picks a date, 3
 * saves an edit, and any other value publishes a new post.
 */
public final class PostComposerClickListener implements View.OnClickListener {
    public final int action;
	public final FeedItemFactory composer;

    @Override
    public final void onClick(View view) {
        FeedItemFactory composer = this.composer;
        switch (action) {
            case 0:
                // Runtime permissions exist only from API 23. Below that the picker opens without
                // a check.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (composer.mainPage.checkSelfPermission(PermissionUtils.mediaPermission) != PackageManager.PERMISSION_GRANTED) {
                        // This click only asks for the permission and returns without opening the
                        // picker.
                        PermissionUtils.requestMediaPermission(composer.mainPage, "post");
                        return;
                    }
                }
                final Intent imagePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                imagePickerIntent.setType("image/*");
                imagePickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                imagePickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // The result comes back under request code 1003, so the activity's result handling
                // must use the same code.
                startActivityForResultSafely(composer.mainPage, Intent.createChooser(imagePickerIntent, "Select Picture"), 1003);
                return;
            case 1:
                // The preview view is null when nothing was attached.
                if (composer.contentView != null) {
                    composer.mediaContainer.removeView(composer.contentView);
                }
                // Every attachment kind is cleared, so the next publish falls through to the media
                // or plain text path.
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
                // Zero means no date has been chosen yet, so the picker opens on today.
                if (composer.updatedAtMillis > 0L) {
                    calendar.setTimeInMillis(composer.updatedAtMillis);
                }
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what the dialog expects.
                new DatePickerDialog(composer.mainPage, new PostDateSetListener(composer, calendar), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                return;
            case 3:
                if (MixerBoxUtils.needsLogin(composer.mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(composer.mainPage);
                    return;
                }
                // Trimmed, so an edit that only adds surrounding whitespace counts as unchanged.
                final String text = composer.editText.getText().toString().trim();
                final boolean b = text.equals(composer.feedItem.message);
                final Topic topic = composer.feedItem.topic;
                Topic selectedTopic;
                // A post saved without a topic never sends a topic on edit.
                if (topic == null) {
                    selectedTopic = null;
                } else {
                    selectedTopic = composer.getSelectedTopic();
                }
                // The topic counts as unchanged when it is equal or when nothing is selected.
                final boolean b2 = topic == selectedTopic || (topic != null && topic.equals(selectedTopic)) || selectedTopic == null;
                // When nothing changed, no request is sent. submitEdit runs only in editing mode.
                if (b && b2) {
                    if (composer.isCurator) {
                        composer.curatePost();
                    }
                    return;
                }
                composer.progressBar.setVisibility(View.VISIBLE);
                final String rawPostIdCompat = composer.feedItem.getFirstPostId();
                // The post id goes in the query string, while the text and topic go in the JSON
                // body.
                final String string = new StringBuilder().append(ApiClient.buildUrl("socialFeed", null)).append("&action=editPost&displayable=1&postId=").append(rawPostIdCompat).toString();
                final JSONObject object = new JSONObject();
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("message", text);
                    object.put("data", jsonObject);
                    if (selectedTopic != null) {
                        object.put("topicId", selectedTopic.key);
                    }
                } catch (final JSONException ex3) {
                    ex3.printStackTrace();
                }
                ApiClient.enqueuePostJsonAsync(string, object, new ResponseHandler2(composer, composer.mainPage, text, 14));
                return;
            default:
                // Login is checked first, so a logged-out user sees only the login prompt.
                if (MixerBoxUtils.needsLogin(composer.mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(composer.mainPage);
                    return;
                }
                // With topics enabled, every kind of post needs a chosen topic.
                if (composer.topicEnabled && composer.getSelectedTopic() == null) {
                    MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.social_topic_not_chosen_hint), 0);
                    return;
                }
                // Attachments are tried in the order music, playlist, podcast episode. Only the
                // first one that is set gets posted.
                if (composer.songItem != null) {
                    composer.progressBar.setVisibility(View.VISIBLE);
                    // Set before the request is queued, so it is recorded even if the server later
                    // rejects the post.
                    PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                    String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=shareMusic");
                    // The channel id is added only for channels listed in adminChannelIds.
                    if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                        url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                    }
                    final JSONObject object2 = new JSONObject();
                    try {
                        final JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("t", "yt");
                        jsonObject2.put("f", composer.songItem.ytId);
                        object2.put("music", jsonObject2);
                        object2.put("message", composer.editText.getText().toString().trim());
                        if (composer.topicEnabled && composer.getSelectedTopic() != null) {
                            object2.put("topicId", composer.getSelectedTopic().key);
                        }
                        // Non-empty plan keys limit the audience to those membership plans of the
                        // channel.
                        if (composer.planKeys.length() > 0) {
                            final JSONObject jsonObject3 = new JSONObject();
                            jsonObject3.put("type", "membership");
                            jsonObject3.put("channelId", composer.channelId);
                            jsonObject3.put("planKeys", composer.planKeys);
                            final JSONArray jsonArray2 = new JSONArray();
                            jsonArray2.put(jsonObject3);
                            object2.put("audiences", jsonArray2);
                        } else if (composer.audienceRestricted) {
                            composer.progressBar.setVisibility(View.GONE);
                            MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.choose_post_audience_alert_message), 0);
                            return;
                        }
                    } catch (final JSONException ex2) {
                        ex2.printStackTrace();
                    }
                    // While editing, the payload goes through wrapEditData but is sent to the same
                    // share action.
                    ApiClient.enqueuePostJsonAsync(url, composer.isCurator ? composer.buildPostJson(object2) : object2, new SocialPostCallback(composer, composer.mainPage, 1));
                    return;
                }
                if (composer.playlistItem != null) {
                    composer.progressBar.setVisibility(View.VISIBLE);
                    PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                    String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=sharePlaylist");
                    if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                        url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                    }
                    final JSONObject object3 = new JSONObject();
                    try {
                        object3.put("playlistId", composer.playlistItem.id);
                        object3.put("message", composer.editText.getText().toString().trim());
                        if (composer.topicEnabled && composer.getSelectedTopic() != null) {
                            object3.put("topicId", composer.getSelectedTopic().key);
                        }
                        if (composer.planKeys.length() > 0) {
                            final JSONObject jsonObject4 = new JSONObject();
                            jsonObject4.put("type", "membership");
                            jsonObject4.put("channelId", composer.channelId);
                            jsonObject4.put("planKeys", composer.planKeys);
                            final JSONArray jsonArray3 = new JSONArray();
                            jsonArray3.put(jsonObject4);
                            object3.put("audiences", jsonArray3);
                        } else if (composer.audienceRestricted) {
                            composer.progressBar.setVisibility(View.GONE);
                            MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.choose_post_audience_alert_message), 0);
                            return;
                        }
                    } catch (final JSONException ex4) {
                        ex4.printStackTrace();
                    }
                    ApiClient.enqueuePostJsonAsync(url, composer.isCurator ? composer.buildPostJson(object3) : object3, new SocialPostCallback(composer, composer.mainPage, 1));
                    return;
                }
                if (composer.episodeItem != null) {
                    composer.progressBar.setVisibility(View.VISIBLE);
                    PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                    String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=sharePodcastEpisode");
                    if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                        url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                    }
                    final JSONObject object4 = new JSONObject();
                    try {
                        object4.put("message", composer.editText.getText().toString().trim());
                        final JSONObject jsonObject5 = new JSONObject();
                        // optString returns an empty string instead of throwing when the key is
                        // missing.
                        jsonObject5.put("podcastId", composer.episodeItem.optString("mbId"));
                        jsonObject5.put("guid", composer.episodeItem.optString("guid"));
                        object4.put("episode", jsonObject5);
                    } catch (final Exception ex5) {
                        ex5.printStackTrace();
                    }
                    ApiClient.enqueuePostJsonAsync(url, object4, new SocialPostCallback(composer, composer.mainPage, 1));
                    return;
                }
                // From here on, a post needs a channel id. Without one, the user is asked to
                // attach media instead.
                if (composer.channelId.isEmpty()) {
                    MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.feed_new_post_no_media_hint), 0);
                    return;
                }
                // Pending media goes to uploadMedia starting at index 0. No post request is sent
                // from here.
                if (composer.image_paths != null && composer.image_paths.size() > 0) {
                    composer.uploadImage(0);
                    return;
                }
                // A plain text post cannot be sponsor-only.
                if (composer.audienceRestricted) {
                    MixerBoxUtils.showToastMessage(composer.mainPage, composer.getString(R.string.not_supported_sponsor_only_post_content_message), 0);
                    return;
                }
                composer.progressBar.setVisibility(View.VISIBLE);
                PreferenceCache.putBoolean(composer.mainPage, "haspostsocialfeed", true);
                String url = LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost");
                if (!composer.channelId.isEmpty() && composer.mainPage.adminChannelIds.contains(composer.channelId)) {
                    url = new StringBuilder().append(url).append("&channelId=").append(composer.channelId).toString();
                }
                final JSONObject object5 = new JSONObject();
                try {
                    object5.put("message", composer.editText.getText().toString().trim());
                    if (composer.planKeys.length() > 0) {
                        final JSONObject jsonObject6 = new JSONObject();
                        jsonObject6.put("type", "membership");
                        jsonObject6.put("channelId", composer.channelId);
                        jsonObject6.put("planKeys", composer.planKeys);
                        final JSONArray jsonArray4 = new JSONArray();
                        jsonArray4.put(jsonObject6);
                        object5.put("audiences", jsonArray4);
                    }
                } catch (final Exception ex6) {
                    ex6.printStackTrace();
                }
                ApiClient.enqueuePostJsonAsync(url, object5, new SocialPostCallback(composer, composer.mainPage, 1));
        }
    }

    public PostComposerClickListener(final FeedItemFactory composer, final int action) {
        this.action = action;
        this.composer = composer;
    }

    /**
     * A null intent is ignored instead of being passed on.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
