/*
 * Holds one timestamped record with an optional message, type, category and level, plus a data map
 * and a map of extra entries, and writes it out as a JSON object in serialize. The copy
 * constructor takes both maps through copyToConcurrentMap and copies the other fields. equals and
 * hashCode use only the timestamp and the four scalar fields and ignore both maps.
 */
package io.sentry;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.ImageLoader2;
import unnamed.JsonWriterAdapter;
import unnamed.Preconditions2;
import unnamed.UrlUtils;

public final class e implements i1 {

    /**
     * Written under "data" even when empty; a ConcurrentHashMap rejects null keys and values, so
     * calling a() with a null value throws.
     */
    public Map f = new ConcurrentHashMap<>();
    public final Date b;
    public String c;
    public String d;
    public String g;
    /**
     * Extra entries, written as top-level keys after the known fields; when null, none are
     * written.
     */
    public Map i;
    public SentryLevel h;

    public e(Date timestamp) {
        this.b = timestamp;
    }

    public e() {

        this(Preconditions2.currentDate());

    }

    public e(e other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.g = other.g;
        ConcurrentHashMap dataClone = ImageLoader2.copyToConcurrentMap(other.f);
        // If the copy of the source's data comes back null, the empty map from the field
        // initializer is kept, so f is not null once this constructor finishes.
        if (dataClone != null) {
            this.f = dataClone;
        }
        this.i = ImageLoader2.copyToConcurrentMap(other.i);
        this.h = other.h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || e.class != o.getClass()) {
            return false;
        }
        e that = (e) o;
        // Timestamps are compared by their millisecond value.
        return this.b.getTime() == that.b.getTime() && AppUtils.equalsNullable(this.c, that.c) && AppUtils.equalsNullable(this.d, that.d) && AppUtils.equalsNullable(this.g, that.g) && this.h == that.h;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.b, this.c, this.d, this.g, this.h});
    }

    @Override
    public final void serialize(u1 u, ILogger logger) throws IOException {
        JsonWriterAdapter writer = (JsonWriterAdapter) u;
        writer.beginObject();
        // timestamp and data are always written; message, type, category and level are written
        // only when they are non-null.
        writer.name("timestamp");
        writer.writeValue(logger, this.b);
        if (this.c != null) {
            writer.name("message");
            writer.writeString(this.c);
        }
        if (this.d != null) {
            writer.name("type");
            writer.writeString(this.d);
        }
        writer.name("data");
        writer.writeValue(logger, this.f);
        if (this.g != null) {
            writer.name("category");
            writer.writeString(this.g);
        }
        if (this.h != null) {
            writer.name("level");
            writer.writeValue(logger, this.h);
        }
        Map unknown = this.i;
        if (unknown != null) {
            for (String key : (Set<String>) unknown.keySet()) {
                UrlUtils.writeEntry(this.i, key, writer, key, logger);
            }
        }
        writer.endObject();
    }

    /**
     * Stores value under key; the value comes first in the parameter list.
     */
    public final void a(Object value, String key) {
        this.f.put(key, value);
    }
}
