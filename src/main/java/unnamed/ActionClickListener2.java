/*
 * Handles two kinds of click with one listener, choosing the behaviour by the mode its constructor
 * fixes. Mode 0 closes a dialog, then either reports a visible, unchecked CheckBox to a
 * BooleanChangeListener or runs a fallback Runnable. Mode 1 toggles a podcast follow button, using
 * the button's Boolean tag as the current state, updates the stored followed-podcast rows, and
 * then either sends a trace event or queues a subscribe or unsubscribe request, depending on
 * whether the podcast key is empty.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Both constructors fill these same five slots with different types, so onClick casts each one
     * back according to mode; a slot's meaning holds only for the mode that set it.
     */
    public final int mode;
    public final Object data;
    public final Object extra;
    public final KeyEvent.Callback view;
    public final Object host;

    /**
     * Sets up the follow toggle. The host must be a MainPage, because onClick casts it both to
     * Context and to MainPage, and the fragment's followButton must already carry a Boolean tag.
     */
    public ActionClickListener2(PodcastInfoFragment fragment, TextView view, FragmentActivity activity, ImageView imageView) {
        this.mode = 1;
        this.data = fragment;
        this.view = view;
        this.host = activity;
        this.extra = imageView;
    }

    /**
     * Sets up the dialog case; the CheckBox, listener and Runnable may each be null, which onClick
     * checks before using them.
     */
    public ActionClickListener2(Dialog dialog, CheckBox checkBox, BooleanChangeListener booleanChangeListener, Runnable runnable) {
        this.mode = 0;
        this.view = dialog;
        this.host = checkBox;
        this.extra = booleanChangeListener;
        this.data = runnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object extra = this.extra;
        Object data = this.data;
        Object host = this.host;
        KeyEvent.Callback callback = this.view;
        switch (mode) {
            case 0:
                ((Dialog) callback).dismiss();
                CheckBox checkBox = (CheckBox) host;
                // The listener takes priority: with a visible, unchecked box and a non-null
                // listener, onChanged(false) is called and the Runnable is skipped; if the
                // listener is null, control falls through to the Runnable instead.
                if (checkBox != null && checkBox.getVisibility() == View.VISIBLE && !checkBox.isChecked()) {
                    BooleanChangeListener booleanChangeListener = (BooleanChangeListener) extra;
                    if (booleanChangeListener != null) {
                        booleanChangeListener.onChanged(false);
                        return;
                    }
                }
                Runnable runnable = (Runnable) data;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Any mode other than 0 lands here, though only the TextView constructor sets one.
            default:
                PodcastInfoFragment podcastInfoFragment = (PodcastInfoFragment) data;
                // The tag is the current follow state: TRUE means already following, so this click
                // unfollows. A missing or non-Boolean tag makes this line throw.
                if (((Boolean) podcastInfoFragment.followButton.getTag()).booleanValue()) {
                    podcastInfoFragment.followButton.setTag(Boolean.FALSE);
                    TextView textView = (TextView) callback;
                    Context context = (Context) host;
                    textView.setText(context.getResources().getString(R.string.follow));
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    ((ImageView) extra).setVisibility(View.VISIBLE);
                    podcastInfoFragment.followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
                    // The stored row is deleted in both cases. With an empty key a trace event is
                    // sent; otherwise the unsubscribe request is queued.
                    if (podcastInfoFragment.mbId.isEmpty()) {
                        ((MainPage) context).getDatabaseHelper().deleteFollowedPodcast(podcastInfoFragment.mbId);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("podcastId", ((PodcastInfoFragment) data).mbId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.sendTraceEvent(context, "unfollowPodcast", json);
                    } else {
                        ((MainPage) context).getDatabaseHelper().deleteFollowedPodcast(podcastInfoFragment.mbId);
                        // FollowCallback gets 0 for this unsubscribe request and 1 for the
                        // subscribe request below.
                        ApiClient.enqueueGetWithListener(ApiClient.buildUnsubscribePodcastsUrl(podcastInfoFragment.mbId), new FollowCallback(this, context, 0));
                    }
                } else {
                    podcastInfoFragment.followButton.setTag(Boolean.TRUE);
                    TextView followingTextView = (TextView) callback;
                    Context followingContext = (Context) host;
                    followingTextView.setText(followingContext.getResources().getString(R.string.following));
                    followingTextView.setTextColor(followingContext.getResources().getColor(R.color.blue));
                    ((ImageView) extra).setVisibility(View.GONE);
                    podcastInfoFragment.followButton.setBackground(followingContext.getResources().getDrawable(R.drawable.bg_rounded_blue_outline_button));
                    DatabaseHelper databaseHelper = ((MainPage) followingContext).getDatabaseHelper();
                    String podcastKey = podcastInfoFragment.mbId;
                    // The insert runs on the io scheduler without being awaited, so the UI changes
                    // above appear before the row is written; the key is passed as both the first
                    // and the last argument.
                    databaseHelper.insertFollowedPodcast(podcastKey, podcastInfoFragment.title, podcastInfoFragment.imageUrl, true, podcastInfoFragment.publisher, podcastKey).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                    if (podcastInfoFragment.mbId.isEmpty()) {
                        JSONObject followJson = new JSONObject();
                        try {
                            followJson.put("podcastId", ((PodcastInfoFragment) data).mbId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.sendTraceEvent(followingContext, "followPodcast", followJson);
                    } else {
                        ApiClient.enqueueGetWithListener(ApiClient.buildSubscribePodcastsUrl(podcastInfoFragment.mbId), new FollowCallback(this, followingContext, 1));
                    }
                }
                // Reached after either branch, so bus listeners and the followed list are
                // refreshed on every toggle.
                EventBus.getDefault().post(new BusEvent(8));
                ((MainPage) ((Context) host)).updateFollowedPodcasts();
                return;
        }
    }
}
