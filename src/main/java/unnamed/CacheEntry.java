/*
 * Records the metadata of an OkHttp response and can restore it from a text stream: the time the
 * request was sent, the time the response arrived, whether a TLS handshake was present, and the
 * response headers. The Response constructor copies these values directly. The BufferedSource
 * constructor parses them back from the line format that writeTo emits: three value lines, a
 * header count, then one "name: value" line per header. The two constructors and writeTo must keep
 * the same field order, because reading is purely positional. Two Lazy values are built from
 * providers that receive this instance.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;

public final class CacheEntry {
    public final Headers responseHeaders;
    public final Lazy cacheControlLazy;
    public final Lazy contentTypeLazy;
    public final long receivedResponseMillis;
    public final long sentRequestMillis;
    public final boolean hasHandshake;

    public CacheEntry(Response response) {
        this.cacheControlLazy = DialogUtils.lazy(LazyMode.NONE, new CacheControlProvider(this));
        this.contentTypeLazy = DialogUtils.lazy(LazyMode.NONE, new ContentTypeProvider(this));
        this.sentRequestMillis = response.sentRequestAtMillis();
        this.receivedResponseMillis = response.receivedResponseAtMillis();
        // Only whether a handshake exists is kept, not the handshake itself.
        this.hasHandshake = response.handshake() != null;
        this.responseHeaders = response.headers();
    }

    public CacheEntry(BufferedSource bufferedSource) {
        try {
            this.cacheControlLazy = DialogUtils.lazy(LazyMode.NONE, new CacheControlProvider(this));
            this.contentTypeLazy = DialogUtils.lazy(LazyMode.NONE, new ContentTypeProvider(this));
            // Each value sits on its own line; readUtf8LineStrict throws EOFException when the
            // stream ends before a line terminator, so a truncated entry fails here.
            this.sentRequestMillis = Long.parseLong(bufferedSource.readUtf8LineStrict());
            this.receivedResponseMillis = Long.parseLong(bufferedSource.readUtf8LineStrict());
            // Any positive number counts as true; writeTo only ever writes 1 or 0.
            this.hasHandshake = Integer.parseInt(bufferedSource.readUtf8LineStrict()) > 0;
            // Header count: exactly this many header lines follow.
            int n = Integer.parseInt(bufferedSource.readUtf8LineStrict());
            Headers.Builder builder = new Headers.Builder();
            for (int i = 0; i < n; i++) {
                String string = bufferedSource.readUtf8LineStrict();
                Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                // A result of -1 means the line has no colon, and the line is rejected below.
                int n2 = TextUtil.indexOf(string, ':', 0, false, 6);
                if (n2 == -1) {
                    String message = "Unexpected header: ".concat(string);
                    // Thrown inside the try, so it reaches the catch below and is rethrown
                    // unchanged.
                    throw new IllegalArgumentException(message.toString());
                }
                // For "Content-Type: text/html", the name is "Content-Type" and is trimmed. The
                // value starts right after the colon, so it keeps the space that writeTo inserts.
                String string2 = string.substring(0, n2);
                Preconditions2.checkNotNullExpressionValue(string2, "substring(...)");
                String string3 = TextUtil.trim(string2).toString();
                String string4 = string.substring(n2 + 1);
                Preconditions2.checkNotNullExpressionValue(string4, "substring(...)");
                builder.addUnsafeNonAscii(string3, string4);
            }
            this.responseHeaders = builder.build();
        }
        catch (Throwable throwable) {
            // Parse failures and IOExceptions leave the constructor as they are, without being
            // declared or wrapped.
            throw CacheEntry.rethrow(throwable);
        }
    }

    /**
     * Each value ends with byte 10 (a line feed), matching the line reads in the stream
     * constructor.
     */
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.writeDecimalLong(this.sentRequestMillis).writeByte(10);
        bufferedSink.writeDecimalLong(this.receivedResponseMillis).writeByte(10);
        bufferedSink.writeDecimalLong(this.hasHandshake ? 1L : 0L).writeByte(10);
        Headers headers = this.responseHeaders;
        // The count must come before the headers so the reader knows how many header lines to
        // consume.
        bufferedSink.writeDecimalLong(headers.size()).writeByte(10);
        int n = headers.size();
        for (int n2 = 0; n2 < n; n2++) {
            // The reader splits each line at its first colon, so a header name must not contain
            // ':'.
            bufferedSink.writeUtf8(headers.name(n2)).writeUtf8(": ").writeUtf8(headers.value(n2)).writeByte(10);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns, and its RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
