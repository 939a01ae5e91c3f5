/*
 * Holds four audio attribute ints (content type, flags, usage, allowed capture policy) and turns
 * them into a platform android.media.AudioAttributes on demand, caching the result in f. Instances
 * come from the nested builder b, either directly or through b(Bundle). That path reads each value
 * from a Bundle key and leaves any absent key at the builder default. g is the instance built
 * purely from those defaults, and equality and hashing compare only the four ints, never the
 * cached object.
 */
package com.applovin.impl;

import android.os.Bundle;

import unnamed.AudioAttributesHelper;
import unnamed.TypeDispatcher;

public final class l1 implements o2 {
    /**
     * Built from the builder defaults alone, so it carries content type 0, flags 0, usage 1 and
     * capture policy 1.
     */
    public static final l1 g = (new l1.b()).a();

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    private android.media.AudioAttributes f;


    private l1(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
    }

    /**
     * Builds the platform object on the first call and returns the same one afterwards. The
     * capture policy is set on the builder only when xp.a is at least 29.
     */
    public android.media.AudioAttributes a() {
        if (this.f == null) {
            android.media.AudioAttributes.Builder attributes2 = (new android.media.AudioAttributes.Builder()).setContentType(this.a).setFlags(this.b).setUsage(this.c);
            if (xp.a >= 29) {
                AudioAttributesHelper.setAllowedCapturePolicy(attributes2, this.d);
            }

            this.f = attributes2.build();
        }

        return this.f;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && l1.class == other.getClass()) {
            l1 attrs = (l1)other;
            return this.a == attrs.a && this.b == attrs.b && this.c == attrs.c && this.d == attrs.d;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Folds a, b, c and d in that order with multiplier 31, starting from 17; for g's values
        // 0, 0, 1, 1 this gives 527, then 16337, then 506448, then 15699889.
        result = (result * 31 + this.a) * 31 + this.b;
        result = result * 31 + this.c;
        result = result * 31 + this.d;
        return result;
    }

    // Bundle keys are the field indices in base 36.
    private static String a(int index) {
        return Integer.toString(index, 36);
    }

    /**
     * Keys are "0" to "3". Key 0 feeds setter b (content type), 1 feeds c (flags), 2 feeds d
     * (usage) and 3 feeds a (capture policy), so the setter letters do not follow the key order.
     */
    private static l1 a(Bundle bundle) {
        l1.b builder = new l1.b();
        if (bundle.containsKey(a(0))) {
            builder.b(bundle.getInt(a(0)));
        }

        if (bundle.containsKey(a(1))) {
            builder.c(bundle.getInt(a(1)));
        }

        if (bundle.containsKey(a(2))) {
            builder.d(bundle.getInt(a(2)));
        }

        if (bundle.containsKey(a(3))) {
            builder.a(bundle.getInt(a(3)));
        }

        return builder.a();
    }

    static {
        h = new TypeDispatcher(0);
    }

    public static final o2.a h;

    public static l1 b(Bundle bundle) {
        return a(bundle);
    }

    public static final class b {
        private int a = 0;
        private int b = 0;
        /**
         * These defaults are what a Bundle without the matching keys yields.
         */
        private int c = 1;
        private int d = 1;

        public b() {
        }

        public l1.b b(int contentType) {
            this.a = contentType;
            return this;
        }

        public l1.b c(int flags) {
            this.b = flags;
            return this;
        }

        public l1.b d(int usage) {
            this.c = usage;
            return this;
        }

        public l1.b a(int allowedCapturePolicy) {
            this.d = allowedCapturePolicy;
            return this;
        }

        public l1 a() {
            return new l1(this.a, this.b, this.c, this.d);
        }
    }
}
