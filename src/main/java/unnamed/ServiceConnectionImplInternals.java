/*
 * Connects one of three binder roles chosen by type, with target cast to that role's client class
 * on every callback. Role 0 only logs and posts the work to the manager's handler. Roles 1 and 2
 * turn the binder into a local interface or a Parcel proxy, store it on the client and mark it
 * connected. They then report a result code through the client's callback, send the app's package
 * name to the service, and link the binder's death to the client's recipient. A role and target
 * that do not match fail with ClassCastException on the first callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


/**
 * Library roles split off ServiceConnectionImpl (binder connections of an in-app update/review service
 * manager and of an audio engine SDK): 0 is RemoteServiceManager, 1 is KaraokeFeatureClient, 2 is
 * AudioEngineClient. Kept out of the build; the app role stays in ServiceConnectionImpl.
 */
public final class ServiceConnectionImplInternals implements ServiceConnection {
    /**
     * Selects the branch in both callbacks; any value other than 0, 1 or 2 falls through both
     * switches and does nothing.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        KaraokeFeature karaokeFeature = null;
        AudioEngine audioEngine = null;
        switch (this.type) {
            case 0:
                RemoteServiceManager manager = (RemoteServiceManager) this.target;
                manager.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Role 0 does no binder work here: the runnable gets this connection and the
                // binder, and runs later on the manager's handler thread instead of inside the
                // connection callback.
                ServiceBinderRunnable binderRunnable = new ServiceBinderRunnable(this, iBinder);
                manager.getHandler().post(binderRunnable);
                return;
            case 1:
                KaraokeFeatureClient karaokeClient = (KaraokeFeatureClient) this.target;
                if (iBinder == null) {
                    karaokeFeature = null;
                } else {
                    // queryLocalInterface returns an object only when the service object is in
                    // this process; otherwise a proxy is built around the binder so calls become
                    // Parcel transactions.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof KaraokeFeature)) {
                        karaokeFeature = new KaraokeFeatureProxy(iBinder);
                    } else {
                        karaokeFeature = (KaraokeFeature) queryLocalInterface;
                    }
                }
                karaokeClient.feature = karaokeFeature;
                // A null binder leaves feature null and connected unchanged, so no result code is
                // reported and nothing is linked.
                if (karaokeFeature != null) {
                    karaokeClient.connected = true;
                    AudioCallback karaokeCallback = karaokeClient.callback;
                    // The connected code is reported before the package name is sent, so a failing
                    // transaction still leaves the client connected and notified.
                    karaokeCallback.onResult(1000);
                    String packageName = karaokeClient.context.getPackageName();
                    try {
                        KaraokeFeature connectedFeature = karaokeClient.feature;
                        if (connectedFeature != null && karaokeClient.connected) {
                            KaraokeFeatureProxy karaokeProxy = (KaraokeFeatureProxy) connectedFeature;
                            Parcel obtain = Parcel.obtain();
                            Parcel obtain2 = Parcel.obtain();
                            try {
                                // The interface token must be written first so the receiving stub
                                // accepts the parcel; readException rethrows an error the service
                                // wrote into the reply.
                                obtain.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                                obtain.writeString(packageName);
                                karaokeProxy.remote.transact(5, obtain, obtain2, 0);
                                obtain2.readException();
                            } finally {
                                // Both parcels are recycled whether or not transact or
                                // readException throws.
                                obtain2.recycle();
                                obtain.recycle();
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is only logged; the binder is still stored and linked
                        // below.
                        GeneralUtils.formatMessage("isFeatureSupported,RemoteException ex : {}", new String[]{e.getMessage()});
                    }
                    karaokeClient.binder = iBinder;
                    if (iBinder != null) {
                        try {
                            // The death recipient is registered on the binder; if registration
                            // throws, the callback gets 1002 while connected stays true.
                            iBinder.linkToDeath(karaokeClient.deathRecipient, 0);
                        } catch (RemoteException e) {
                            karaokeCallback.onResult(1002);
                        }
                    }
                }
                return;
            case 2:
                AudioEngineClient engineClient = (AudioEngineClient) this.target;
                if (iBinder == null) {
                    audioEngine = null;
                } else {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof AudioEngine)) {
                        audioEngine = new AudioEngineProxy(iBinder);
                    } else {
                        audioEngine = (AudioEngine) queryLocalInterface2;
                    }
                }
                engineClient.engine = audioEngine;
                if (audioEngine != null) {
                    // Same sequence as role 1, but the connected code is 0 and the package name
                    // goes through the proxy's initialize method.
                    engineClient.connected = true;
                    AudioCallback engineCallback = engineClient.callback;
                    engineCallback.onResult(0);
                    String packageName2 = engineClient.context.getPackageName();
                    try {
                        AudioEngine connectedEngine = engineClient.engine;
                        if (connectedEngine != null && engineClient.connected) {
                            ((AudioEngineProxy) connectedEngine).initialize(packageName2);
                        }
                    } catch (RemoteException e) {
                        GeneralUtils.formatMessage("isFeatureSupported,RemoteException ex : {}", new String[]{e.getMessage()});
                    }
                    engineClient.binder = iBinder;
                    if (iBinder != null) {
                        try {
                            iBinder.linkToDeath(engineClient.deathRecipient, 0);
                        } catch (RemoteException e) {
                            // Registration failure here is reported as code 5.
                            engineCallback.onResult(5);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                RemoteServiceManager manager = (RemoteServiceManager) this.target;
                manager.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                ServiceConnectionRunnable connectionRunnable = new ServiceConnectionRunnable(this, 1);
                manager.getHandler().post(connectionRunnable);
                return;
            case 1:
                KaraokeFeatureClient karaokeClient = (KaraokeFeatureClient) this.target;
                // Role 1 clears only connected and keeps its feature reference; the callback is
                // checked for null before the 1001 report.
                karaokeClient.connected = false;
                AudioCallback callback = karaokeClient.callback;
                if (callback != null) {
                    callback.onResult(1001);
                    return;
                }
                return;
            case 2:
                AudioEngineClient engineClient = (AudioEngineClient) this.target;
                // Role 2 also drops the engine reference before reporting code 4.
                engineClient.engine = null;
                engineClient.connected = false;
                engineClient.callback.onResult(4);
                return;
        }
    }

    /**
     * i picks the role; obj must be the client class that role casts to.
     */
    public ServiceConnectionImplInternals(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Role 0 with a RemoteServiceManager target.
     */
    public ServiceConnectionImplInternals(RemoteServiceManager obj) {
        this.type = 0;
        this.target = obj;
    }
}
