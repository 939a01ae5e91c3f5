/*
 * Factory that returns a VideoDecoder for keys whose tag starts with "video/" and null otherwise;
 * all instances compare equal and share one hash.
 */
package unnamed;

public final class VideoRendererFactory implements ValueFactory {
    @Override
    public Mapper create(NamedCacheKey key, RequestOptions2 options) {
        String mediaType = key.tag;
        // For example "video/mp4" matches, while a null tag or "audio/mpeg" yields null.
        boolean isVideo = mediaType != null && TextUtil.startsWith(mediaType, "video/", false);
        if (!isVideo) return null;
        return new VideoDecoder(key.source, options);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof VideoRendererFactory;
    }

    @Override
    public int hashCode() {
        return VideoRendererFactory.class.hashCode();
    }
}
