/*
 * Handles touches on a carousel item. A gesture that the owner's detector accepts counts as a
 * click: it runs the inherited click action and logs a trace event. The other touch phases only
 * start or stop a press animation on the item's image. The owner supplies both the shared gesture
 * detector and the animation.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselTouchListener extends MultiActionClickListener2 implements View.OnTouchListener {

    public final CarouselOwner owner;
    public final Context context;
    public final int viewType;
    public final ImageView imageView;

    public CarouselTouchListener(CarouselOwner carouselOwner, Context context, JSONObject jsonObject, JSONObject extraJsonObject, int viewType, ImageView imageView) {
        super(context, jsonObject, extraJsonObject, null);
        this.owner = carouselOwner;
        this.context = context;
        this.viewType = viewType;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CarouselOwner carouselOwner = this.owner;
        // Checked before the raw action, so a recognised gesture takes priority over the down, up
        // and cancel handling below it.
        if (carouselOwner.gestureDetector.onTouchEvent(motionEvent)) {
            ImageView image = this.imageView;
            if (image != null) {
                image.clearAnimation();
            }
            onClick(view);
            JSONObject properties = new JSONObject();
            try {
                // Any view type other than the playlist and DJ carousel ordinals is reported as
                // "Undefined".
                String type = "Undefined";
                int carouselType = this.viewType;
                if (carouselType == PlayerCarouselViewType.PLAYER_CAROUSEL_VIEW_PLAYLIST.ordinal()) {
                    type = "Playlist";
                } else if (carouselType == PlayerCarouselViewType.PLAYER_CAROUSEL_VIEW_DJ.ordinal()) {
                    type = "DJ";
                }

                properties.put("type", type);
            } catch (JSONException ignored) {
            }
            MixerBoxUtils.sendTraceEvent(this.context, "AndroidClickCarousel", properties);
        } else if (motionEvent.getAction() == 0) {
            ImageView image = this.imageView;
            if (image != null) {
                Animation animation = carouselOwner.animation;
                if (animation != null) {
                    image.startAnimation(animation);
                }
            }
        } else if (motionEvent.getAction() == 1) {
            ImageView image = this.imageView;
            if (image != null) {
                image.clearAnimation();
            }
        } else if (motionEvent.getAction() == 3) {
            ImageView image = this.imageView;
            if (image != null) {
                image.clearAnimation();
            }
        }
        // Always consumes the event, so the view's own touch handling never sees it.
        return true;
    }
}
