/*
 * Keeps one ConnectivityReceiver registered for the filter while the object is active or has
 * listeners, and unregisters it once neither holds. enable() and setActive() change the flag under
 * the object lock and then reconcile. enable() uses syncSecondaryRegistration, which builds the
 * receiver with kind 2. setActive() uses syncRegistration, which uses kind 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;

public abstract class DynamicReceiver {
    
    /**
     * Volatile, so a read sees the latest write. Together with listeners it decides whether a
     * receiver should be registered.
     */
    public volatile boolean active = false;
    public final Context context;
    public final IntentFilter filter;
    public final InstanceCreator logger;
    /**
     * Holds the receiver this object registered, or null. Both register paths check it first, so a
     * second receiver is not added.
     */
    public ConnectivityReceiver receiver = null;
    public final HashSet listeners = new HashSet();
    
    public DynamicReceiver(PlayCoreLogger playCoreLogger, IntentFilter intentFilter, Context context) {
        this.logger = playCoreLogger;
        this.filter = intentFilter;
        // Falls back to the given context when it has no application context.
        Context context2 = context.getApplicationContext();
        this.context = context2 != null ? context2 : context;
    }

    public DynamicReceiver(FormattedMessage formattedMessage, IntentFilter intentFilter, Context context) {
        this.logger = formattedMessage;
        this.filter = intentFilter;
        Context context2 = context.getApplicationContext();
        this.context = context2 != null ? context2 : context;
    }

    public final void syncRegistration() {
        // The null check means a receiver that is already registered is kept as it is.
        if ((active || !listeners.isEmpty() ) && receiver == null) {
            final ConnectivityReceiver receiver = new ConnectivityReceiver( 1, this );
            this.receiver = receiver;
            // On API 33 and later, registration goes through ReceiverCompat. Older releases use
            // the plain Context call.
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.registerReceiver( context, receiver, filter );
            } else {
               context.registerReceiver(receiver, filter);
            }
        }
        // Runs after the register step, so an inactive object with no listeners ends with its
        // receiver unregistered and the field cleared.
        if ( !active && listeners.isEmpty() ) {
            ConnectivityReceiver connectivityReceiver = this.receiver;
            if (connectivityReceiver != null) {
               context.unregisterReceiver(connectivityReceiver);
               this.receiver = null;
            }
        }
    }

    public final synchronized void enable() {
        active = true;
        syncSecondaryRegistration();
    }

    public final synchronized void setActive(boolean z) {
        active = z;
        syncRegistration();
    }

    public final synchronized void notifyListeners() {
        HashSet hashSet = new HashSet(this.listeners);
        Iterator iterator = hashSet.iterator();
        if (iterator.hasNext()) {
            
            if (iterator.next() != null) throw new ClassCastException();
            
            throw null;
        }
    }

    public final void syncSecondaryRegistration() {
        if ((active || !listeners.isEmpty() ) && receiver == null) {
            // Same steps as syncRegistration, except the new receiver is built with kind 2.
            final ConnectivityReceiver receiver = new ConnectivityReceiver( 2, this );
            this.receiver = receiver;
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.registerReceiver( context, receiver, filter );
            } else {
               context.registerReceiver(receiver, filter);
            }
        }
        if ( !active && listeners.isEmpty() ) {
            ConnectivityReceiver connectivityReceiver = this.receiver;
            if (connectivityReceiver != null) {
               context.unregisterReceiver(connectivityReceiver);
               this.receiver = null;
            }
        }
    }

    public abstract void onEventReceived(Intent intent);

    public abstract void onReceive(Context context, Intent intent);
}
