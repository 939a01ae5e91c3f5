/*
 * Forwards a String parameter to one of two static MediationServiceImpl methods, passing the
 * service and the two stored objects cast to what each method takes.
 */
package unnamed;

import com.applovin.impl.mediation.MediationServiceImpl;

public final class MediationCallback implements com.applovin.impl.fi.a {
    public final int type;
    public final MediationServiceImpl service;
    public final Object first;
    public final Object second;


    public MediationCallback(MediationServiceImpl service, Object nativeAd, Object nativeAdImpl, int type) {
        this.type = type;
        this.service = service;
        this.first = nativeAd;
        this.second = nativeAdImpl;
    }

    @Override
    public final void a(Object parameter) {
        // Type 0 calls h; any other value calls d. Stored objects of the wrong class fail with
        // ClassCastException at the cast.
        switch (type) {
            case 0:
                MediationServiceImpl.h(service, (com.applovin.impl.ge) first, (com.applovin.impl.mediation.ads.a.a_2) second, (String) parameter);
                break;
            default:
                MediationServiceImpl.d(service, (com.applovin.impl.mediation.g) first, (com.applovin.impl.fi) second, (String) parameter);
                break;
        }
    }
}
