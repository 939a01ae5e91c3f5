package unnamed;

import com.onesignal.FCMBroadcastReceiver;

/**
 * Library-internal role that R8 merged into CallbackHandler (OneSignal's FCM broadcast result
 * callback). Moved here unchanged when CallbackHandler was split by role; only the constructor
 * name follows the new class name. This class is not part of the build.
 */
public final class CallbackHandlerInternals implements UserCallback {
    public final int type;
    public final Object target;

    public CallbackHandlerInternals(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void accept(ToggleFlags toggleFlags) {
        switch (type) {
            case 0:
                // RESULT_OK (-1) is set only for ordered broadcasts when the flags are missing or
                // neither consumed nor processing.
                if (toggleFlags == null) {
                    if (((FCMBroadcastReceiver) this.target).isOrderedBroadcast()) {
                        ((FCMBroadcastReceiver) this.target).setResultCode(-1);
                        return;
                    }
                    return;
                } else if (!toggleFlags.consumed && !toggleFlags.processing) {
                    if (((FCMBroadcastReceiver) this.target).isOrderedBroadcast()) {
                        ((FCMBroadcastReceiver) this.target).setResultCode(-1);
                        return;
                    }
                    return;
                } else if (((FCMBroadcastReceiver) this.target).isOrderedBroadcast()) {
                    ((FCMBroadcastReceiver) this.target).abortBroadcast();
                    ((FCMBroadcastReceiver) this.target).setResultCode(-1);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

}
