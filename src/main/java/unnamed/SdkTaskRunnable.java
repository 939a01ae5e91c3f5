/*
 * Defers a static call on the j class with the stored context and message. taskType 0 calls l and
 * any other taskType calls k, and each run repeats the same call.
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {
    public final int taskType;
    public final com.applovin.impl.sdk.j sdkImpl;
    public final String message;

    public SdkTaskRunnable(com.applovin.impl.sdk.j sdkContext, String logMessage, int taskType) {
        this.taskType = taskType;
        this.sdkImpl = sdkContext;
        this.message = logMessage;
    }

    @Override
    public final void run() {
        String str = this.message;
        com.applovin.impl.sdk.j sdkContext = this.sdkImpl;
        switch (this.taskType) {
            case 0:
                com.applovin.impl.sdk.j.l(sdkContext, str);
                return;
            default:
                com.applovin.impl.sdk.j.k(sdkContext, str);
                return;
        }
    }
}
