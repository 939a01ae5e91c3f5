/*
 * Adapts a model to the wrapped DataLoader: kind 0 turns a String path into a Uri, and any other
 * kind wraps a URL in a CacheUrl. decode then forwards the result with the same size and options.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriModelLoader implements DataLoader {
    public final int loaderKind;
    public final DataLoader delegate;

    @Override
    public final LoadData decode(Object model, int width, int height, DecodeOptions options) {
        switch (loaderKind) {
            case 0:
                String path = (String) model;
                Uri uri;
                // TextUtils.isEmpty is true for null as well as for an empty string, so either
                // gives no Uri and decode returns null.
                if (TextUtils.isEmpty(path)) {
                    uri = null;
                } else if (path.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(path));
                } else {
                    uri = Uri.parse(path);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(path));
                    }
                }
                // Returns null instead of forwarding when the delegate does not handle this Uri.
                return uri != null && delegate.handles(uri) ? delegate.decode(uri, width, height, options) : null;
            default:
                URL url = (URL) model;
                return delegate.decode(new CacheUrl(url), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model of either kind. The cast throws ClassCastException when the model's
        // type does not match the kind.
        switch (loaderKind) {
            case 0:
                String path = (String) model;
                return true;
            default:
                URL url = (URL) model;
                return true;
        }
    }

    public UriModelLoader(DataLoader delegate, int loaderKind) {
        this.loaderKind = loaderKind;
        this.delegate = delegate;
    }
}
