/*
 * Serves as several unrelated callbacks that share one target and an int mode, each method reading
 * them in its own way. apply maps a track for a fragmented MP4 extractor, b applies a side-sheet
 * state as an accessibility action, and invoke reports a media item transition to a player
 * listener. The target's type must match the method that will run, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class MultiActionCallback implements Mapper3, ListenerSet.Event, AccessibilityViewCommand, PageItemsCallback {
    public final int mode;
    public final Object target;

    public MultiActionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public MultiActionCallback(int mode, int variant, Object target) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj) {
        int mode = this.mode;
        Object source = this.target;
        switch (mode) {
            case 0:
                FragmentedMp4Extractor fragmentedMp4Extractor = (FragmentedMp4Extractor) source;
                Track track = (Track) obj;
                fragmentedMp4Extractor.getClass();
                // With mode 0 the track passes through unchanged; getClass only forces a
                // NullPointerException when the extractor is null.
                return track;
            default:
                return ((com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) source).modifyTrack((com.google.android.exoplayer2.extractor.mp4.Track) obj);
        }
    }

    @Override
    public boolean b(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        int unused = SideSheetBehavior.v;
        behavior.getClass();
        int state = this.mode;
        // mode is the requested state; 1 and 2 are refused with IllegalArgumentException, as the
        // message says.
        if (state == 1 || state == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            sb.append(state == 1 ? "DRAGGING" : "SETTLING");
            sb.append(" should not be set externally.");
            throw new IllegalArgumentException(sb.toString());
        }
        Reference reference = behavior.o;
        // With no live view reference, s(state) is called directly instead of going through
        // DispatchRunnable.
        if (reference == null || reference.get() == null) {
            behavior.s(state);
        } else {
            View sheetView = (View) behavior.o.get();
            DispatchRunnable dispatchRunnable = new DispatchRunnable(state, 5, behavior);
            ViewParent parent = sheetView.getParent();
            // Defer the state change while a layout pass is pending
            if (parent != null && parent.isLayoutRequested() && ViewCompat.I(sheetView)) {
                sheetView.post(dispatchRunnable);
            } else {
                dispatchRunnable.run();
            }
        }
        // Returns true on every path that does not throw.
        return true;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemTransition((MediaItem) this.target, this.mode);
    }

    @Override
    public void onResult(ArrayList arrayList) {
        if (this.target != null) throw new ClassCastException();
        throw null;
    }
}
