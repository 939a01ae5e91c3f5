/*
 * Handles clicks on a podcast episode header, choosing an action by the int given at construction.
 * The actions are: share the podcast link, open a sponsor page dialog, open a subscriptions list,
 * or record a like or a dislike of a recommendation. Each branch reads what it needs from the
 * PodcastEpisodeHeaderItem holder. The dialog and subscription branches cast the holder's context
 * to Activity or MainPage inside a try, so failures there go to ErrorReporter instead of
 * propagating.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PodcastClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 shares, 1 opens the sponsor dialog, 3 opens subscriptions
     * and 4 likes; any other value, including 2, dislikes.
     */
    public final int action;
    public final PodcastEpisodeHeaderItem holder;

    @Override
    public final void onClick(View v) {
        PodcastEpisodeHeaderItem podcastEpisodeHeaderItem = this.holder;
        switch (this.action) {
            case 0:
                String podcastUrl = "https://www.audioapp.example/podcast/" + podcastEpisodeHeaderItem.podcastId;
                Context context = podcastEpisodeHeaderItem.context;
                // The subject is share_msg_0 + share_msg_1 + the title + share_msg_2, while the
                // body text is only the podcast URL.
                String subjectStart = context.getResources().getString(R.string.share_msg_0);
                String subjectPrefix = subjectStart + context.getResources().getString(R.string.share_msg_1);
                String subjectSuffix = context.getResources().getString(R.string.share_msg_2);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append(subjectPrefix).append(podcastEpisodeHeaderItem.title).append(subjectSuffix).toString());
                intent.putExtra(Intent.EXTRA_TEXT, podcastUrl);
                // From API 22 the chooser also gets an IntentSender from a broadcast PendingIntent
                // aimed at ShareBroadcastReceiver. Request code 0 with FLAG_UPDATE_CURRENT reuses
                // one pending intent across clicks, and FLAG_IMMUTABLE fixes its mutability. Older
                // versions get a plain chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent receiverIntent = new Intent(context, ShareBroadcastReceiver.class);
                    startActivity(context, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender()));
                    return;
                } else {
                    startActivity(context, Intent.createChooser(intent, null));
                    return;
                }
            case 1:
                String podcastId = podcastEpisodeHeaderItem.podcastId;
                Context activityContext = podcastEpisodeHeaderItem.context;
                try {
                    Dialog dialog = DialogUtils.createWebPageDialog(activityContext, podcastEpisodeHeaderItem.sponsorLink, activityContext.getResources().getString(R.string.close_page), podcastEpisodeHeaderItem.podcastId, podcastEpisodeHeaderItem.title, podcastEpisodeHeaderItem.redirectFrom);
                    // The dialog is shown only while the activity is not finishing; the trace
                    // event below is sent either way.
                    if (!((Activity) activityContext).isFinishing()) {
                        dialog.show();
                    }
                    // mbId and podcastId both carry the same podcastId value.
                    JSONObject traceData = new JSONObject();
                    traceData.put("mbId", podcastId);
                    traceData.put("podcastId", podcastId);
                    traceData.put("subscriptionUrl", podcastEpisodeHeaderItem.sponsorLink);
                    traceData.put("podcastName", podcastEpisodeHeaderItem.title);
                    traceData.put("redirectFrom", podcastEpisodeHeaderItem.redirectFrom);
                    MixerBoxUtils.sendTraceEvent(activityContext, "clickSponsorPodcast", traceData);
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordError(e);
                    return;
                }
            case 3:
                // getClass() works only as a null check, so a null holder throws before anything
                // else runs.
                podcastEpisodeHeaderItem.getClass();
                try {
                    // The MainPage cast and the page opening sit inside the outer try, so a
                    // failure is recorded and the click then does nothing more.
                    VectorListFragment openVectorPage = ((MainPage) podcastEpisodeHeaderItem.context).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "", "", "");
                    JSONObject extraArgs = new JSONObject();
                    // A failed put is recorded, but the page still opens with an empty argument
                    // object.
                    try {
                        extraArgs.put("id", podcastEpisodeHeaderItem.podcastId);
                    } catch (Exception e) {
                        ErrorReporter.getInstance().recordError(e);
                    }
                    openVectorPage.extraArgs = extraArgs;
                    openVectorPage.apiName = "queryPodcastSubscriptions";
                    openVectorPage.reloadIfNeeded();
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordError(e);
                    return;
                }
            case 4:
                podcastEpisodeHeaderItem.getClass();
                JSONObject likeData = new JSONObject();
                try {
                    // The like and dislike payloads put showId under PodcastId but podcastId under
                    // mbId. A JSONException only prints its trace, and the event still goes out
                    // with whatever keys were added.
                    likeData.put("PodcastId", podcastEpisodeHeaderItem.showId);
                    likeData.put("PodcastTitle", podcastEpisodeHeaderItem.title);
                    likeData.put("mbId", podcastEpisodeHeaderItem.podcastId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PodcastViewHolder likeViewHolder = podcastEpisodeHeaderItem.viewHolder;
                // Hiding the hint and both buttons takes away the rating prompt after a single
                // vote in this view.
                likeViewHolder.recommendationHint.setVisibility(View.GONE);
                likeViewHolder.goodButton.setVisibility(View.GONE);
                likeViewHolder.badButton.setVisibility(View.GONE);
                MixerBoxUtils.sendTraceEvent(podcastEpisodeHeaderItem.context, "LikePodcastRecommendation", likeData);
                return;
            default:
                podcastEpisodeHeaderItem.getClass();
                // Appends the raw podcastId as the ids parameter; for example, id 42 adds
                // "&ids=42" to the dislikePodcasts URL.
                String dislikeUrl = ApiClient.buildApiUrl("dislikePodcasts") + "&ids=" + podcastEpisodeHeaderItem.podcastId;
                JSONObject dislikeData = new JSONObject();
                try {
                    dislikeData.put("PodcastId", podcastEpisodeHeaderItem.showId);
                    dislikeData.put("PodcastTitle", podcastEpisodeHeaderItem.title);
                    dislikeData.put("mbId", podcastEpisodeHeaderItem.podcastId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike the like branch, no trace event is sent here; dislikeData goes to
                // ResponseHandler2 with the context and code 4.
                ApiClient.enqueueGetWithListener(dislikeUrl, new ResponseHandler2(podcastEpisodeHeaderItem, podcastEpisodeHeaderItem.context, dislikeData, 4));
                // The buttons are hidden right after the request is queued, without waiting for
                // its response.
                PodcastViewHolder dislikeViewHolder = podcastEpisodeHeaderItem.viewHolder;
                dislikeViewHolder.recommendationHint.setVisibility(View.GONE);
                dislikeViewHolder.goodButton.setVisibility(View.GONE);
                dislikeViewHolder.badButton.setVisibility(View.GONE);
                return;
        }
    }

    public PodcastClickListener(PodcastEpisodeHeaderItem holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    /**
     * A null intent is ignored rather than passed to Context.startActivity; each call is logged
     * first.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
