/*
 * Activity invoker whose startActivity never returns normally: it either throws from the helper or
 * reaches throw null, which throws NullPointerException.
 */
package unnamed;

import android.content.Intent;

import androidx.test.internal.platform.app.ActivityInvoker;
import androidx.test.platform.app.InstrumentationRegistry;

public final class InstrumentationActivityInvoker implements ActivityInvoker {
    @Override
    public void startActivity(Intent intent) {
        LayoutUtils.throwInstrumentationCast(InstrumentationRegistry.a());
        throw null;
    }
}
