/*
 * Builds a table from JsonToken ordinals to fixed case numbers, so a switch can branch on token
 * kind without depending on the enum's ordinal order.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public abstract class JsonTokenSwitchMap {
    /**
     * Maps each JsonToken ordinal to a case number from 1 to 6. Constants not listed stay 0.
     */
    public static final int[] $SwitchMap$unnamed$p62 = new int[JsonToken.values().length];

    static {
        // Each entry sits in its own try, so a constant absent from JsonToken at run time leaves
        // only that entry at 0 instead of failing the whole static initializer.
        try {
            $SwitchMap$unnamed$p62[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$p62[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$p62[JsonToken.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$p62[JsonToken.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$p62[JsonToken.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$p62[JsonToken.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
