/*
 * Packs a branch number, a long and one object into a Runnable and, when run, applies the long to
 * that object according to the branch. Kinds 0 to 3 forward the long unchanged to audio event
 * dispatchers and SDK classes. Kind 4 turns it into a date shown as an input error. Every other
 * kind uses it as the duration of a circular reveal on a View.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final long timeMillis;
    public final Object payload;

    /**
     * Kind is the last parameter, after the object and the long.
     */
    public DispatchTask2(Object source, long timeMillis, int kind) {
        this.kind = kind;
        this.payload = source;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        int k = this.kind;
        long time = this.timeMillis;
        Object source = this.payload;

        switch (k) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) source;
                eventDispatcher.getClass();
                int i = Util.a;
                // The long goes unchanged to the listener held in the dispatcher's b field.
                eventDispatcher.b.onAudioPositionAdvancing(time);
                return;

            case 1:
                com.applovin.impl.q1.a.j((com.applovin.impl.q1.a) source, time);
                return;

            case 2:
                com.applovin.impl.sdk.i.c((com.applovin.impl.sdk.i) source, time);
                return;

            case 3:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.h(
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) source, time);
                return;

            case 4:
                com.google.android.material.datepicker.c dateWatcher = (com.google.android.material.datepicker.c) source;
                dateWatcher.getClass();
                Calendar today = UtcDateHelper.getTodayCalendar();
                Calendar selected = UtcDateHelper.getUtcCalendar(null);
                selected.setTimeInMillis(time);
                String str;
                // Field 1 is Calendar.YEAR, so a date within the current year is shown without its
                // year.
                if (today.get(1) == selected.get(1)) {
                    Locale locale = Locale.getDefault();
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The MMMd skeleton asks for the abbreviated month and the day only, in
                        // the locale's own order.
                        str = UtcDateHelper.getSkeletonFormat(locale, "MMMd").format(new Date(time));
                    } else {
                        // Strips the year part from the locale's medium date pattern.
                        SimpleDateFormat format = (SimpleDateFormat) UtcDateHelper.getDateFormat(2, locale);
                        String pattern = format.toPattern();
                        int yearIndex = UtcDateHelper.findCharacters(1, 0, pattern, "yY");
                        if (yearIndex < pattern.length()) {
                            int nextIndex = UtcDateHelper.findCharacters(1, yearIndex, pattern, "EMd");
                            // For "MMM d, y" the year sits at 7 and no E, M or d follows it, so
                            // the text from just after d to the end, ", y", becomes a space, and
                            // trimming leaves "MMM d". A comma counts as a boundary only when
                            // another field follows the year.
                            pattern = pattern.replace(pattern.substring(UtcDateHelper.findCharacters(-1, yearIndex, pattern,
                                    nextIndex < pattern.length() ? "EMd," : "EMd") + 1, nextIndex), " ").trim();
                        }
                        format.applyPattern(pattern);
                        str = format.format(new Date(time));
                    }
                } else {
                    // Dates in another year keep their year through ImageLoader2.formatDate.
                    str = ImageLoader2.formatDate(time);
                }
                // Char 160 is the no-break space, so the date cannot wrap across lines inside the
                // message.
                Object[] args = {str.replace(' ', (char) 160)};
                // Field f supplies the format pattern into which the date is inserted.
                String errorMessage = String.format(dateWatcher.f, args);
                dateWatcher.b.setError(errorMessage);
                // This cast requires the watcher to be a SingleDateTextWatcher. The error now on
                // its end layout is copied to the selector, and the callback is told of the
                // change.
                SingleDateTextWatcher dayTextWatcher = (SingleDateTextWatcher) dateWatcher;
                CharSequence error = dayTextWatcher.endLayout.getError();
                dayTextWatcher.selector.errorText = error;
                dayTextWatcher.callback.notifyChanged();
                return;

            default:
                View view = (View) source;
                // Throws when the view is null, naming the parameter.
                Preconditions2.checkNotNullParameter(view, "$this_circularRevealed");
                // createCircularReveal throws for a detached view, so a detached view is left
                // unchanged and stays hidden.
                if (view.isAttachedToWindow()) {
                    view.setVisibility(0);
                    int left = view.getLeft();
                    int right = view.getRight();
                    int top = view.getTop();
                    // Example: a 200 by 100 view reveals from (100, 50), with the radius growing
                    // from 0 to 200, enough to cover its corners.
                    Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(
                            view, (right - left) / 2, (view.getBottom() - top) / 2, 0.0F,
                            (float) Math.max(view.getWidth(), view.getHeight())
                    );
                    // The long is the duration in milliseconds here.
                    createCircularReveal.setDuration(time);
                    createCircularReveal.start();
                }
        }
    }
}
