/*
 * Protobuf b subclass built on OptionsData's default instance, with no added behavior.
 */
package unnamed;

public final class OptionsMessageProvider extends com.google.protobuf.b {
    public OptionsMessageProvider() {
        super(OptionsData.getDefaultInstance());
    }
}
