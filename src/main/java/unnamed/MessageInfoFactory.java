/*
 * Supplies message info only for classes assignable to com.google.protobuf.c. isSupported tests
 * that. messageInfoFor repeats the check, gets an object from c.n for the class and calls its m
 * method with BUILD_MESSAGE_INFO.
 */
package unnamed;

public final class MessageInfoFactory implements ViewModelFactory {
    public static final MessageInfoFactory instance = new MessageInfoFactory();

    @Override // unnamed.ViewModelFactory
    public final boolean isSupported(Class cls) {
        return com.google.protobuf.c.class.isAssignableFrom(cls);
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModelBase messageInfoFor(Class cls) {
        // An unsupported class fails fast with IllegalArgumentException naming it, before any
        // reflective call.
        if (!com.google.protobuf.c.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            return (ViewModelBase) com.google.protobuf.c.n(cls.asSubclass(com.google.protobuf.c.class)).m(ProtoMethodType.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0 ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), e);
        }
    }
}
