/*
 * Orders byte arrays shorter first, and arrays of equal length by their first differing byte, so
 * {9} sorts before {0, 0}. Arguments that are not byte arrays throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object leftObject, Object rightObject) {
        byte[] left = (byte[]) leftObject;
        byte[] right = (byte[]) rightObject;
        if (left.length != right.length) {
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; i++) {
            byte leftByte = left[i];
            byte rightByte = right[i];
            if (leftByte != rightByte) {
                // Bytes are signed, so 0xFF (-1) sorts before 0x01.
                return leftByte - rightByte;
            }
        }
        return 0;
    }
}
