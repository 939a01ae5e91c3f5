/*
 * Tracks one step of an overlay sequence: showing it marks the sequence as showing and logs an
 * impression with the step's text, and dismissing clears the mark and may schedule the next step.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class OverlayOnboardingTracker implements OverlayListener {
    public final OverlaySequence sequence;
    public final OverlayStep step;

    public OverlayOnboardingTracker(OverlaySequence overlaySequence, OverlayStep overlayStep) {
        this.sequence = overlaySequence;
        this.step = overlayStep;
    }

    @Override
    public final void onShow() {
        this.sequence.showing = true;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("text", this.step.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sequence's host must be an OverlayHost; its activity is the context for the trace.
        MixerBoxUtils.sendTraceEvent(((OverlayHost) this.sequence.host).activity, "OverlayOnboardingImpression", jSONObject);
    }

    @Override
    public final void onDismiss() {
        this.sequence.showing = false;
        OverlaySequence overlaySequence = this.sequence;
        // Move on to the next step after a short delay, unless this was the last one
        if (overlaySequence.index < ((ArrayList) overlaySequence.steps).size() - 1 && overlaySequence.index >= 0) {
            // With three steps, index 0 or 1 schedules the next step after 200 ms and index 2 does
            // not; the Handler uses the calling thread's looper.
            new Handler().postDelayed(new OverlayStepRunnable(2, overlaySequence), 200L);
        }
    }
}
