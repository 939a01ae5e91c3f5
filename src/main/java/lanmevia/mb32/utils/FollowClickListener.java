/*
 * Click handler for a podcast follow button that toggles between following and unfollowing, using
 * the button's tag as the current Boolean follow state. A toggle updates the button's look and the
 * local podcast database held by MainPage. When an mbId is present it also updates the server
 * through ApiClient, and the ApiClient callback then sends the trace event; without an mbId the
 * trace is sent right away. For an already followed sponsor podcast the click opens a sponsor
 * dialog instead of unfollowing. Each click ends by posting a bus event to MainPage.
 */
package lanmevia.mb32.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DialogUtils;
import unnamed.BusEvent;

public final class FollowClickListener implements View.OnClickListener {
    public final TextView followButton;
    public final String podcastId, mbId, title, podcastName, redirectFrom, thumbnailUrl, source;
    public final Context context;
    public final boolean isSponsor;

    public FollowClickListener(TextView followButton, boolean isSponsor, Context context, String title, String mbId, String podcastName, String redirectFrom, String podcastId, String thumbnailUrl, String source) {
        this.followButton = followButton;
        this.isSponsor = isSponsor;
        this.context = context;
        this.title = title;
        this.mbId = mbId;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
        this.podcastId = podcastId;
        this.thumbnailUrl = thumbnailUrl;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold a Boolean before the first click because it is unboxed directly. True
        // means the podcast is currently followed.
        boolean followThisPodcast = (boolean) followButton.getTag();
        if (followThisPodcast) {
            // For a followed sponsor podcast the click never unfollows, so the tag and the
            // database stay as they are.
            if (isSponsor) {
                Dialog sponsorDialog;
                sponsorDialog = DialogUtils.createSponsorPodcastDialog(context, title,
                        context.getResources().getString(R.string.close_page), mbId, podcastName, redirectFrom);
                // The context must be an Activity for this cast. The dialog is shown only while
                // that Activity is not finishing.
                if (!((Activity) context).isFinishing())
                    sponsorDialog.show();

                JSONObject traceProperties = new JSONObject();
                try {
                    traceProperties.put("podcastId", podcastId);
                    traceProperties.put("mbId", mbId);
                    traceProperties.put("podcastName", podcastName);
                    traceProperties.put("sendToServer", true);
                    traceProperties.put("redirectFrom", redirectFrom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context, "clickSponsorPodcast", traceProperties);
            } else {
                // Resetting the tag to false makes the next click take the follow branch. The
                // database calls below require the context to be a MainPage.
                followButton.setTag(false);
                followButton.setText(R.string.follow_podcast);
                followButton.setTextColor(context.getResources().getColor(R.color.white));
                followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
                ((MainPage) context).getDatabaseHelper().removePodcast(podcastId);
                // delete from mbId
                JSONObject traceProperties = new JSONObject();
                // With an mbId, the row is also removed by mbId and the server unfollow runs.
                // UnfollowPodcastCallback then sends the trace event on success, not this method.
                if (!mbId.isEmpty()) {
                    ((MainPage) context).getDatabaseHelper().removePodcastByMbId(mbId);
                    ApiClient.send(ApiClient.unfollowPodcast(mbId), new UnfollowPodcastCallback(FollowClickListener.this, context));
                } else {
                    try {
                        traceProperties.put("podcastId", podcastId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.sendTraceEvent(context, "unfollowPodcast", traceProperties);
                }
            }
        } else {
            JSONObject traceProperties = new JSONObject();
            // Setting the tag to true makes the next click take the unfollow branch.
            followButton.setTag(true);
            followButton.setText(R.string.unfollow_podcast);
            followButton.setTextColor(context.getResources().getColor(R.color.blue));
            // The database insert that follows runs on the RxJava io scheduler, and the click does
            // not wait for it.
            followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_outline_button));
            ((MainPage) context).getDatabaseHelper().insertPodcast(podcastId, podcastName, thumbnailUrl, true, source, mbId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
            // add to mbId
            if (!mbId.isEmpty()) {
                // FollowPodcastCallback sends the follow trace only after the server call
                // succeeds.
                ApiClient.send(ApiClient.followPodcast(mbId), new FollowPodcastCallback(FollowClickListener.this, context));
            } else {
                try {
                    traceProperties.put("podcastId", podcastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context, "followPodcast", traceProperties);
            }
        }
        // The refresh event goes out after every branch, including the sponsor-dialog case.
        final BusEvent refresh = new BusEvent(8);
        MainPage.postBusEvent(refresh);
    }
}
