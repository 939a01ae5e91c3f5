/*
 * Single shared marker object whose text form is a fixed request-data name.
 */
package unnamed;

public final class NullRequestData {

    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
