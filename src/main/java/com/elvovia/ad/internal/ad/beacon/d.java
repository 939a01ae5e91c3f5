/*
 * Record of an extra tracking beacon: an event type, a URL and a condition object. toString puts
 * the URL in single quotes and prints the condition through String.valueOf, so a null condition
 * shows as null.
 */
package com.elvovia.ad.internal.ad.beacon;

import unnamed.LayoutUtils;

public final class d {
    public final e a;
    public final String b;
    public final a c;

    @Override
    public final String toString() {
        return LayoutUtils.appendTwoStrings(new StringBuilder("ExtraTrackingBeacon{extraTrackingEventType=").append(this.a).append(", beaconCondition=").append(String.valueOf(this.c)).append(", url='"), this.b, "'}");
    }

    public d(e eventType, String url, a beaconCondition) {
        this.a = eventType;
        this.b = url;
        this.c = beaconCondition;
    }
}
