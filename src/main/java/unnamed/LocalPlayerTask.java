package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies one of two outcomes to the owning CommentSubmitListener, chosen by mode. Mode 0 restores
 * the form and shows a retry toast; any other mode clears the form and may request episode data.
 */
public final class LocalPlayerTask implements Runnable {
    public final int mode;
    public final ApiResponseCallback2 holder;

    public LocalPlayerTask(ApiResponseCallback2 apiResponseCallback2, int i) {
        this.mode = i;
        this.holder = apiResponseCallback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final int i = this.mode;
        final ApiResponseCallback2 apiResponseCallback2 = this.holder;
        switch (i) {
            case 0:
                // The input text is kept here, so the user can resend it.
                final CommentSubmitListener commentSubmitListener = (CommentSubmitListener) apiResponseCallback2.owner;
                commentSubmitListener.progressBar.setVisibility(View.GONE);
                commentSubmitListener.hintView.setVisibility(View.VISIBLE);
                Context context = commentSubmitListener.host.context;
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
                return;
            default:
                final CommentSubmitListener commentSubmitListener2 = (CommentSubmitListener) apiResponseCallback2.owner;
                // The input and the time checkbox are reset before the hint view is shown again.
                commentSubmitListener2.commentInput.setText("");
                commentSubmitListener2.includeTimeCheckBox.setChecked(false);
                commentSubmitListener2.progressBar.setVisibility(View.GONE);
                commentSubmitListener2.hintView.setVisibility(View.VISIBLE);
                // The toggle's tag must hold a Boolean open flag, because unboxing a null tag
                // throws. Closing the panel also resets the flag.
                if ((Boolean) commentSubmitListener2.host.commentButton.getTag()) {
                    commentSubmitListener2.host.commentButton.setTag(Boolean.FALSE);
                    commentSubmitListener2.host.commentFieldController.setVisibility(View.GONE);
                }
                Context context2 = commentSubmitListener2.host.context;
                // The follow-up request needs a MainPage; any other context ends here.
                if (context2 instanceof MainPage) {
                    MainPage mainPage = (MainPage) context2;
                    String elasticsearchPublishedDate = ((SongItem) apiResponseCallback2.context).extraInfo;
                    String maybeChannelId = ((SongItem) apiResponseCallback2.context).podcastExtra;
                    // podcastExtra must be non-null. An empty value means there is nothing to
                    // fetch.
                    if (!maybeChannelId.isEmpty()) {
                        final String episodesUrl = ApiClient.buildEpisodesUrl();
                        // Body shape: {"idGuids":[{"id": podcastExtra, "guid": extraInfo}]}.
                        final JSONObject postData = new JSONObject();
                        try {
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", maybeChannelId);
                            jsonObject.put("guid", elasticsearchPublishedDate);
                            jsonArray.put(jsonObject);
                            postData.put("idGuids", jsonArray);
                            // The episode, fetched again with the new comment, opens in its page without
                            // playing.
                            ApiClient.enqueuePostJsonAsync(episodesUrl, postData, new ApiCallback(context2, false) {
                                @Override
                                public void success(String json, Response response, Request request) {
                                    super.success(json, response, request);
                                    try {
                                        JSONObject episode = new JSONObject(json).getJSONObject("getPodcastEpisodes").getJSONArray("items").getJSONObject(0);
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
