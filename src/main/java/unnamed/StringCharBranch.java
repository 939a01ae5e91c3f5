/*
 * At construction, kind 1 reads the count as an int at classId * 4 - intBase and starts 4 bytes
 * later; any other kind takes the count from the text char at classId and starts one char later.
 */
package unnamed;

public final class StringCharBranch extends ReusableBuffer {
    public final int kind;

    public StringCharBranch(ParentContext parentContext, int classId, int kind) {
        super(parentContext);
        this.kind = kind;
        if (kind != 1) {
            this.count = parentContext.text.charAt(classId);
            this.position = classId + 1;
        } else {
            int start = (classId << 2) - parentContext.intBase;
            this.count = parentContext.readInt(start);
            this.position = start + 4;
        }
    }

    @Override
    public final int readChar(int classId) {
        switch (kind) {
            case 0:
                // Kind 0 returns -1 outside [0, count) and otherwise ORs the text char with
                // 1610612736; every other kind reads through getByteAt.
                return (classId < 0 || classId >= count) ? -1 : ((ParentContext) storage).text.charAt(position + classId) | 1610612736;
            default:
                return getByteAt(classId);
        }
    }
}
