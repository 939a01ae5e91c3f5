/*
 * Static lookup table that turns each ProtoMethodKind constant into a small switch label from 1 to
 * 7, sized to the enum's current constant count.
 */
package unnamed;

public abstract class MessageTypeSwitchMap3 {
    // Maps ProtoMethodKind ordinals to switch case labels
    public static final int[] $SwitchMap$unnamed$ProtoMethodKind = new int[ProtoMethodKind.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent from the enum at run time is
        // skipped, and its slot, like any slot not set here, stays 0 and reaches a switch's
        // default branch.
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[ProtoMethodKind.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

    /**
     * The class is abstract and only holds static state, so this constructor is never reached
     * directly.
     */
    public MessageTypeSwitchMap3() {
        super();
    }
}
