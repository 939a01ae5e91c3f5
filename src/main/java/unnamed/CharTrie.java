/*
 * Reads a char-valued trie from a stream: two header ints are checked, then two lengths are read,
 * then the index and data chars go into one array. That array also becomes the subclass's data
 * array. The constructor works only when the object is a CharTrieImpl, because it casts this to
 * fill that class's dataArray and defaultValue. lookupIndex maps a char to a position in the
 * array.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class CharTrie {

    public final int options;
    public final LookupTable lookup;
    public final boolean flag;
    public final int indexLength;
    public final int dataLength;
    public char[] index;

    public CharTrie(DataInputStream dataInputStream) throws IOException {
        this.lookup = CharTrieDefaults.defaultLookup;

        DataInputStream dis = new DataInputStream(dataInputStream);
        int header = dis.readInt();
        boolean authenticated;

        int representation;
        this.options = representation = dis.readInt();

        authenticated = false;
        // The header is accepted only when the first int matches HEADER_SIGNATURE and the options
        // int has 5 in bits 0 to 3 and 2 in bits 4 to 7. Anything else throws.
        if (header == HEADER_SIGNATURE && (representation & 0xF) == 5 && (representation >> 4 & 0xF) == 2) {
            authenticated = true;
        }

        if(!authenticated)
            throw new IllegalArgumentException("ICU data file error: Trie header authentication failed, please check if you have the most updated ICU data file");

        this.flag = ((representation & HEADER_OPTIONS_LATIN1_IS_LINEAR_MASK) != 0);
        this.indexLength = dis.readInt();
        this.dataLength = dis.readInt();

        // Index and data arrays of the char-based subclass follow the header
        CharTrieImpl trie = (CharTrieImpl) this;
        // DataInputStream does not read ahead, so this second wrapper continues exactly after the
        // four header ints.
        DataInputStream dis2 = new DataInputStream(dataInputStream);
        int totalData = this.dataLength + this.indexLength;
        this.index = new char[totalData];
        for  (int i = 0; i < totalData; i++)
            this.index[i] = (char) (dis2.readChar() & 0xFFFF);

        trie.dataArray = this.index;
        // The default value is the first char after the index part, at position indexLength.
        trie.defaultValue = trie.dataArray[this.indexLength];
    }

    @Override
    public boolean equals(Object object) {
        boolean success = true;
        if (object == this)
            return true;

        if (!(object instanceof CharTrie))
            return false;

        CharTrie obj = (CharTrie)object;
        if (this.flag != obj.flag || this.options != obj.options || this.dataLength != obj.dataLength ||
                !Arrays.equals(this.index, obj.index))
            success = false;

        return success;
    }

    private static final int HEADER_SIGNATURE = 0x54726965;
    private static final int HEADER_OPTIONS_LATIN1_IS_LINEAR_MASK = 512;

    public final int lookupIndex(char ch, int offset) {
        // The high bits of ch pick an index entry, which is scaled by four and offset by the low
        // five bits. For ch 65 the result is index[offset + 2] * 4 + 1.
        return (this.index[offset + (ch >> 5)] << 2) + (ch & 31);
    }
}
