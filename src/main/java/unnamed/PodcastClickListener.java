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

/**
 * One listener per button. The action picks the behaviour: 0 share, 1 sponsor page dialog, 3
 * subscriptions page, 4 like, and any other value dislike.
 */
public final class PodcastClickListener implements View.OnClickListener {
    public final int action;
    public final PodcastEpisodeHeaderItem holder;

    @Override
    public final void onClick(View v) {
        int i = this.action;
        PodcastEpisodeHeaderItem podcastEpisodeHeaderItem = this.holder;
        switch (i) {
            case 0:
                // The shared text is only the podcast link; the subject joins string resources
                // around the title.
                String str = "https://www.audioapp.example/podcast/" + podcastEpisodeHeaderItem.podcastId;
                Context context = podcastEpisodeHeaderItem.context;
                String string = context.getResources().getString(R.string.share_msg_0);
                String str2 = string + context.getResources().getString(R.string.share_msg_1);
                String string2 = context.getResources().getString(R.string.share_msg_2);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", new StringBuilder().append(str2).append(podcastEpisodeHeaderItem.title).append(string2).toString());
                intent.putExtra("android.intent.extra.TEXT", str);
                // Choosers that report the picked target through an IntentSender exist from API
                // 22; older versions get a plain chooser.
                if (Build.VERSION.SDK_INT >= 22) {
                    Intent intent2 = new Intent(context, ShareBroadcastReceiver.class);
                    startActivity(context, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(context, 0, intent2, 201326592).getIntentSender()));
                    return;
                } else {
                    startActivity(context, Intent.createChooser(intent, null));
                    return;
                }
            case 1:
                String str3 = podcastEpisodeHeaderItem.podcastId;
                Context context2 = podcastEpisodeHeaderItem.context;
                try {
                    Dialog dialog = DialogUtils.createWebPageDialog(context2, podcastEpisodeHeaderItem.sponsorLink, context2.getResources().getString(R.string.close_page), podcastEpisodeHeaderItem.podcastId, podcastEpisodeHeaderItem.title, podcastEpisodeHeaderItem.redirectFrom);
                    // context must be an Activity, since a failed cast lands in the catch and is
                    // reported. The trace event is sent even when the dialog is skipped.
                    if (!((Activity) context2).isFinishing()) {
                        dialog.show();
                    }
                    JSONObject jSONObject = new JSONObject();
                    // mbId and podcastId both carry podcastId.
                    jSONObject.put("mbId", str3);
                    jSONObject.put("podcastId", str3);
                    jSONObject.put("subscriptionUrl", podcastEpisodeHeaderItem.sponsorLink);
                    jSONObject.put("podcastName", podcastEpisodeHeaderItem.title);
                    jSONObject.put("redirectFrom", podcastEpisodeHeaderItem.redirectFrom);
                    MixerBoxUtils.sendTraceEvent(context2, "clickSponsorPodcast", jSONObject);
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordError(e);
                    return;
                }
            case 3:
                podcastEpisodeHeaderItem.getClass();
                try {
                    // Needs a MainPage context; any failure opening the page is reported and
                    // nothing further happens.
                    VectorListFragment openVectorPage = ((MainPage) podcastEpisodeHeaderItem.context).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "", "", "");
                    JSONObject jSONObject2 = new JSONObject();
                    // An id that can't be stored is reported, yet the page still loads with the
                    // partial arguments.
                    try {
                        jSONObject2.put("id", podcastEpisodeHeaderItem.podcastId);
                    } catch (Exception e2) {
                        ErrorReporter.getInstance().recordError(e2);
                    }
                    openVectorPage.extraArgs = jSONObject2;
                    openVectorPage.apiName = "queryPodcastSubscriptions";
                    openVectorPage.reloadIfNeeded();
                    return;
                } catch (Exception e3) {
                    ErrorReporter.getInstance().recordError(e3);
                    return;
                }
            case 4:
                podcastEpisodeHeaderItem.getClass();
                JSONObject jSONObject3 = new JSONObject();
                // JSON errors are only printed; the event is still sent with the fields set so
                // far.
                try {
                    jSONObject3.put("PodcastId", podcastEpisodeHeaderItem.showId);
                    jSONObject3.put("PodcastTitle", podcastEpisodeHeaderItem.title);
                    jSONObject3.put("mbId", podcastEpisodeHeaderItem.podcastId);
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                PodcastViewHolder podcastInnerViewHolder2 = podcastEpisodeHeaderItem.viewHolder;
                // Hiding the prompt and both buttons ends feedback for this header.
                podcastInnerViewHolder2.recommendationHint.setVisibility(8);
                podcastInnerViewHolder2.goodButton.setVisibility(8);
                podcastInnerViewHolder2.badButton.setVisibility(8);
                MixerBoxUtils.sendTraceEvent(podcastEpisodeHeaderItem.context, "LikePodcastRecommendation", jSONObject3);
                return;
            default:
                podcastEpisodeHeaderItem.getClass();
                String str4 = ApiClient.apiPathPrefix;
                String str5 = ApiClient.buildApiUrl("dislikePodcasts") + "&ids=" + podcastEpisodeHeaderItem.podcastId;
                JSONObject jSONObject4 = new JSONObject();
                try {
                    jSONObject4.put("PodcastId", podcastEpisodeHeaderItem.showId);
                    jSONObject4.put("PodcastTitle", podcastEpisodeHeaderItem.title);
                    jSONObject4.put("mbId", podcastEpisodeHeaderItem.podcastId);
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                // The request is queued before the buttons hide; the trace data goes to the
                // response handler instead of being sent here.
                ApiClient.enqueueGetWithListener(str5, new ResponseHandler2(podcastEpisodeHeaderItem, podcastEpisodeHeaderItem.context, jSONObject4, 4));
                PodcastViewHolder podcastInnerViewHolder22 = podcastEpisodeHeaderItem.viewHolder;
                podcastInnerViewHolder22.recommendationHint.setVisibility(8);
                podcastInnerViewHolder22.goodButton.setVisibility(8);
                podcastInnerViewHolder22.badButton.setVisibility(8);
                return;
        }
    }

    public PodcastClickListener(PodcastEpisodeHeaderItem podcastEpisodeHeaderItem, int i) {
        this.action = i;
        this.holder = podcastEpisodeHeaderItem;
    }

    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently; the log line is written first either way.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
