package unnamed;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

public final class ParentAwareTreeMap extends ResourceBundleBase {

    public ParentAwareTreeMap(ParentContext context, String resourceKey, String resourceName, int resourceType,
                              ParentInfo parentInfo) {
        super(context, resourceKey, resourceName, resourceType, parentInfo);
        // The top 4 bits of resourceType carry a type tag and the low 28 bits carry the value,
        // e.g. 0x20000005 gives tag 2 and value 5.
        int tagShift = 28;
        int type = resourceType >>> tagShift;
        resourceType &= 0xFFFFFFF;
        // Initialize the index based on resource type
        ReusableBuffer _index;
        // Only tags 2, 4 and 5 build an index, and a low part of 0 selects a StringTable whatever
        // the tag. For the other two, tag 2 maps to TypedEntry mode 0, tag 4 to mode 2 and tag 5
        // to mode 1.
        if ((type == 2) || (type == 4) || (type == 5)) {
            if (resourceType == 0) {
                _index = new StringTable(context);
            } else if (type == 2) {
                _index = new TypedEntry(context, resourceType, 0);
            } else if (type == 4) {
                _index = new TypedEntry(context, resourceType, 2);
            } else if (type == 5) {
                _index = new TypedEntry(context, resourceType, 1);
            } else {
                _index = null;
            }
        } else {
            _index = null;
        }
        // index must be assigned before the scratch buffer is sized from index.count. That buffer
        // holds twice the count with a floor of 64, e.g. 40 entries give 80 and 10 entries give
        // 64.
        index = _index;
        // Initialize scratch buffer sized from the entry count
        scratch = new ReusableBuffer(1, Math.max(index.count * 2, 64), 3);
    }

    @Override
    public int getParentIndex() {
        StringTable table = (StringTable)index;
        // The parent link is stored as an ordinary entry under the key "%%Parent".
        int index = table.find("%%Parent");
        return table.resolveValue(index);
    }

    @Override
    public ResultHolder getEntryAt(int index, ResultHolder result, boolean[] isRoot) {
        StringTable table = (StringTable)this.index;
        String key = table.getString(index);
        // getString returns null for a position outside the table.
        if (key==null) {
            // Indicate the index is out of valid bounds
            throw new IndexOutOfBoundsException();
        }
        else {
            return loadResource(index, result, key, null, isRoot);
        }
    }

    @Override
    public ResultHolder getEntry(String key, HashMap resolvedDependencies, ResultHolder result, int[] linkValue, boolean[] isRoot) {
        int linkValue2 = ((StringTable)this.index).find(key);
        // linkValue is an optional out parameter. It receives the raw find result before the
        // absence check, so a negative value is written back too.
        if (linkValue!=null) {
            linkValue[0] = linkValue2;
        }
        if (linkValue2<0) {
            return null;
        }
        return loadResource(linkValue2, result, key, resolvedDependencies, isRoot);
    }

    /**
     * Builds a new TreeSet on every call, so callers may change it without touching the table.
     */
    @Override
    public Set handleKeySet() {
        // Create a TreeSet to maintain keys in sorted order
        Set result = new TreeSet();
        // Get the string table containing all keys
        StringTable table = (StringTable)index;
        // Add each string from the table to the result set
        for (int i=0; i<table.count; i++)
            result.add(table.getString(i));
        // Return the sorted collection of keys
        return result;
    }
}
