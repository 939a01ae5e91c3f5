/*
 * Looks up strings in a sorted table whose entries point either into a byte array or into text
 * held by a ParentContext. find binary-searches for a word and getString rebuilds the string at an
 * index, and both choose their path the same way, depending on whether chars or offsets holds the
 * entries.
 */
package unnamed;

/**
 * Sorted string table. Entries below {@code byteCount} (or non-negative int offsets)
 * point into the zero-terminated byte table, the rest into the zero-terminated text.
 */
public class StringTable extends ReusableBuffer
{



    /**
     * Returns the index of an entry equal to word, or -1 when none matches, which includes every
     * search of an empty table.
     */
    public final int find(CharSequence word)
    {
        ParentContext parentContext = (ParentContext) super.storage;

        int high = super.count;

        int low = 0;
        while (low < high)
        {
            // + binds tighter than >>>, so this is (low + high) shifted unsigned, which stays
            // correct even if the sum overflows.
            int mid = low + high >>> 1;

            int compare;
            // A non-null chars takes precedence over offsets; a char entry is at most 65535, and
            // values from byteCount upward address the text.
            if (chars != null)
            {
                char c = chars[mid];
                if (c < parentContext.byteCount)
                {
                    compare = ParentContext.compare(word, new ByteChunk(parentContext.bytes, c));
                }
                else
                {
                    compare = ParentContext.compare(word, new ByteChunk(parentContext.textSource, c - parentContext.byteCount));
                }

            }
            else
            {
                int c = offsets[mid];
                if (c >= 0)
                {
                    compare = ParentContext.compare(word, new ByteChunk(parentContext.bytes, c));
                }
                else
                {
                    // Masking clears the sign bit that marks a text entry, so 0x80000005 becomes
                    // text offset 5.
                    compare = ParentContext.compare(word, new ByteChunk(parentContext.textSource, c & 0x7fffffff));
                }
            }

            // A negative result means word sorts before this entry, so the search is valid only if
            // entries are kept in ParentContext.compare order.
            if (compare < 0)
            {
                high = mid;
            }
            else if (compare > 0)
            {
                low = mid + 1;
            }
            else
            {
                return mid;
            }
        }
        return -1;
    }


    public final String getString(int i)
    {
        // Indexes outside 0 to count - 1 yield null rather than throwing.
        if (i < 0 || super.count <= i)
            return null;
        ParentContext parentContext = (ParentContext) super.storage;

        int start;
        if (chars != null)
        {
            int index = chars[i];
            if (index < parentContext.byteCount)
            {
                StringBuilder sb = new StringBuilder();

                // The post-increment steps past the byte before the body runs, so index - 1 is the
                // byte just tested.
                while ((char) parentContext.bytes[index++] != '\0')
                {
                    sb.append((char) parentContext.bytes[index - 1]);
                }
                return sb.toString();
            }
            // With byteCount 100, for example, entry 130 starts at text position 30.
            start = index - parentContext.byteCount;
            String text = parentContext.text;
            int end = start;
            // Scans to the zero terminator, which the substring then excludes.
            while (text.charAt(end) != '\0')
            {
                end++;
            }
            return text.substring(start, end);
        }
        else
        {
            int index = offsets[i];
            if (index >= 0)
            {
                StringBuilder sb = new StringBuilder();

                while (true)
                {
                    char b = (char) parentContext.bytes[index++];
                    if (b == '\0') break;
                    sb.append(b);
                }

                return sb.toString();
            }
            start = index & 0x7fffffff;


            String text = parentContext.text;
            int end = start;
            while (text.charAt(end) != '\0')
            {
                end++;
            }
            return text.substring(start, end);


        }

    }

    public StringTable(ParentContext parentContext)
    {
        super(parentContext);
    }

    /**
     * Both methods check chars first, so offsets is read only when chars is null.
     */
    public int[]            offsets;
    public char[]           chars;

}
