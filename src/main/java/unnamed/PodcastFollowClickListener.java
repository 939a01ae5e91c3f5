/*
 * Toggles a podcast's followed state from a button whose tag holds a Boolean meaning currently
 * followed. A followed sponsored podcast opens a sponsor dialog and logs a trace event instead of
 * unfollowing. Otherwise unfollow and follow restyle the button and update the local database and
 * the page's podcastIds, then call the server when mbId is non-empty or log a trace event when it
 * is empty. Every path then posts BusEvent 8 and asks the MainPage to refresh its followed
 * podcasts.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class PodcastFollowClickListener implements View.OnClickListener {
    public final TextView button;
    public final boolean sponsor;
    public final Context context;
    public final String title;
    public final String mbId;
    public final String podcastName;
    public final String redirectFrom;
    public final String podcastId;
    public final String feedUrl;
    public final String categoryId;

    public PodcastFollowClickListener(
            TextView p_button,
            boolean p_sponsor,
            Context p_context,
            String p_title,
            String p_mbId,
            String p_podcastName,
            String p_redirectFrom,
            String p_podcastId,
            String p_feedUrl,
            String p_categoryId
    ) {
        button = p_button;
        sponsor = p_sponsor;
        context = p_context;
        title = p_title;
        mbId = p_mbId;
        podcastName = p_podcastName;
        redirectFrom = p_redirectFrom;
        podcastId = p_podcastId;
        feedUrl = p_feedUrl;
        categoryId = p_categoryId;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.button;
        // The tag must already hold a Boolean, since a null tag fails on unboxing, and context
        // must be a MainPage activity because the later casts assume it.
        if(((Boolean) textView.getTag())) {
            if (this.sponsor) {
                Dialog dialog = DialogUtils.createSponsorPodcastDialog(
                        this.context,
                        this.title,
                        this.context.getResources().getString(R.string.close_page),
                        this.mbId,
                        this.podcastName,
                        this.redirectFrom
                );
                // Showing a dialog on a finishing activity can fail for lack of a valid window, so
                // the dialog is skipped then; the trace event is still sent.
                if (!((Activity) this.context).isFinishing()) {
                    dialog.show();
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("podcastId", podcastId);
                    jsonObject.put("mbId", mbId);
                    jsonObject.put("podcastName", podcastName);
                    jsonObject.put("sendToServer", true);
                    jsonObject.put("redirectFrom", redirectFrom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(this.context, "clickSponsorPodcast", jsonObject);
            } else {
                // The tag and styling change first, so the button shows the new state before the
                // database and network work.
                textView.setTag(Boolean.FALSE);
                this.button.setText(this.context.getResources().getString(R.string.follow));
                this.button.setTextColor(this.context.getResources().getColor(R.color.white));
                this.button.setBackground(this.context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
                MainPage mainPage = (MainPage) this.context;
                // The local row is removed by podcastId on every unfollow; the mbId steps below
                // run only for a non-empty mbId, which is also what the unsubscribe URL is built
                // from.
                mainPage.getDatabaseHelper().removePodcast(podcastId);
                if (!mbId.isEmpty()) {
                    mainPage.getDatabaseHelper().removePodcastByMbId(mbId);
                    mainPage.pageState.podcastIds.remove(mbId);
                    // FollowPodcastCallback is tagged 0 here and 1 on the subscribe path.
                    ApiClient.enqueueGetWithListener(ApiClient.buildUnsubscribePodcastsUrl(mbId), new FollowPodcastCallback(this, context, 0));
                } else {
                    // Without an mbId there is no server call, so only the trace event records the
                    // unfollow.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("podcastId", podcastId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.sendTraceEvent(this.context, "unfollowPodcast", jsonObject);
                }
            }
        } else {
            textView.setTag(Boolean.TRUE);
            this.button.setText(this.context.getResources().getString(R.string.following));
            this.button.setTextColor(this.context.getResources().getColor(R.color.gray));
            this.button.setBackground(this.context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));
            MainPage mainPage = (MainPage) this.context;
            // The insert is started on the io scheduler instead of running inline
            // like removePodcast.
            mainPage.getDatabaseHelper().insertPodcast(this.podcastId, this.podcastName, this.feedUrl, true, this.categoryId, this.mbId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
            // mbId is added to podcastIds even when empty, while the unfollow path removes it only
            // when non-empty.
            mainPage.pageState.podcastIds.add(this.mbId);
            if (!this.mbId.isEmpty()) {
                ApiClient.enqueueGetWithListener(ApiClient.buildSubscribePodcastsUrl(this.mbId), new FollowPodcastCallback(this, context, 1));
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("podcastId", this.podcastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(this.context, "followPodcast", jsonObject);
            }
        }
        // All three paths end here, including the sponsor path, which changes no follow state.
        EventBus.getDefault().post(new BusEvent(8));
        ((MainPage) this.context).updateFollowedPodcasts();
    }
}
