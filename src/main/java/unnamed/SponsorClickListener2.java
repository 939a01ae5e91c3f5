/*
 * Click listener for a podcast info page, with behavior chosen by action. Action 0 opens the
 * membership page in a dialog and sends a trace event. Action 1 shares a podcast link through a
 * system chooser. Any other action opens a vector list page configured to query the podcast's
 * subscriptions. Exceptions in actions 0 and 2 are recorded through ErrorReporter instead of
 * propagating. The context must be an Activity for action 0 and a MainPage for the default action.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SponsorClickListener2 implements View.OnClickListener {
    public final int action;
    public final PodcastInfoFragment host;
    public final Context context;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int fragmentId = PodcastInfoFragment.VERSION;
                host.getClass();
                try {
                    // The dialog is built before the finishing check, but it is shown only while
                    // the activity is still alive, which avoids showing a window for a finishing
                    // activity.
                    Dialog dialog = DialogUtils.createWebPageDialog(context, host.membershipUrl,
                            context.getResources().getString(R.string.close_page), host.mbId,
                            host.title, host.pageName);
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                    // The trace event is sent even when the dialog was not shown; mbId fills both
                    // the mbId and podcastId keys.
                    JSONObject param = new JSONObject();
                    param.put("mbId", host.mbId);
                    param.put("podcastId", host.mbId);
                    param.put("subscriptionUrl", host.membershipUrl);
                    param.put("podcastName", host.title);
                    param.put("redirectFrom", host.pageName);
                    MixerBoxUtils.sendTraceEvent(context, "clickSponsorPodcast", param);
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                }
                break;
            }
            case 1: {
                int fragmentId = PodcastInfoFragment.VERSION;
                // The shared text is a link built only from the podcast's mbId.
                String url = "https://www.share-host.example/podcast/" + host.mbId;
                String part1;
                String part0 = context.getResources().getString(R.string.share_msg_0);
                part1 = context.getResources().getString(R.string.share_msg_1);
                String part2 = context.getResources().getString(R.string.share_msg_2);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The subject is share_msg_0, share_msg_1, the podcast title and share_msg_2
                // concatenated with no separators.
                intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append(part0)
                        .append(part1)
                        .append(host.title)
                        .append(part2)
                        .toString());
                intent.putExtra(Intent.EXTRA_TEXT, url);
                // From API 22 the chooser is given an IntentSender for a broadcast to
                // ShareBroadcastReceiver, so the app is told which target the user picked; older
                // versions use a plain chooser with no title.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent chooserIntent = PlatformCompat2.createChooserWithSender(intent,
                            PendingIntent.getBroadcast(context, 0, new
                                            Intent(context, ShareBroadcastReceiver.class),
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                    safeStartActivity(context, chooserIntent);
                } else {
                    safeStartActivity(context, Intent.createChooser(intent, null));
                }
                break;
            }
            default: {
                int fragmentId = PodcastInfoFragment.VERSION;
                host.getClass();
                try {
                    // The page is opened with empty strings for its three text arguments; the
                    // query is set up on the returned fragment afterwards.
                    VectorListFragment fragment = ((MainPage) context).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "", "", "");
                    JSONObject param = new JSONObject();
                    // A failed put is recorded, and the page still loads, with arguments that may
                    // lack the id.
                    try {
                        param.put("id", host.mbId);
                    } catch (Exception e) {
                        ErrorReporter.getInstance().recordException(e);
                    }
                    // extraArgs and apiName must be assigned before reloadIfNeeded, which is the
                    // step that triggers the query.
                    fragment.extraArgs = param;
                    fragment.apiName = "queryPodcastSubscriptions";
                    fragment.reloadIfNeeded();
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                }
                break;
            }
        }
    }

    public SponsorClickListener2(PodcastInfoFragment fragment, FragmentActivity activity, int type) {
        action = type;
        host = fragment;
        context = activity;
    }

    /**
     * Logs the call, then starts the activity only for a non-null intent, so a null chooser result
     * is silently ignored.
     */
    public static void safeStartActivity(final Context context, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
