package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        byte[] left = (byte[]) obj;
        byte[] right = (byte[]) obj2;
        // Shorter arrays always sort first, whatever their content. Arrays of equal length compare
        // bytewise as signed values, so 0x80 (-128) sorts before 0x01.
        if (left.length != right.length) {
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; i++) {
            byte b = left[i];
            byte b2 = right[i];
            if (b != b2) {
                return b - b2;
            }
        }
        return 0;
    }
}
