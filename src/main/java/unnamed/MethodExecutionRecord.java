/*
 * Small tagged record in which tag, first, second and count mean different things for each kind.
 * The constructor used sets kind: 2 for a method-execution entry, 1 for a flow with its overflow
 * policy and bridge, and 0 for drag-sort list state. Only kind 2 has its own toString.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import android.util.SparseIntArray;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

public final class MethodExecutionRecord {
    public final int count;
    public final Object tag;
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                FormatOptions options = FormatOptions.SHORT;
                StringBuffer sb = new StringBuffer();
                String str = (String) this.tag;
                // 45 is the char code of '-', so the tag keeps only what follows its last dash;
                // "method-execution" becomes "execution", and the result reads execution(...) with
                // the member signature inside.
                int indexOf = str.lastIndexOf(45);
                if (indexOf != -1) {
                    str = str.substring(indexOf + 1);
                }
                // first must be a ReflectMemberSignature at runtime, or this cast throws.
                return sb.append(str).append("(").append(((ReflectMemberSignature) ((Describable) this.first)).buildString()).append(")").toString();
            default:
                return super.toString();
        }
    }

    public MethodExecutionRecord(int i, MemberInfo memberInfo, ValueSupplier valueSupplier) {
        this.kind = 2;
        this.tag = "method-execution";
        this.first = memberInfo;
        this.second = valueSupplier;
        this.count = i;
    }

    public MethodExecutionRecord(int i, Bridge bridge, BufferOverflow bufferOverflow, Flow flow) {
        this.kind = 1;
        this.tag = flow;
        this.count = i;
        this.first = bufferOverflow;
        this.second = bridge;
    }

    public MethodExecutionRecord(DragSortListView dragSortListView) {
        this.kind = 0;
        this.second = dragSortListView;
        // The SparseIntArray and the ArrayList both start with capacity 3, the same as count.
        this.tag = new SparseIntArray(3);
        this.first = new ArrayList(3);
        this.count = 3;
    }
}
