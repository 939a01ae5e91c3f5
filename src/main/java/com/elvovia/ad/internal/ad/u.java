/*
 * Describes a resource with a URL, an optional local path, a permanence flag, a width and a
 * height. The flag c is derived: it is true exactly when a local path was given. Equality and
 * hashing cover all five fields, and the path is compared null-safely.
 */
package com.elvovia.ad.internal.ad;

import java.util.Objects;

import unnamed.UrlUtils;

public final class u {
    public final String a;
    public final boolean c;
    public final String b;
    public final int d;
    public final int e;

    @Override
    public final int hashCode() {
        // The URL goes through UrlUtils.accumulateHash. The path's hash, or 0 when the path is
        // null, is added and the sum is multiplied by 31. Then the flag as 1 or 0, the width and
        // the height are folded in.
        int hash = (UrlUtils.accumulateHash(this.a, 31, 31) + (this.b == null ? 0 : this.b.hashCode())) * 31;
        byte permanentBit;
        if (this.c) {
            permanentBit = 1;
        } else {
            permanentBit = 0;
        }

        return ((hash + permanentBit) * 31 + this.d) * 31 + this.e;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof u)) {
            return false;
        } else {
            u resource = (u)other;
            return this.a.equals(resource.a) && Objects.equals(this.b, resource.b) && this.c == resource.c && this.d == resource.d && this.e == resource.e;
        }
    }

    @Override
    public final String toString() {
        // Leaves out the local path, though equals and hashCode include it.
        return new StringBuilder("Resource{, url='").append(this.a).append("', isPermanent=").append(this.c).append(", width=").append(this.d).append(", height=").append(this.e).append('}').toString();
    }

    public u(String url, String localPath, int width, int height) {
        this.a = url;
        this.b = localPath;
        this.c = localPath != null;
        this.d = width;
        this.e = height;
    }
}
