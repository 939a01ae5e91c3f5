/*
 * Wraps NativeBridge.refreshSymbolTable as a parameterless function object: invoke calls it on the
 * bridge passed to the superclass and returns m15.a, while the name, owner and signature methods
 * describe that wrapped call.
 */
package unnamed;

import com.bugsnag.android.ndk.NativeBridge;

public final class NativeBridgeRefreshFunction extends bk1 implements mj1 {

    public NativeBridgeRefreshFunction(NativeBridge nativeBridge) {
        super(0, nativeBridge);
    }

    @Override
    public final Object invoke() {
        ((NativeBridge) this.receiver).refreshSymbolTable();
        return m15.a;
    }

    @Override
    public final String getName() {
        return "refreshSymbolTable";
    }

    @Override
    public final k72 getOwner() {
        return by3.a(NativeBridge.class);
    }

    @Override
    public final String getSignature() {
        return "refreshSymbolTable()V";
    }
}
