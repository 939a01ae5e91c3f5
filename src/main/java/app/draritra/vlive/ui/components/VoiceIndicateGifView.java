package app.draritra.vlive.ui.components;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The "speaking" indicator on a broadcaster's seat: start(ms) plays its animated image for that
 * long, then stops it. A new start while it plays extends it.
 */
public class VoiceIndicateGifView extends AppCompatImageView {
    private final Runnable mStop = this::stop;

    public VoiceIndicateGifView(Context context) {
        super(context);
    }

    public VoiceIndicateGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int durationMs) {
        removeCallbacks(mStop);
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        postDelayed(mStop, durationMs);
    }

    private void stop() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
