/*
 * Four fixed StateEvent markers with no state of their own, told apart only by object identity.
 */
package unnamed;

public final class ResultKind extends StateEvent {
    public static final ResultKind FIRST;
    public static final ResultKind SECOND;
    public static final ResultKind THIRD;
    public static final ResultKind FOURTH;

    static {
        // Built eagerly in class initialization, so each constant is a single shared instance and
        // callers can compare with ==.
        FIRST = new ResultKind();
        SECOND = new ResultKind();
        THIRD = new ResultKind();
        FOURTH = new ResultKind();
    }

    public ResultKind() {
    }
}
