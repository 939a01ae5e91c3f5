/*
 * Updates the comment panel of a comment submission once its request ends. Mode 0 handles failure:
 * it hides the progress bar, shows the hint and shows a try-again toast. Any other mode handles
 * success: it clears the input and the time checkbox and collapses the comment field if it is
 * open. Then, when the host's context is a MainPage and the song has a non-empty podcast id, it
 * fetches that episode again and opens its page. The holder supplies both the owning
 * CommentSubmitListener and the SongItem, through its owner and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPlayerTask implements Runnable {
    public final int mode;
    public final ApiResponseCallback2 holder;

    public LocalPlayerTask(ApiResponseCallback2 apiResponseCallback2, int mode) {
        this.mode = mode;
        this.holder = apiResponseCallback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                final CommentSubmitListener commentSubmitListener = (CommentSubmitListener) holder.owner;
                commentSubmitListener.progressBar.setVisibility(View.GONE);
                commentSubmitListener.hintView.setVisibility(View.VISIBLE);
                Context context = commentSubmitListener.host.context;
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                return;
            default:
                final CommentSubmitListener submitListener = (CommentSubmitListener) holder.owner;
                submitListener.commentInput.setText("");
                submitListener.includeTimeCheckBox.setChecked(false);
                submitListener.progressBar.setVisibility(View.GONE);
                submitListener.hintView.setVisibility(View.VISIBLE);
                // The button's tag records whether the comment field is open. It must already hold
                // a Boolean here, and closing the field resets it to FALSE.
                if ((Boolean) submitListener.host.commentButton.getTag()) {
                    submitListener.host.commentButton.setTag(Boolean.FALSE);
                    submitListener.host.commentFieldController.setVisibility(View.GONE);
                }
                Context hostContext = submitListener.host.context;
                if (hostContext instanceof MainPage) {
                    MainPage mainPage = (MainPage) hostContext;
                    // extraInfo is sent as the episode guid and podcastExtra as the podcast id; an
                    // empty id skips the fetch.
                    String guid = ((SongItem) holder.context).extraInfo;
                    String id = ((SongItem) holder.context).podcastExtra;
                    if (!id.isEmpty()) {
                        final String episodesUrl = ApiClient.buildEpisodesUrl();
                        final JSONObject postData = new JSONObject();
                        try {
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", id);
                            jsonObject.put("guid", guid);
                            jsonArray.put(jsonObject);
                            // Request body shape: {"idGuids": [{"id": id, "guid": guid}]}.
                            postData.put("idGuids", jsonArray);
                            // The episode, fetched again with the new comment, opens in its page without
                            // playing.
                            ApiClient.enqueuePostJsonAsync(episodesUrl, postData, new ApiCallback(hostContext, false) {
                                @Override
                                public void success(String json, Response response, Request request) {
                                    super.success(json, response, request);
                                    try {
                                        // Only the first item of the response is used. A missing
                                        // key or an empty list ends in the catch below, and no
                                        // page opens.
                                        JSONObject episode = new JSONObject(json).getJSONObject("getPodcastEpisodes").getJSONArray("items").getJSONObject(0);
                                        // Opening the page is posted to the UI thread because it
                                        // changes views.
                                        mainPage.runOnUiThread(() -> mainPage.showEpisodePage(episode, false, false, "localPlayer"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
