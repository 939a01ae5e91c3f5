/*
 * Single-instance holder for one process-wide RegistryListener, which is read and replaced
 * atomically.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public enum GlobalListenerRegistry implements ListenerHolder {
    INSTANCE("INSTANCE", 0);
    
    /**
     * Static, so every caller shares one listener; it is null until setListener runs, and
     * setListener(null) clears it.
     */
    private static final AtomicReference<RegistryListener>listener=new AtomicReference<RegistryListener>(null);
    
    GlobalListenerRegistry(String name, int ordinal) {}
    
 @Nullable
    public final RegistryListener getListener(){
        return listener.get();
    }
    
    
    public final void setListener(RegistryListener listener1){
        listener.set(listener1);
    }
    
    
}
