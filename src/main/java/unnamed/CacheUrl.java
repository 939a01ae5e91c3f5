/*
 * Cache key for a URL given either as text or as a URL object, paired with the default key
 * provider as its signature. getKeyString yields the unencoded text and drives equals, hashCode,
 * toString and the digest bytes. toUrl builds an encoded URL on first use and caches it for later
 * calls. The lazy fields are filled once and never cleared, and only cachedBytes is volatile.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class CacheUrl implements CacheKey {
    /**
     * Text form: an empty or null string is rejected, and originalUrl stays null, so getKeyString
     * returns this text.
     */
    public CacheUrl(String url) {
        KeyProvider signature = Defaults2.DEFAULT_KEY_PROVIDER;
        this.originalUrl = null;
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = url;
        Preconditions3.checkNotNull(signature);
        this.signature = signature;
    }

    /**
     * URL form: stringUrl stays null, so every key lookup falls back to url.toString().
     */
    public CacheUrl(URL url) {
        KeyProvider signature = Defaults2.DEFAULT_KEY_PROVIDER;
        Preconditions3.checkNotNull(url);
        this.originalUrl = url;
        this.stringUrl = null;
        Preconditions3.checkNotNull(signature);
        this.signature = signature;
    }

    public final URL toUrl() throws MalformedURLException {
        if (this.cachedUrl == null) {
            if (TextUtils.isEmpty(this.cachedUrlString)) {
                String str = this.stringUrl;
                if (TextUtils.isEmpty(str)) {
                    URL url = this.originalUrl;
                    Preconditions3.checkNotNull(url);
                    str = url.toString();
                }
                // Characters in the allow list, including '%', are left as they are, so an
                // existing escape such as %20 is not encoded again, while a space becomes %20.
                this.cachedUrlString = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.cachedUrl = new URL(this.cachedUrlString);
        }
        return this.cachedUrl;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The key text's bytes in CacheKey.UTF8_CHARSET are built once and reused for every later
        // digest update.
        if (this.cachedBytes == null) {
            this.cachedBytes = getKeyString().getBytes(CacheKey.UTF8_CHARSET);
        }
        messageDigest.update(this.cachedBytes);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CacheUrl)) {
            return false;
        }
        CacheUrl cacheUrl = (CacheUrl) o;
        // Compares the raw key text, not the encoded URL, so a text key and a URL key with the
        // same toString are equal.
        return getKeyString().equals(cacheUrl.getKeyString()) && this.signature.equals(cacheUrl.signature);
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed hash, so a key whose hash really is zero is recomputed on each
        // call.
        if (this.cachedHash == 0) {
            this.cachedHash = getKeyString().hashCode();
            this.cachedHash = (this.cachedHash * 31) + this.signature.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return getKeyString();
    }

    public final String getKeyString() {
        String str = this.stringUrl;
        if (str == null) {
            URL url = this.originalUrl;
            Preconditions3.checkNotNull(url);
            str = url.toString();
        }
        return str;
    }

    public final URL originalUrl;
    public final Defaults2 signature;
    public final String stringUrl;
    public volatile byte[] cachedBytes;
    public int cachedHash;
    public String cachedUrlString;
    public URL cachedUrl;
}
