/*
 * Provides one process-wide extension registry, built lazily on first request. getInstance uses
 * double-checked locking on a volatile field. It tries a static getEmptyRegistry method on the
 * class held in GeneratedRegistryHolder.registryClass and otherwise uses the shared empty
 * registry.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY = new ExtensionRegistryLite();
    public final Map extensions;
    /**
     * volatile makes the fully built registry visible to threads that read it outside the lock.
     */
    public static volatile ExtensionRegistryLite globalInstance;

    public ExtensionRegistryLite() {
        this.extensions = Collections.emptyMap();
    }

    public static ExtensionRegistryLite getInstance() {
        ExtensionRegistryLite result = globalInstance;
        if (result == null) {
            synchronized (ExtensionRegistryLite.class) {
                // Reading again inside the lock stops two threads that both saw null from each
                // building a registry.
                result = globalInstance;
                if (result == null) {
                    Class<?> extensionRegistryClass = GeneratedRegistryHolder.registryClass;
                    ExtensionRegistryLite extensionRegistry = null;
                    if (extensionRegistryClass != null) {
                        try {
                            extensionRegistry = (ExtensionRegistryLite)
                                    extensionRegistryClass
                                            .getDeclaredMethod("getEmptyRegistry")
                                            .invoke(null);
                        } catch (Exception e) {
                            // falls back to the empty registry below
                        }
                    }

                    // A missing class, any reflection failure and a null return all end here, so
                    // getInstance never returns null.
                    if (extensionRegistry == null) {
                        extensionRegistry = EMPTY_REGISTRY;
                    }
                    result = extensionRegistry;
                    globalInstance = result;
                }
            }
        }
        return result;
    }
}
