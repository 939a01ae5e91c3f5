/*
 * Delivers a load result as a fade transition: emit builds a FadeDrawable from the callback's
 * current drawable to the result image, then passes it to onSuccess for a download or onError for
 * an error. Other result types get no callback.
 */
package unnamed;

public final class TimedEmitter implements ResultTransition
{
    public final int durationMillis;
    public final IconProvider callback;
    public final LoadResult source;
    public final boolean retryEnabled;

    public TimedEmitter(IconProvider callback, LoadResult source, int durationMillis, boolean retryEnabled) {
        this.callback = callback;
        this.source = source;
        this.durationMillis = durationMillis;
        this.retryEnabled = retryEnabled;
        // Non-positive durations are rejected here: 0 or -100 throws, while 1 is accepted.
        if ((durationMillis > 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final void emit() {
        IconProvider callback = this.callback;
        LoadResult source = this.source;

        // The fade flag is false only for a cached download; errors and fresh downloads pass true.
        FadeDrawable result = new FadeDrawable(callback.getDrawable(), source.getImage(), source.getRequest().scale, durationMillis,
                !(source instanceof DownloadResult) || !((DownloadResult) source).cached, retryEnabled);

        if (source instanceof DownloadResult) {
            callback.onSuccess(result);
        }
        else if (source instanceof DownloadError) {
            callback.onError(result);
        }
    }
}
