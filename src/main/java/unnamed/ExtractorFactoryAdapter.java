/*
 * Adapts a Media3 ExtractorsFactory to the ProgressiveMediaExtractor.Factory interface, so
 * progressive sources can obtain extractors from it.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class ExtractorFactoryAdapter implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;

    public ExtractorFactoryAdapter(final ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        // Each call returns a new BundledExtractorsAdapter over the same factory, and playerId is
        // ignored.
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
