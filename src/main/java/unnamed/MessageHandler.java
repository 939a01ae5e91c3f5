/*
 * Handler callback whose mode decides how the wrapped target is used: mode 0 treats it as a
 * FrameLoader, and any other mode treats it as a Starter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback {
    public final Object target;
    public final int mode;

    public MessageHandler(Object wrapped, int callbackType) {
        this.mode = callbackType;
        this.target = wrapped;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                boolean processed = false;
                // Message code 1 delivers a finished frame to the loader and marks the message as
                // handled.
                if (msg.what == 1) {
                    DelayTarget resource = (DelayTarget) msg.obj;
                    ((FrameLoader) this.target).onFrameReady(resource);
                    processed = true;
                } else if (msg.what == 2) {
                    // Message code 2 clears the resource from the loader's request manager but
                    // still returns false. All other codes are ignored.
                    DelayTarget resource = (DelayTarget) msg.obj;
                    ((FrameLoader) this.target).requestManager.clear(resource);
                }
                return processed;
            default:
                // Only message code 0 is taken by the Starter path; any other code is left
                // unhandled.
                if (msg.what != 0) {
                    return false;
                }
                Starter starter = (Starter) this.target;
                DrawableUtils.checkNotNullCast(msg.obj);
                synchronized (starter.primary) {
                    DrawableUtils.checkNotNullCast(starter.tertiary);
                    // Always ends in a NullPointerException
                    throw null;
                }
        }
    }
}
