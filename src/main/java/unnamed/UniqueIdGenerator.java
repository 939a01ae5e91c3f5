/*
 * Builds a 32-character upper-case hex id from the current time, a per-process counter, the
 * process id and a SHA-1 of the app name, and stores it in the static uniqueId. The field is
 * static, so each new instance replaces the id that toString returns for all instances.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    public static String uniqueId;
    public static final AtomicLong sequence = new AtomicLong(0);

    public UniqueIdGenerator(AppIdentity appContext) {
        String uniqueSha1 = "";
        // Ten bytes in big-endian order: 4 of seconds, 2 of milliseconds, 2 of counter and 2 of
        // process id.
        byte[] mac = new byte[10];
        long time = new Date().getTime();
        long timestamp = time / 1000;
        // For example, a time of 5250 gives timestamp 5 and millis 250.
        long millis = time % 1000;
        ByteBuffer intBuffer = ByteBuffer.allocate(4);
        // The seconds are cut to an int, and ByteBuffer writes big-endian by default, so
        // tempInt[0] is the high byte.
        intBuffer.putInt((int) timestamp);
        intBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) intBuffer).position(0);
        byte[] tempInt = intBuffer.array();
        mac[0] = tempInt[0];
        mac[1] = tempInt[1];
        mac[2] = tempInt[2];
        mac[3] = tempInt[3];
        byte[] tempShort = toShortBytes(millis);
        mac[4] = tempShort[0];
        mac[5] = tempShort[1];
        // The counter gives ids made in the same millisecond different bytes. Only its low 16 bits
        // are used, so it repeats every 65536 calls.
        byte[] serialByteArray = toShortBytes(sequence.incrementAndGet());
        mac[6] = serialByteArray[0];
        mac[7] = serialByteArray[1];
        byte[] processIdByteArray = toShortBytes((short) android.os.Process.myPid());
        mac[8] = processIdByteArray[0];
        mac[9] = processIdByteArray[1];
        byte[] appName = appContext.getAppName().getBytes();
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(appName);
            uniqueSha1 = BinaryUtils.toHexString(sha.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        String uniqueMac = BinaryUtils.toHexString(mac);
        // The three substrings together make the whole 20-character hex of the ten bytes; the
        // first 12 hex characters of the SHA-1 digest follow, giving 20 + 12 = 32.
        uniqueId = String.format(Locale.US, "%s%s%s%s", uniqueMac.substring(0, 12), uniqueMac.substring(12, 16), uniqueMac.subSequence(16, 20), uniqueSha1.substring(0, 12)).toUpperCase(Locale.US);
    }

    @Override
    public final String toString() {
        return uniqueId;
    }

    /**
     * Keeps the low 16 bits of value with the high byte first, so 250 gives 0x00, 0xFA.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer shortBuffer = ByteBuffer.allocate(2);
        shortBuffer.putShort((short) ((int) value));
        shortBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) shortBuffer).position(0);
        return shortBuffer.array();
    }
}
