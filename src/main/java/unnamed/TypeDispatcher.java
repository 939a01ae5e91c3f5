/*
 * Single class implementing several callback interfaces, where the type code fixed at construction
 * selects the branch in the methods that switch on it. a(Bundle) maps the type to a static factory
 * or constructor that rebuilds an object from a Bundle. a() picks an array source, and accept
 * calls c() or b() on its argument. The other methods ignore type and always delegate to one fixed
 * call.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;

import java.util.Map;

public final class TypeDispatcher implements com.applovin.impl.o2.a, com.applovin.impl.o8, com.applovin.impl.xa.a, Function,
        com.applovin.impl.hc.b, com.applovin.impl.r4 {
    public final int type;

    @Override
    public final com.applovin.impl.o2 a(Bundle bundle) {
        switch (this.type) {
            // Types without a case here, such as 1, 6, 7, 11, 14 or 28, fall through to vd.b. For
            // example, type 5 builds nh through its constructor, while type 9 uses oo.b.
            case 0:
                return com.applovin.impl.l1.b(bundle);
            case 2:
                return com.applovin.impl.m6.d.d(bundle);
            case 3:
                return com.applovin.impl.m6.f.b(bundle);
            case 4:
                return com.applovin.impl.na.d(bundle);
            case 5:
                return new com.applovin.impl.nh(bundle);
            case 9:
                return com.applovin.impl.oo.b(bundle);
            case 12:
                return com.applovin.impl.ph.b(bundle);
            case 13:
                return com.applovin.impl.po.b(bundle);
            case 15:
                return com.applovin.impl.qh.b.b(bundle);
            case 16:
                return com.applovin.impl.qh.f.b(bundle);
            case 18:
                return com.applovin.impl.r3.b(bundle);
            case 19:
                return com.applovin.impl.r6.b(bundle);
            case 20:
                return com.applovin.impl.td.b(bundle);
            case 21:
                return com.applovin.impl.td.d.b(bundle);
            case 22:
                return com.applovin.impl.td.f.b(bundle);
            case 23:
                return com.applovin.impl.u.b(bundle);
            case 24:
                return com.applovin.impl.u.a.b(bundle);
            case 25:
                return com.applovin.impl.uo.c(bundle);
            default:
                return com.applovin.impl.vd.b(bundle);
        }
    }

    @Override
    public final void a(Object obj, com.applovin.impl.b9 eventCallback) {
        // Ignores type and casts obj to s0, so any other argument throws ClassCastException.
        com.applovin.impl.r0.M((com.applovin.impl.s0) obj, eventCallback);
    }

    @Override
    public final boolean a(int i, int i2, int i3, int i4, int i5) {
        // Ignores type; the five ints go unchanged to of.f.
        return com.applovin.impl.of.f(i, i2, i3, i4, i5);
    }

    @Override
    public final com.applovin.impl.k8[] a() {
        // Only types 1, 6, 7, 11 and 14 have cases here; every other type, including the Bundle
        // types, gets v8.d().
        switch (this.type) {
            case 1:
                return com.applovin.impl.lr.d();
            case 6:
                return ExtractorUtils.defaultExtractors();
            case 7:
                return com.applovin.impl.of.e();
            case 11:
                return com.applovin.impl.pf.h();
            case 14:
                return com.applovin.impl.q0.e();
            default:
                return com.applovin.impl.v8.d();
        }
    }

    @Override
    public final com.applovin.impl.k8[] a(Uri uri, Map map) {
        // All branches make the same call and pass this dispatcher along, so the result does not
        // depend on type.
        switch (this.type) {
            case 1:
                return ExtractorUtils.createExtractors(this, uri, map);
            case 6:
                return ExtractorUtils.createExtractors(this, uri, map);
            case 7:
                return ExtractorUtils.createExtractors(this, uri, map);
            case 11:
                return ExtractorUtils.createExtractors(this, uri, map);
            case 14:
                return ExtractorUtils.createExtractors(this, uri, map);
            default:
                return ExtractorUtils.createExtractors(this, uri, map);
        }
    }

    public TypeDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Only type 28 calls c(); every other type calls b() on the same cast argument, which
            // must be an a7.a.
            case 28:
                ((com.applovin.impl.a7.a) obj).c();
                return;
            default:
                ((com.applovin.impl.a7.a) obj).b();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores type and requires a tl argument.
        return com.applovin.impl.pe.i((com.applovin.impl.tl) obj);
    }
}
