/*
 * Specialises ImageRequestManager so each request builder it makes is a GlideImageRequest, and so
 * request options are always held as a ChainedRequestBuilder before reaching the base class.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideRequestManager extends ImageRequestManager {
    public GlideRequestManager(Glide glide, Listener listener, RequestTreeNode treeNode, Context context) {
        super(glide, listener, treeNode, context);
    }

    @Override
    public final void applyRequestOptions(RequestOptions2 requestOptions) {
        // Options already of that type pass through unchanged; others are copied into a new
        // ChainedRequestBuilder via apply.
        if (requestOptions instanceof ChainedRequestBuilder) {
            super.applyRequestOptions(requestOptions);
        } else {
            super.applyRequestOptions(new ChainedRequestBuilder().apply(requestOptions));
        }
    }

    @Override
    public final ImageRequestBuilder createBuilder(Class resourceClass) {
        return new GlideImageRequest(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final ImageRequestBuilder asDrawable() {
        // These overrides only narrow the base results to GlideImageRequest; a result of another
        // type would throw ClassCastException.
        return (GlideImageRequest) super.asDrawable();
    }

    @Override
    public final GlideImageRequest asBitmap() {
        return (GlideImageRequest) super.asBitmap();
    }

    @Override
    public final GlideImageRequest loadFile(File file) {
        return (GlideImageRequest) super.loadFile(file);
    }

    @Override
    public final GlideImageRequest loadResourceId(Integer resourceId) {
        return (GlideImageRequest) super.loadResourceId(resourceId);
    }

    @Override
    public final GlideImageRequest loadString(String path) {
        return (GlideImageRequest) super.loadString(path);
    }
}
