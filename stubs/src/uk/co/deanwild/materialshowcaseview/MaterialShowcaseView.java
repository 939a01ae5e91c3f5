/* Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, served on JitPack, not on Maven Central): a hint overlay that only keeps its settings and listeners and draws nothing. */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library view, which draws a mask around its target and calls its listeners when shown
 * and dismissed, this stub only stores the builder's settings and listeners, drawing and calling
 * nothing.
 */
public class MaterialShowcaseView extends FrameLayout {
    View target;
    CharSequence contentText;
    int delay;
    int gravity;
    int maskColour;
    boolean dismissOnTouch;
    ShowcaseConfig config;
    final List<IShowcaseListener> listeners = new ArrayList<>();

    public MaterialShowcaseView(Activity activity) {
        super(activity);
    }

    public void addShowcaseListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public static class Builder {
        final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText = text;
            return this;
        }

        public Builder setDelay(int delayMillis) {
            showcaseView.delay = delayMillis;
            return this;
        }

        public Builder setGravity(int gravity) {
            showcaseView.gravity = gravity;
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.maskColour = maskColour;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
