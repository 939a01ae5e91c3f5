/*
 * A Runnable whose run method picks one of three jobs by kind, using target, payload and counter
 * as the job's inputs. Kind 0 calls J on a BottomSheetBehavior with a view and counter. Kind 1
 * reports a module completion and logs a LocalTestingException. Kind 2 is a recurring Sentry
 * health check: counter acts as a downsampling factor, v exposes it, start schedules the first
 * check with delay 500, and each check reschedules itself with delay 10000 while the executor is
 * open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.LocalTestingException;
import com.safedk.android.utils.Logger;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into MultiTaskRunnable (Sentry's backpressure health check,
 * Play Core's module-completed notice and a Material bottom sheet settle step). Moved here unchanged
 * when MultiTaskRunnable was split by role; only the constructor names follow the new class name.
 * This class is not part of the build.
 */
public final class MultiTaskRunnableInternals implements Runnable , io.sentry.backpressure.a {
    public final int kind;
    /**
     * Kind 2 keeps this between 0 and 10 as the downsampling factor; kind 0 passes it to J and
     * kind 1 passes it as the stage.
     */
    public int counter;
    public final Object target;
    public final Object payload;

    @Override
    public final int v() {
        return this.counter;
    }

    @Override
    public final void start() {
        io.sentry.o0 executorService=((io.sentry.r3)this.target).getExecutorService();
        // Nothing is scheduled once the executor is closed, so the check loop never starts.
        if(!executorService.isClosed()){
            executorService.w(this,500);
        }
    }

    /**
     * Kind 2 starts at factor 0, and run casts the payload to io.sentry.g0 to query health.
     */
    public MultiTaskRunnableInternals(io.sentry.r3 sentryOptions) {
        this.kind = 2;
        this.counter = 0;
        this.target = sentryOptions;
        this.payload = io.sentry.a0.a;
    }
    
    /**
     * Slot order is payload first, then target; kind 0 expects a BottomSheetBehavior and a View
     * here.
     */
    public MultiTaskRunnableInternals(Object t1, Object t2, int _count, int _kind) {
        this.kind = _kind;
        this.payload = t1;
        this.target = t2;
        this.counter = _count;
    }

    public MultiTaskRunnableInternals(ModuleNotifier moduleTracker, int i, String str){
        this.kind=1;
        this.target = moduleTracker;
        this.counter = i;
        this.payload = str;
    }

    public final void run() {
        Object obj1=this.payload;
        Object obj0=this.target;
        int kind=this.kind;
        switch(kind){
            case 0:
                ((BottomSheetBehavior)obj1).J((View)obj0, counter, false);
                return;
            case 1:
                ModuleNotifier notifier =(ModuleNotifier)obj0;
                int stage = counter;
                String moduleName = (String)obj1;
                try {
                    notifier.notifyModuleCompleted(stage, moduleName);
                } catch (LocalTestingException e) {
                    Object[] args = {e};
                    ModuleNotifier.logger.log("notifyModuleCompleted failed", args);
                }
                return;
            case 2:
                // Each negative result raises the factor by one, up to 10. For example, three
                // failures give 1, 2, 3, and a twelfth failure leaves it at 10. One positive
                // result resets it to 0 and logs only if it was above 0.
                if(!((io.sentry.g0)obj1).d()) {
                    if (counter < 10) {
                        counter += 1;
                        ((io.sentry.r3) obj0).getLogger().log(io.sentry.SentryLevel.DEBUG, "Health check negative, downsampling with a factor of %d",Integer.valueOf(counter));
                    }
                }else{
                    if(counter>0){
                        ((io.sentry.r3) obj0).getLogger().log(io.sentry.SentryLevel.DEBUG, "Health check positive, reverting to normal sampling.");
                    }
                    counter = 0;
                }
                io.sentry.o0 executorService = ((io.sentry.r3) obj0).getExecutorService();
                if (!executorService.isClosed()) {
                    // Rescheduled whatever the result, so checks continue until the executor
                    // closes.
                    executorService.w(this,10000);
                }
                return;
        }
    }
}
