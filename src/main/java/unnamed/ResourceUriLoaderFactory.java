/*
 * Turns an integer resource id into an android.resource URI built from its package, type and entry
 * names, and delegates loading to the wrapped URI loader factory.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public final class ResourceUriLoaderFactory implements ModelLoaderFactory {
    public final Resources resources;
    public final ModelLoaderFactory uriLoader;

    public ResourceUriLoaderFactory(Resources resources, ModelLoaderFactory uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public final LoadData decode(Object object, int width, int height, DecodeOptions decodeOptions) {
        Integer resourceId = (Integer) object;
        Resources resources = this.resources;
        LoadData loadData = null;
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(resourceId) + "/"
                    + resources.getResourceTypeName(resourceId) + "/" + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            Log.isLoggable("ResourceLoader", 5);
            uri = null;
        }
        // An id unknown to the Resources yields null instead of a LoadData.
        return uri != null ? uriLoader.decode(uri, width, height, decodeOptions) : loadData;
    }

    @Override
    public final boolean handles(Object object) {
        // Accepts every model, while decode casts it to Integer.
        return true;
    }
}
