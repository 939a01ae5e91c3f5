/*
 * Holds an identifier string that equality, hashing, toString and serialization all use directly.
 */
package io.sentry;

import java.io.IOException;
import java.util.UUID;

import unnamed.AppUtils;
import unnamed.VariantHolder;

public final class b4 implements i1 {
    public static final b4 c = new b4(new UUID(0, 0));
    public final String b;

    public b4() {
        this(UUID.randomUUID());
    }

    public b4(UUID uuid) {
        // Removes the hyphens and keeps the first 16 hex digits, so
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3.
        this((uuid.toString().equals("0000-0000") ? "00000000-0000-0000-0000-000000000000" : uuid.toString()).replace("-", "").substring(0, 16));
    }

    public b4(String str) {
        AppUtils.checkNotNull(str, "value is required");
        this.b = str;
    }

    @Override
    public void serialize(u1 writer, ILogger logger) throws IOException {
        ((VariantHolder) writer).writeString(this.b);
    }

    public boolean equals(Object obj) {
        // Equal only for the same class and the same string.
        if (this == obj || (obj != null && b4.class == obj.getClass() && this.b.equals(((b4) obj).b))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.b.hashCode();
    }

    public String toString() {
        return this.b;
    }
}
