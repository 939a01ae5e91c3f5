/*
 * Holds a requested width and height plus a new RequestHints built from the given hints, passing
 * 4, null and false to the superclass.
 */
package unnamed;

public final class RequestConfig extends StringValue
{
    public final int width;
    public final int height;
    public final RequestHints hints;

    public RequestConfig(int width, int height, RequestHints hints) {
        super(4, null, false);
        this.width = width;
        this.height = height;
        this.hints = new RequestHints(hints);
    }
}
