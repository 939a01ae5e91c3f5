// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served on JitPack only, not on Maven Central): the
// image dialog's page view. It shows the image like a plain ImageView; pinch-to-zoom is not there.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
