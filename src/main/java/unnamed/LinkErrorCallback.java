/*
 * Rewrites the first error of a delivery record so that it reports a native library link failure
 * in place of its original class and message. Two shared instances exist, and accept picks the
 * wording from kind: 0 gives the ANR variant and any other value the NDK variant.
 */
package unnamed;

import com.bugsnag.android.NdkPlugin;

public final class LinkErrorCallback implements ResultCallback2 {
    public static final LinkErrorCallback anrLinkError = new LinkErrorCallback(0);
    public static final LinkErrorCallback ndkLinkError = new LinkErrorCallback(1);
    /**
     * Set only in the constructor; every value other than 0 falls into the default branch, so it
     * behaves like the NDK instance.
     */
    public final int kind;

    @Override
    public final void accept(DeliveryRecord deliveryRecord) {
        int i = this.kind;
        switch (i) {
            case 0: {
                Preconditions2.checkParameterNotNull(deliveryRecord, "it");
                // Only errors.get(0) is rewritten; any further errors in the record keep their
                // original class and message.
                ErrorItem error = (ErrorItem) deliveryRecord.impl.errors.get(0);
                Preconditions2.checkValueNotNull(error, "error");
                error.setErrorClass("AnrLinkError");
                error.impl.errorMessage = "Native library could not be linked. Bugsnag will not report ANRs. See https://docs.bugsnag.com/platforms/android/anr-link-errors";
                return;
            }
            default: {
                Preconditions2.checkParameterNotNull(deliveryRecord, "it");
                ErrorItem error = (ErrorItem) deliveryRecord.impl.errors.get(0);
                Preconditions2.checkValueNotNull(error, "error");
                error.setErrorClass("NdkLinkError");
                NdkPlugin.Companion companion = NdkPlugin.Companion;
                error.impl.errorMessage = "Native library could not be linked. Bugsnag will not report NDK errors. See https://docs.bugsnag.com/platforms/android/ndk-link-errors";
                return;
            }
        }
    }

    public LinkErrorCallback(int i) {
        this.kind = i;
    }
}
