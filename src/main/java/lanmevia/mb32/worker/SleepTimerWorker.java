package lanmevia.mb32.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;

/**
 * The sleep timer (unique work "sleepWork", scheduled by ActionCallback kind 1): when it fires,
 * the player service is told to close the player (EventMessage 3), which stops playback.
 */
public class SleepTimerWorker extends Worker {
    public SleepTimerWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        EventBus.getDefault().post(new EventMessage(3));
        return Result.success();
    }
}
