/*
 * Transforms an image resource to a given width and height, and also acts as a cache key.
 */
package unnamed;

public interface ImageTransformer extends CacheKey{

    public ImageResource transform(RequestContext requestContext, ImageResource resource, int width, int height);
}
