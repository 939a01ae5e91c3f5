/*
 * Holds one Context2 reference, fixed at construction and exposed as a public field.
 */
package unnamed;

public final class ContextHolder {
    public final Context2 context;

    public ContextHolder(Context2 context) {
        this.context = context;
    }
}
