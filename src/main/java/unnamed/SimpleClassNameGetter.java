/*
 * Getter that returns the receiver's runtime simple class name, registered with its owner class,
 * name and signature through ReflectiveGetter.
 */
package unnamed;

public final class SimpleClassNameGetter extends ReflectiveGetter {
    public SimpleClassNameGetter(Object receiver) {
        super(receiver, Preconditions3.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object get() {
        return this.receiver.getClass().getSimpleName();
    }
}
