/*
 * Executor that runs each task either on the next frame, through a Choreographer frame callback,
 * or by posting it to a HandlerWrapper, as chosen by mode.
 */
package unnamed;

import android.view.Choreographer;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    // 0 posts through a Choreographer, anything else through a HandlerWrapper.
    public final int mode;
    /**
     * Must be a Choreographer when mode is 0 and a HandlerWrapper otherwise, or execute throws
     * ClassCastException.
     */
    public final Object target;

    public MainThreadExecutor(Object target, int mode) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((Choreographer) target).postFrameCallback(new ChoreographerCallback(runnable));
                return;
            default:
                ((HandlerWrapper) target).post(runnable);
                return;
        }
    }

}
