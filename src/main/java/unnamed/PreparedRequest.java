/*
 * Holds a request's size, source, target, two listeners and value, all fixed at construction, then
 * checks source and target with DialogFactory.validate.
 */
package unnamed;

public final class PreparedRequest extends StringValue {
    public final RequestTarget target;
    public final RequestListener listener;

    public final RequestListener fallback;

    public final int width;
    public final int height;

    public final RequestValue value;
    public final RequestSource source;

    public PreparedRequest(
            int width,
            int height,
            RequestSource source,
            RequestTarget target,
            RequestListener listener,
            RequestListener fallback,
            RequestValue value) {
        super(4, null, true);
        this.height = height;
        this.width = width;
        this.source = source;
        this.target = target;
        this.value = value;
        this.listener = listener;
        this.fallback = fallback;

        // Runs after every field is set; an exception thrown here aborts construction.
        DialogFactory.validate(source, target);

        new SplitCallback(source, target);
    }
}
