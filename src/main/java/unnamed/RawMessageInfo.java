/*
 * Holds a protobuf message instance, an info string and an object array, and decodes flags from
 * the start of the info string. getSyntax reports PROTO2 when flag bit 0 is set and PROTO3
 * otherwise.
 */
package unnamed;

public final class RawMessageInfo implements ViewModelBase {
    public final String info;
    public final Object[] objects;
    public final MessageLite messageInfo;
    public final int flags;

    public RawMessageInfo(com.google.protobuf.c messageLite, String string, Object[] objectArray) {
        this.messageInfo = messageLite;
        this.info = string;
        this.objects = objectArray;
        // The info string must not be empty: charAt(0) throws otherwise.
        char c = string.charAt(0);
        if (c < '\ud800') {
            this.flags = c;
            return;
        }
        // Flags continue over following chars, 13 bits each, while a char is >= 0xD800
        int n = c & 0x1FFF;
        int n2 = 13;
        int n3 = 1;
        while ((c = string.charAt(n3++)) >= '\ud800') {
            n |= (c & 0x1FFF) << n2;
            n2 += 13;
        }
        this.flags = n | c << n2;
    }

    public final MessageLite getMessageInfo() {
        return this.messageInfo;
    }

    public final ProtoSyntax getSyntax() {
        ProtoSyntax protoSyntax;
        if ((this.flags & 1) == 1) {
            protoSyntax = ProtoSyntax.PROTO2;
            return protoSyntax;
        }
        protoSyntax = ProtoSyntax.PROTO3;
        return protoSyntax;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
