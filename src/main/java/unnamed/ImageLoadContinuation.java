/*
 * Keeps the state of a suspended ImageFetcher.fetch call: the resumed result, a label and fields
 * that hold its working values across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.graphics.Bitmap;

public final class ImageLoadContinuation extends ContinuationImpl {
    public Object result;
    public final ImageFetcher owner;
    public int label;
    public ImageFetcher loader;
    public ImageRequest request;
    public Bitmap bitmap;
    public ImageRequestParams listener;



    public DownloadListener target;

    public ImageLoadContinuation(ImageFetcher owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption; fetch is re-entered with null and 0,
        // taking its state from this object.
        this.label |= Integer.MIN_VALUE;
        return ImageFetcher.fetch(this.owner, null, 0, (ImageLoadContinuation) this);
    }
}
