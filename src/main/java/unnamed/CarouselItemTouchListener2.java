/*
 * Handles touches on one carousel item. A gesture detector shared through the adapter decides when
 * a touch counts as a click; a click runs the inherited onClick and then sends a trace event built
 * from the item's JSON. Other touches only start or stop the adapter's press animation on the item
 * view. The view type is mapped to a name that both labels the event and chooses which trace
 * properties are sent.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class CarouselItemTouchListener2 extends MultiActionClickListener2 implements View.OnTouchListener {
    public final Context context;
    public final JSONObject item;
    public final View itemView;
    /**
     * Adapter that supplies the shared gesture detector and press animation; when either is null,
     * click detection or the animation is skipped.
     */
    public final CarouselAdapter state;
    public final int viewType;

    /**
     * The extras object goes only to the superclass; this listener keeps the item, view type and
     * item view for tracing and animation.
     */
    public CarouselItemTouchListener2(CarouselAdapter carouselAdapter, Context context, JSONObject item, JSONObject extras, int viewType, View itemView) {
        super(context, item, extras, null);
        this.state = carouselAdapter;
        this.context = context;
        this.viewType = viewType;
        this.itemView = itemView;
        this.item = item;
    }

    /**
     * Compares the view type against the ordinals of ContainerViewType constants in turn and
     * returns the first match. A view type equal to CONTAINER_VIEW_DJ.ordinal() gives "DJ", and a
     * value matching none gives "Undefined". The podcast name is lowercase, and onTouch compares
     * against that exact spelling.
     */
    public final String getViewTypeName() {
        int ordinal = ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal();
        int viewType = this.viewType;
        if (viewType == ordinal) {
            return "Playlist";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_DJ.ordinal()) {
            return "DJ";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_GENRE.ordinal()) {
            return "Genre";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_RADIO.ordinal()) {
            return "Radio";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_VECTOR.ordinal()) {
            return "Vector";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_MUSIC.ordinal()) {
            return "Music";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_LOCAL_MUSIC.ordinal()) {
            return "LocalMusic";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_RADIO_STATION.ordinal()) {
            return "RadioStation";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_EXTERNAL_LINK.ordinal()) {
            return "ExternalLink";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal()) {
            return "ContinuePlaylist";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_PODCAST.ordinal()) {
            return "podcast";
        }
        if (viewType == ContainerViewType.CONTAINER_VIEW_WEB_CHANNEL.ordinal()) {
            return "WebChannel";
        }
        return "Undefined";
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.state.gestureDetector;
        View targetView = this.itemView;
        // A click is recognised only when the detector exists and reports the event as consumed;
        // the press animation is cleared before onClick runs.
        if (gestureDetector != null && gestureDetector.onTouchEvent(motionEvent)) {
            if (targetView != null) {
                targetView.clearAnimation();
            }
            onClick(view);
            JSONObject properties = new JSONObject();
            try {
                properties.put("type", getViewTypeName());
                // The name decides the property set. A podcast sends its title and mbId, the mbId
                // twice as podcastId and mbId, plus "from", which defaults to "tab" when absent.
                // Names other than "podcast" and "episode" send no event.
                boolean equals = getViewTypeName().equals("podcast");
                JSONObject itemData = this.item;
                Context context = this.context;
                if (equals) {
                    properties.put("podcastName", itemData.optString("title"));
                    properties.put("podcastId", itemData.optString("mbId"));
                    properties.put("mbId", itemData.optString("mbId"));
                    properties.put("from", itemData.optString("from", "tab"));
                    MixerBoxUtils.sendTraceEvent(context, "AndroidClickCarousel", properties);
                } else if (getViewTypeName().equals("episode")) {
                    // The episode set reads podcast_title, guid and episode_id and adds a fixed
                    // section path.
                    properties.put("podcastName", itemData.optString("podcast_title"));
                    properties.put("guid", itemData.optString("guid"));
                    properties.put("podcastId", itemData.optString("mbId"));
                    properties.put("episodeId", itemData.optString("episode_id"));
                    properties.put("episodeName", itemData.optString("title"));
                    properties.put("section", "/DailyPodcastSuggestions");
                    MixerBoxUtils.sendTraceEvent(context, "ClickCarouselItem", properties);
                }
            } catch (JSONException e) {
                // A failed put skips the rest of the tracing for this touch; the click itself has
                // already run above.
                e.printStackTrace();
            }
        } else if (motionEvent.getAction() == 0) {
            // Action 0 is ACTION_DOWN, and the press animation starts only when both the item view
            // and the adapter's animation exist. Actions 1 (ACTION_UP) and 3 (ACTION_CANCEL) clear
            // the animation so that it ends with the touch.
            if (targetView != null) {
                Animation animation = this.state.clickAnimation;
                if (animation != null) {
                    targetView.startAnimation(animation);
                }
            }
        } else if (motionEvent.getAction() == 1) {
            if (targetView != null) {
                targetView.clearAnimation();
            }
        } else if (motionEvent.getAction() == 3 && targetView != null) {
            targetView.clearAnimation();
        }
        // Returning true for every event consumes the whole touch stream, so the detector receives
        // each event of the gesture.
        return true;
    }
}
