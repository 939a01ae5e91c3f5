package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzge;

import java.util.List;

/**
 * Utility class for remote-related functionality.
 */
public abstract class RemoteUtils {

    /**
     * Logs the message and original exception, then returns a new {@link RemoteException}.
     *
     * @param message The error message.
     * @param originalException The original exception that caused this remote error.
     */
    public static RemoteException createRemoteException(String message, Throwable originalException) {
        // Only the log keeps the message and cause; the returned exception carries neither, and
        // the caller must throw it.
        zzbzr.zzh(message, originalException);
        return new RemoteException();
    }

    /**
     * Unwraps an IBinder from the given Parcel and returns it as an IObjectWrapper.
     * Recycles the Parcel after reading.
     */
    public static IObjectWrapper unwrapBinder(Parcel parcel) {
        // The parcel is recycled here, so the caller must not read from or recycle it again.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Logs the message through the logger of the provided zzge instance.
     */
    public static void logWarning(zzge logger, String message) {
        logger.zzaA().zzj().zza(message);
    }

    /**
     * Returns the element at resultCode, not at index; an out-of-range resultCode throws
     * IndexOutOfBoundsException.
     */
    public static Object getCallResult(zzbl config, int index, List results, int resultCode) {
        zzh.zzh(config.name(), index, results);
        return results.get(resultCode);
    }
}
