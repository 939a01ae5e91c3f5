/*
 * Holds a string value together with a width, a height and its own RequestHints built from the one
 * passed in.
 */
package unnamed;

public final class SizedConfig extends StringValue {
    public final RequestHints config;
    public final int height;
    public final int width;

    public SizedConfig(int width, int height, RequestHints config, String string) {
        super(0, string, false);
        this.width = width;
        this.height = height;
        this.config = new RequestHints(config);
    }
}
