/*
 * An Activity that holds recording state (config, session, recognizer, recording flag) and a
 * handler created with the main looper, plus helpers to stop recording and to build a device
 * identifier. stopRecording tears things down in order: it cancels and drops the session, stops
 * the shared RecordManager's worker and clears its buffers, stops the AudioRecord if it is
 * recording, releases the manager and clears its listener, and finally resets recording.
 * createDeviceId prefers the hardware address from getHardwareAddress. Otherwise it MD5-hashes a
 * string built from the telephony device id, the current time, config.seed and a random number.
 */
package com.lorvovex.rec.sdk;

import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Enumeration;

import unnamed.RecognitionHandler;
import unnamed.RecordManager;
import unnamed.RecordSession;
import unnamed.Recognizer;
import unnamed.SdkConfig;

public class LorvoVexClient extends Activity {
    public SdkConfig config = null;
    public RecordSession session = null;
    public Recognizer recognizer = null;
    public boolean recording = false;
    public final RecognitionHandler handler = new RecognitionHandler(this, Looper.getMainLooper());

    // Hardware address of the first non-loopback interface address, or null.
    public static String getHardwareAddress() {
        // Only the first non-loopback address is tried. Whatever its lookup gives (an address,
        // null or an exception) is returned at once, so later interfaces are never examined, even
        // when that first one has no hardware address.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            while(interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                while(addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if(!address.isLoopbackAddress()) {
                        // failures while reading the hardware address give null silently
                        try {
                            byte[] hardwareAddress = NetworkInterface.getByInetAddress(address).getHardwareAddress();
                            if (hardwareAddress == null) {
                                return null;
                            }

                            StringBuffer sb = new StringBuffer();

                            // Each byte is masked with 255 to drop sign extension, padded to two
                            // hex digits and joined with colons; for example, bytes 0x0A and 0xFF
                            // give "0a:ff", which becomes "0A:FF" after uppercasing.
                            for(int i = 0; i < hardwareAddress.length; ++i) {
                                if(i != 0) {
                                    sb.append(':');
                                }

                                String hexByte = Integer.toHexString(hardwareAddress[i] & 255);
                                sb.append(hexByte.length() == 1 ? 0 + hexByte : hexByte);
                            }

                            return sb.toString().toUpperCase();
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void stopRecording() {
        try {
            // cancelled is set before the reference is dropped, so the flag lands on the same
            // object that any other holder still points to.
            if(this.session != null) {
                this.session.cancelled = true;
                this.session = null;
            }

            RecordManager manager = RecordManager.instance;
            // The inner catch means recording is still reset when manager cleanup throws.
            try {
                // The worker is stopped through its running flag and detached before its buffers
                // are cleared.
                if (manager.worker != null) {
                    manager.worker.running = false;
                    manager.worker = null;
                    manager.buffers.clear();
                }

                // stop() is called only while the recorder reports RECORDSTATE_RECORDING, because
                // AudioRecord.stop throws IllegalStateException on a recorder that was not
                // initialized.
                if (manager.audioRecord != null && manager.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    manager.audioRecord.stop();
                }

                manager.release();
                manager.listener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.recording = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when there is no context. Returns the uppercase colon-separated hardware address
     * when getHardwareAddress() finds one, unhashed. Otherwise returns 32 lowercase hex digits of
     * an MD5 hash.
     */
    public final String createDeviceId() {
        String source = "";

        try {
            if(this.config.context == null) {
                return "";
            }

            // The telephony manager is looked up before the hardware address check but is used
            // only when no address is found. If getDeviceId throws (for example, a
            // SecurityException without phone-state permission), the catch below builds the source
            // without a device id.
            TelephonyManager telephonyManager = (TelephonyManager)this.config.context.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            String macAddress = getHardwareAddress();
            if(macAddress != null) {
                return macAddress;
            }

            String deviceId = telephonyManager.getDeviceId();
            if(deviceId == null) {
                deviceId = "";
            }

            // The time and random parts make this hash differ on each call, so the id is stable
            // across calls only when a hardware address is found.
            source += deviceId + System.currentTimeMillis() + this.config.seed + Math.random();
        } catch (Exception e) {
            source += System.currentTimeMillis() + this.config.seed + Math.random();
        }

        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(source.getBytes());
            byte[] digest = messagedigest.digest();
            StringBuilder sb = new StringBuilder(digest.length * 2);

            // Each byte is masked to 0..255 and padded to two digits: 5 becomes "05" and 171
            // becomes "ab". The 16 MD5 bytes give 32 characters.
            for(int i = 0; i < digest.length; ++i) {
                int value = digest[i] & 255;
                if(value < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(value));
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
