/*
 * A binder-style interface (it extends IInterface) with seven notification methods. Each takes a
 * string and bundle or list payloads, plus a callback object. Progress and status take a
 * ProgressCallback, error takes a ModuleCompletedRetryCallback, and the rest take a
 * BundleCallback. Every call declares RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IFeedCallback extends IInterface {
    void notifyProgress(String str, Bundle bundle, ProgressCallback callback) throws RemoteException;

    void notifyCancelled(String str, Bundle bundle, Bundle bundle2, BundleCallback callback) throws RemoteException;

    void notifyComplete(String str, Bundle bundle, Bundle bundle2, BundleCallback callback) throws RemoteException;

    void notifyError(String str, Bundle bundle, Bundle bundle2, ModuleCompletedRetryCallback callback) throws RemoteException;

    void notifyListResult(String str, ArrayList arrayList, Bundle bundle, BundleCallback callback) throws RemoteException;

    void notifyResult(String str, Bundle bundle, Bundle bundle2, BundleCallback callback) throws RemoteException;

    void notifyStatus(String str, Bundle bundle, ProgressCallback callback) throws RemoteException;
}
