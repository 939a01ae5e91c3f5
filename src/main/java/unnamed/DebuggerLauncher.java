/*
 * Runs one of two debugger screen setups when handed an activity, chosen by the kind fixed at
 * construction; either path passes the same three stored dependencies and the cast activity to a
 * static helper.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class DebuggerLauncher implements com.applovin.impl.r.b {
    public final int kind;
    public final com.applovin.impl.z firstDependency;
    public final com.applovin.impl.lb secondDependency;
    public final com.applovin.impl.sdk.j sdkHandle;

    public DebuggerLauncher(final com.applovin.impl.z firstDep, final com.applovin.impl.lb secondDep, final com.applovin.impl.sdk.j sdk, final int mode) {
        this.kind = mode;
        this.firstDependency = firstDep;
        this.secondDependency = secondDep;
        this.sdkHandle = sdk;
    }

    @Override
    public final void a(final Activity activity) {
        final int kind = this.kind;
        final com.applovin.impl.lb lb = this.secondDependency;
        final com.applovin.impl.z firstDependency = this.firstDependency;
        final com.applovin.impl.sdk.j sdkHandle = this.sdkHandle;
        // Kind 0 expects a MaxDebuggerAdUnitDetailActivity, and any other kind expects a
        // MaxDebuggerWaterfallSegmentsActivity; passing the other activity type throws
        // ClassCastException before either helper runs.
        switch (kind) {
            case 0:
                com.applovin.impl.b0.d(firstDependency, lb, sdkHandle, (MaxDebuggerAdUnitDetailActivity) activity);
                break;
            default:
                com.applovin.impl.b0.b(firstDependency, lb, sdkHandle, (MaxDebuggerWaterfallSegmentsActivity) activity);
                break;
        }
    }
}
