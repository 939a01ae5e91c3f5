/*
 * Context wrapper that returns a lazily built ViewPump inflater whenever the layout inflater
 * service is requested, and passes every other service request to the wrapped context. The
 * inflater is created on first use through the lazy delegate and then reused.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ViewPumpContextWrapper extends ContextWrapper {
    /**
     * Holds one property reference describing the inflater property delegated to the lazy value.
     */
    public static final DelegatedProperty[] propertyRefs;
    public static final CompanionKind Companion;
    public final Lazy inflaterDelegate;

    static {
        PropertyReference propertyReference = new PropertyReference(Reflection.createKClass(ViewPumpContextWrapper.class), "inflater", "getInflater()Lio/github/inflationx/viewpump/internal/-ViewPumpLayoutInflater;");
        Reflection.FACTORY.getClass();
        propertyRefs = new DelegatedProperty[]{propertyReference};
        Companion = new CompanionKind(20, 0);
    }

    public ViewPumpContextWrapper(Context context) {
        super(context);
        // The inflater is built by SwitchedSupplier(this, 7) on the first getValue(), not during
        // construction.
        this.inflaterDelegate = DialogUtils.lazy(LazyMode.NONE, new SwitchedSupplier(this, 7));
    }

    @Override
    public final Object getSystemService(String name) {
        Preconditions2.checkNotNullParameter(name, "name");
        // Layout inflation goes through the lazily created ViewPump inflater
        if (Preconditions2.areEqual("layout_inflater", name)) {
            DelegatedProperty delegatedProperty = propertyRefs[0];
            return (LayoutInflaterImpl) this.inflaterDelegate.getValue();
        }
        // Every other service name is resolved by the wrapped base context.
        return super.getSystemService(name);
    }
}
