/*
 * getExtractors ignores the uri and map and returns whatever the factory creates. emptyExtractors
 * returns a new zero-length array on every call.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public abstract class ExtractorFactories {
    public static Extractor[] getExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
