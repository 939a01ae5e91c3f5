/*
 * Runs the show sequence for a balloon popup. It stops unless the balloon can show at the anchor,
 * then marks it showing, schedules auto-dismissal, sizes the body window from the measured content
 * and styles the arrow. It then picks the overlay and body animations and shows the owner
 * balloon's body window as a drop-down under showAnchor. Integer.MIN_VALUE means unset for the
 * arrow color and both animation styles, and each falls back to a default. Follow-up work on the
 * arrow and the content is posted to their views, so it runs after this pass.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

import java.util.Arrays;

public final class BalloonShowRunnable implements Runnable {
    public final BalloonPopup balloon;
    public final View anchor;
    public final View[] views;
    public final BalloonPopup ownerBalloon;
    public final View showAnchor;
    public final int xOffset;
    public final int yOffset;

    public BalloonShowRunnable(BalloonPopup balloon, View anchor, View[] views, BalloonPopup ownerBalloon, View showAnchor, int xOffset, int yOffset) {
        this.balloon = balloon;
        this.anchor = anchor;
        this.views = views;
        this.ownerBalloon = ownerBalloon;
        this.showAnchor = showAnchor;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        BalloonPopup balloon = this.balloon;
        View anchor = this.anchor;
        // When canShow rejects the anchor nothing is changed, not even isShowing.
        if (!balloon.canShow(anchor)) {
            return;
        }
        BalloonConfig config = balloon.config;
        balloon.isShowing = true;
        long autoDismissDuration = config.autoDismissDuration;
        // A duration of -1 disables auto-dismissal; any other value posts the dismiss task on the
        // balloon's handler after that many milliseconds.
        if (autoDismissDuration != -1L) {
            ((Handler) balloon.handler.getValue()).postDelayed((AutoDismissRunnable) balloon.autoDismissRunnable.getValue(), autoDismissDuration);
        }
        BalloonLayoutBinding binding = balloon.binding;
        VectorTextView balloonText = (VectorTextView) binding.balloonText;
        RadiusLayout balloonCard = (RadiusLayout) binding.balloonCard;
        balloon.measureTextWidth(balloonText, balloonCard);
        ((FrameLayout) binding.root).measure(0, 0);
        PopupWindow bodyWindow = balloon.bodyWindow;
        bodyWindow.setWidth(balloon.getBodyWidth());
        bodyWindow.setHeight(balloon.getBodyHeight());
        ((VectorTextView) binding.balloonText).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // Arrow: size, alpha and tint (falls back to the background color).
        AppCompatImageView arrow = (AppCompatImageView) binding.arrow;
        int arrowSize = config.arrowSize;
        arrow.setLayoutParams(new FrameLayout.LayoutParams(arrowSize, arrowSize));
        arrow.setAlpha(config.arrowAlpha);
        arrow.setPadding(0, 0, 0, 0);
        int arrowColor = config.arrowColor;
        if (arrowColor != Integer.MIN_VALUE) {
            ImageViewCompat.setImageTintList(arrow, ColorStateList.valueOf(arrowColor));
        } else {
            ImageViewCompat.setImageTintList(arrow, ColorStateList.valueOf(config.backgroundColor));
        }
        arrow.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        ((RadiusLayout) binding.balloonCard).post(new IndexedRunnable(24, balloon, anchor, arrow));
        balloon.initializeContent();

        // Overlay window animation.
        PopupWindow overlayWindow = balloon.overlayWindow;
        if (config.overlayAnimationStyle == Integer.MIN_VALUE) {
            // Only mapped case 1 picks the fade style; every other overlay animation type uses the
            // normal style.
            switch (AnimationSwitchMaps.$SwitchMap$unnamed$OverlayAnimationType[config.overlayAnimation.ordinal()]) {
                case 1:
                    overlayWindow.setAnimationStyle(BalloonStyles.Balloon_Fade_Anim);
                    break;
                default:
                    overlayWindow.setAnimationStyle(BalloonStyles.Balloon_Normal_Anim);
                    break;
            }
        } else {
            overlayWindow.setAnimationStyle(config.overlayAnimationStyle);
        }
        View[] views = this.views;
        View[] viewsCopy = Arrays.copyOf(views, views.length);

        // Body window animation.
        int animationStyle = config.animationStyle;
        if (animationStyle == Integer.MIN_VALUE) {
            switch (AnimationSwitchMaps.$SwitchMap$unnamed$BodyAnimationType[config.bodyAnimation.ordinal()]) {
                case 1:
                    bodyWindow.setAnimationStyle(BalloonStyles.Balloon_Elastic_Anim);
                    break;
                case 2: {
                    View contentView = bodyWindow.getContentView();
                    // 4 is View.INVISIBLE: the content is hidden and a task carrying
                    // circularRevealDuration is posted to it, while the window gets the normal
                    // dispose style.
                    contentView.setVisibility(4);
                    contentView.post(new ViewTaskRunnable(contentView, config.circularRevealDuration, 5));
                    bodyWindow.setAnimationStyle(BalloonStyles.Balloon_Normal_Dispose_Anim);
                    break;
                }
                case 3:
                    bodyWindow.setAnimationStyle(BalloonStyles.Balloon_Fade_Anim);
                    break;
                case 4:
                    bodyWindow.setAnimationStyle(BalloonStyles.Balloon_Overshoot_Anim);
                    break;
                case 5:
                    bodyWindow.setAnimationStyle(BalloonStyles.Balloon_Normal_Anim);
                    break;
                // Unmapped types leave the body window's animation style unchanged.
                default:
                    break;
            }
        } else {
            bodyWindow.setAnimationStyle(animationStyle);
        }
        ((FrameLayout) binding.content).post(new BalloonTaskRunnable(balloon, 0));

        BalloonPopup owner = this.ownerBalloon;
        PopupWindow ownerWindow = owner.bodyWindow;
        int rtlFactor = owner.config.rtlFactor;
        View showAnchor = this.showAnchor;
        // Centers the owner's body under showAnchor. Example: an anchor width of 200, a body width
        // of 120 and an xOffset of 10 give 100 - 60 + 10 = 50, which is then multiplied by
        // rtlFactor (a factor of -1 would give -50). yOffset is used as given.
        ownerWindow.showAsDropDown(showAnchor, (showAnchor.getMeasuredWidth() / 2 - owner.getBodyWidth() / 2 + this.xOffset) * rtlFactor, this.yOffset);
    }
}
