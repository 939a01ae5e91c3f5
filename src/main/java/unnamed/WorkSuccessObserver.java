/*
 * Watches background work status and, each time a change reports the SUCCEEDED state, posts a
 * BusEvent with code 38 to the default EventBus.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.MixerBox;

public final class WorkSuccessObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        final WorkInfo info = (WorkInfo) obj;
        Bundle bundle = MixerBox.launchExtras;
        // A null update is ignored, and so is any state other than SUCCEEDED.
        if (info == null) {
            return;
        }
        if (info.getState() == WorkInfo.State.SUCCEEDED) {
            BusEvent event = new BusEvent(38);
            EventBus.getDefault().post(event);
        }
    }
}
