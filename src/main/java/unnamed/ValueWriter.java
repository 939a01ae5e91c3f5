/*
 * Writes a value to a ValueOutput target by kind: kind 0 casts the value to String and calls
 * writeString, and any other kind casts it to Boolean and calls writeBoolean.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriter implements ValueEncoder {
    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ValueEncoder
    public final void write(Object value, Object target) throws IOException {
        // A value of the wrong type for the kind fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) value;
                ValueOutput output = (ValueOutput) target;
                output.writeString(str);
                return;
            default:
                Boolean bool = (Boolean) value;
                ValueOutput output2 = (ValueOutput) target;
                output2.writeBoolean(bool);
                return;
        }
    }
}
