/*
 * Toggles a podcast follow button, using the button's Boolean tag as the current state. Each click
 * flips the tag and styling and updates the local podcast table. It then calls the subscribe or
 * unsubscribe API when there is a feed URL; with an empty URL it only sends a trace event keyed by
 * podcast id. Every click ends by posting BusEvent(8) on the default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class FollowClickListener implements View.OnClickListener {
    public final TextView button;
    public final String feedUrl;
    public final String podcastId;
    public final MainPage activity;
    public final String ownerName;
    public final String title;
    public final String description;

    public FollowClickListener(TextView button, String feedUrl, String podcastId, String ownerName, String title, String description, MainPage activity) {
        this.button = button;
        this.activity = activity;
        this.feedUrl = feedUrl;
        this.podcastId = podcastId;
        this.ownerName = ownerName;
        this.title = title;
        this.description = description;
    }

    @Override
    public final void onClick(View v) {
        // The tag must already hold a Boolean; a null tag fails when it is unboxed.
        if ((boolean) button.getTag()) {
            // unfollow
            button.setTag(false);
            button.setText(activity.getResources().getString(R.string.follow));
            button.setTextColor(activity.getResources().getColor(R.color.white));
            button.setBackground(activity.getResources().getDrawable(R.drawable.cr_color_capsule_blue));
            activity.getDatabaseHelper().removePodcast(feedUrl);
            if (!feedUrl.isEmpty()) {
                activity.getDatabaseHelper().removePodcast(feedUrl);
                // The callback differs only by its mode: 0 here and 1 in the follow branch.
                String url = ApiClient.buildUnsubscribePodcastsUrl(feedUrl);
                ApiClient.enqueueGetWithListener(url, new FollowRequestCallback(this, activity, 0));
            } else {
                // With no feed URL no server call is made; the unfollow is only traced.
                JSONObject params = new JSONObject();
                try {
                    params.put("podcastId", podcastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "unfollowPodcast", params);
            }
        } else {
            // follow
            button.setTag(true);
            button.setText(activity.getResources().getString(R.string.following));
            button.setTextColor(activity.getResources().getColor(R.color.cr_blue));
            button.setBackground(activity.getResources().getDrawable(R.drawable.cr_color_capsule_stroke_blue));
            // The insert is started on the io scheduler rather than run inline here.
            activity.getDatabaseHelper().insertPodcast(podcastId, ownerName, title, true, description, feedUrl).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
            if (!feedUrl.isEmpty()) {
                String url = ApiClient.buildSubscribePodcastsUrl(feedUrl);
                ApiClient.enqueueGetWithListener(url, new FollowRequestCallback(this, activity, 1));
            } else {
                JSONObject params = new JSONObject();
                try {
                    params.put("podcastId", podcastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "followPodcast", params);
            }
        }
        // Posted for both follow and unfollow, once the local and remote work has been started but
        // not necessarily finished.
        EventBus.getDefault().post(new BusEvent(8));
    }
}
