/*
 * Immutable bundle of an Android Context, two display strings, a type, an id and an
 * EmailAuthCallback, each set once in the constructor.
 */
package unnamed;

import android.content.Context;

public final class LaunchParams extends AbstractLifecycleStub {

    public final Context context;

    public final String label;

    public final String summary;

    public final EmailAuthCallback callback;

    public final String type;

    public final String id;

    /**
     * The callback comes last in the argument list even though the field order puts it before type
     * and id.
     */
    public LaunchParams(Context context, String label, String summary, String type, String id, EmailAuthCallback callback) {
        this.context = context;
        this.label = label;
        this.summary = summary;
        this.callback = callback;
        this.type = type;
        this.id = id;
    }
}
