/*
 * Builds a dependency container from component descriptors and registrars, then answers lookups by
 * interface key. The constructor gathers descriptors: two built-in ones for the event queue and
 * for the container itself, the caller's non-null ones, and those that each registrar yields.
 * Under the instance lock it wraps each descriptor in a lazy provider, maps each interface key to
 * one provider or to a set provider, and checks dependencies. Callbacks gathered for keys that
 * already had a provider run after the lock is released. Then eager components may be created and
 * queued events published. Lookups read the same three maps under the same lock.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.components.MissingDependencyException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentRuntime implements ComponentContainer, ComponentAccessor {
    /**
     * Shared fallback that getLazySetProvider returns for any key with no registered set provider.
     */
    public static final EmptyProvider EMPTY_PROVIDER = new EmptyProvider(0);
    /**
     * One entry per descriptor, mapped to its lazy provider; its keys drive dependency validation
     * and eager initialization.
     */
    public final HashMap componentProviders;
    /**
     * Interface key to the single provider that serves it, or to an unset LazySupplier placed
     * there for an optional dependency nobody provides.
     */
    public final HashMap interfaceProviders;
    /**
     * Interface key to a SetProvider, holding either the contributing providers or an empty set
     * for a set dependency nobody provides.
     */
    public final HashMap lazySetProviders;
    public final PendingQueue pendingQueue;
    public final ComponentRegistrarProvider componentProcessor;
    /**
     * When it holds a value at the end of the constructor, that value decides whether components
     * with id 2 are created eagerly.
     */
    public final AtomicReference<Boolean> eagerInitFlag;

    public ComponentRuntime(Executor executor, List registrarProviders
            , List componentDescriptors, ComponentRegistrarProvider componentProcessor) {
        this.componentProviders = new HashMap<>();
        this.interfaceProviders = new HashMap<>();
        this.lazySetProviders = new HashMap<>();
        this.eagerInitFlag = new AtomicReference<>();
        this.pendingQueue = new PendingQueue(executor);
        this.componentProcessor = componentProcessor;
        ArrayList<ComponentDescriptor> allComponents = new ArrayList<>();
        // The event queue is itself registered as a component, so other components can depend on
        // it through any of these three interfaces.
        allComponents.add(ComponentDescriptor.create(this.pendingQueue, PendingQueue.class, Subscriber2.class, Publisher.class));
        allComponents.add(ComponentDescriptor.create(this, ComponentAccessor.class));
        Iterator descriptorIterator = componentDescriptors.iterator();
        while(descriptorIterator.hasNext()) {
            ComponentDescriptor descriptor = (ComponentDescriptor)descriptorIterator.next();
            if (descriptor != null) {
                allComponents.add(descriptor);
            }
        }
        // Providers are copied so that removing handled registrars from the copy never touches the
        // caller's list.
        ArrayList copy = new ArrayList<>();
        Iterator registrarIterator = registrarProviders.iterator();
        while(registrarIterator.hasNext()) {
            copy.add(registrarIterator.next());
        }
        ArrayList<Runnable> componentProvidersCopy = new ArrayList<>();
        synchronized(this) {
            Iterator iter = copy.iterator();

            while(iter.hasNext()) {
                Provider provider = (Provider) iter.next();

                try {
                    ComponentRegistrar registrar = (ComponentRegistrar) provider.get();
                    // A registrar that yields null is neither expanded nor removed from the copy.
                    if (registrar != null) {
                        allComponents.addAll(componentProcessor.getComponents(registrar));
                        iter.remove();
                    }
                } catch (InvalidRegistrarException e) {
                    iter.remove();
                }
            }

            if (this.componentProviders.isEmpty()) {
                ImageLoader2.sort(allComponents);
            } else {
                ArrayList componentList = new ArrayList<>(this.componentProviders.keySet());
                componentList.addAll(allComponents);
                ImageLoader2.sort(componentList);
            }

            Iterator componentIterator = allComponents.iterator();

            while(componentIterator.hasNext()) {
                ComponentDescriptor componentDescriptor = (ComponentDescriptor)componentIterator.next();
                // Each descriptor gets its own lazy wrapper, so its instance is built on first
                // get, not here.
                this.componentProviders.put(componentDescriptor, new LazyProvider(new ServiceProvider(1, this, componentDescriptor)));
            }

            // Interface and set providers must be registered before validateDependencies runs;
            // otherwise every required dependency would look missing and throw.
            componentProvidersCopy.addAll(this.collectInterfaceCallbacks(allComponents));
            componentProvidersCopy.addAll(this.collectSetCallbacks());
            this.validateDependencies();
        }

        // These callbacks run only after the lock is released, so any lookup they make cannot run
        // while the maps are still being filled.
        Iterator iterator = componentProvidersCopy.iterator();
        while(iterator.hasNext()) {
            Runnable runnable = (Runnable)iterator.next();
            runnable.run();
        }

        Boolean value = this.eagerInitFlag.get();
        if (value != null) {
            this.initializeEagerComponents(this.componentProviders, value);
        }

    }

    @Override
    public final synchronized Provider getProviderForInterface(InterfaceKey interfaceKey) {
        if (interfaceKey == null) {
            throw new NullPointerException("Null interface requested.");
        } else {
            return (Provider) interfaceProviders.get(interfaceKey);
        }
    }

    @Override
    public final Object getComponentByInterface(InterfaceKey interfaceKey) {
        Provider provider = this.getProviderForInterface(interfaceKey);
        // Returns null rather than throwing when no provider is registered for the key.
        return provider == null ? null : provider.get();
    }

    @Override
    public final DeferredProvider getDeferredProvider(InterfaceKey key) {
        Provider interfaceProvider = this.getProviderForInterface(key);

        LazySupplier deferred;
        if (interfaceProvider == null) {
            deferred = new LazySupplier(LazySupplier.CONSTRUCT_FACTORY, LazySupplier.UNSET);
        } else if (interfaceProvider instanceof LazySupplier) {
            deferred = (LazySupplier) interfaceProvider;
        } else {
            deferred = new LazySupplier(null, interfaceProvider);
        }
        return deferred;
    }

    /**
     * Creates components by their id. Id 1 is always created and id 2 only when isEager is true;
     * any other id is skipped. For example, with isEager false only id-1 components are built.
     */
    public final void initializeEagerComponents(Map components, boolean isEager) {
        Iterator entryIterator = components.entrySet().iterator();
        while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            ComponentDescriptor component = (ComponentDescriptor) entry.getKey();
            Provider provider = (Provider) entry.getValue();
            int componentType = component.id;
            boolean isAlways = componentType == 1;
            if (!isAlways) {
                boolean condition = componentType == 2;
                if (!condition || !isEager) {
                    continue;
                }
            }
            provider.get();
        }
        PendingQueue pendingQueue = this.pendingQueue;
        Collection pendingEvents = null;
        // The queued events are taken and the field cleared while holding the queue's lock. They
        // are then published after the lock is released, so publishing never happens while that
        // lock is held.
        synchronized(pendingQueue) {
            if (pendingQueue.queue != null) {
                pendingEvents = pendingQueue.queue;
                pendingQueue.queue = null;
            }

        }
        if (pendingEvents != null) {
            Iterator eventIterator = pendingEvents.iterator();

            while (eventIterator.hasNext()) {
                Object obj = eventIterator.next();
                pendingQueue.publish(obj);
            }
        }
    }

    /**
     * Walks every dependency of every component. Set dependencies with no set provider get an
     * empty SetProvider, and a missing kind-1 dependency throws MissingDependencyException. Any
     * other kind left without a provider gets an unset LazySupplier in interfaceProviders.
     */
    public final void validateDependencies() {

        Iterator componentIterator = componentProviders.keySet().iterator();

        while(componentIterator.hasNext()) {
            ComponentDescriptor component = (ComponentDescriptor)componentIterator.next();
            Iterator<Dependency> iter = component.dependencies.iterator();

            while(iter.hasNext()) {
                Dependency dependency = (Dependency)iter.next();
                int dependencyType = dependency.kind;
                boolean condition = dependencyType == 2;
                InterfaceKey key = dependency.key;
                HashMap hashMap;
                // A kind-2 dependency whose key has no SetProvider yet gets an empty one and needs
                // no further checks.
                if (condition) {
                    hashMap = this.lazySetProviders;
                    if (!hashMap.containsKey(key)) {
                        Set value = (Set) Collections.emptySet();
                        hashMap.put(key, new SetProvider(value));
                        continue;
                    }
                }
                // Any dependency whose key already has an interface provider is satisfied.
                if (this.interfaceProviders.containsKey(key)) {
                    continue;
                }
                dependencyType = dependency.kind;
                condition = dependencyType == 1;
                if(condition) {
                    throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", component, key));
                }
                condition = dependencyType == 2;
                // Kind 2 never gets a LazySupplier placeholder here. For example, a kind-0
                // dependency on a key nobody provides ends up mapped to an unset LazySupplier,
                // which getDeferredProvider then hands out as is.
                if(!condition) {
                    //lazy provider
                    hashMap = this.interfaceProviders;
                    hashMap.put(key, new LazySupplier(LazySupplier.CONSTRUCT_FACTORY, LazySupplier.UNSET));
                }
            }
        }
    }

    /**
     * Only components with type 0 provide single interfaces. The first provider for a key takes
     * the map entry, and a later one for the same key becomes a DispatchingRunnable to be run
     * after the lock is released.
     */
    public final ArrayList<Runnable> collectInterfaceCallbacks(ArrayList<ComponentDescriptor> components) {
        ArrayList<Runnable> queueEmitter = new ArrayList<>();
        Iterator componentIterator = components.iterator();
        while (componentIterator.hasNext()) {
            ComponentDescriptor component = (ComponentDescriptor) componentIterator.next();
            boolean componentType = component.type == 0;
            if (componentType) {
                Provider provider = (Provider) this.componentProviders.get(component);
                Iterator iter = component.interfaces.iterator();
                while (iter.hasNext()) {
                    InterfaceKey interfaceKey = (InterfaceKey) iter.next();
                    if (interfaceProviders.containsKey(interfaceKey)) {
                        Provider existingKey = (Provider) this.interfaceProviders.get(interfaceKey);
                        queueEmitter.add(new DispatchingRunnable(7, (LazySupplier) existingKey, provider));
                    } else {
                        interfaceProviders.put(interfaceKey, provider);
                    }
                }
            }
        }
        return queueEmitter;
    }

    /**
     * Groups the providers of components whose type is not 0 by interface key, so several
     * components can feed one set. A key with no SetProvider gets a new one over its group; for a
     * key that has one already, each provider becomes a DispatchingRunnable.
     */
    public final ArrayList<Runnable> collectSetCallbacks() {
        ArrayList<Runnable> queueEmitter = new ArrayList<>();
        HashMap<InterfaceKey, Set<Provider>> komponentProvider = new HashMap<>();
        Iterator iterator = this.componentProviders.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry componentProviderEntry = (Map.Entry)iterator.next();
            ComponentDescriptor component = (ComponentDescriptor)componentProviderEntry.getKey();
            boolean componentType = component.type == 0;
            if (!componentType) {
                Provider provider = (Provider)componentProviderEntry.getValue();
                Iterator iter = component.interfaces.iterator();
                while(iter.hasNext()) {
                    InterfaceKey interfaceKey = (InterfaceKey)iter.next();
                    if (!komponentProvider.containsKey(interfaceKey)) {
                        // A HashSet per key means the same provider is only counted once for that
                        // key.
                        komponentProvider.put(interfaceKey, new HashSet<>());
                    }
                    komponentProvider.get(interfaceKey).add(provider);
                }
            }
        }
        iterator = komponentProvider.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<InterfaceKey, Set<Provider>> interfaceKeyProviderEntry = (Map.Entry<InterfaceKey, Set<Provider>>)iterator.next();
            boolean exists = this.lazySetProviders.containsKey(interfaceKeyProviderEntry.getKey());
            if (!exists) {
                this.lazySetProviders.put(interfaceKeyProviderEntry.getKey(), new SetProvider(interfaceKeyProviderEntry.getValue()));
            } else {
                SetProvider lazySetProvider = (SetProvider) this.lazySetProviders.get(interfaceKeyProviderEntry.getKey());
                Iterator<Provider> providerIterator = interfaceKeyProviderEntry.getValue().iterator();

                while(providerIterator.hasNext()) {
                    Provider setProvider = providerIterator.next();
                    queueEmitter.add(new DispatchingRunnable(8, lazySetProvider, setProvider));
                }
            }
        }
        return queueEmitter;
    }

    public final synchronized Provider getLazySetProvider(InterfaceKey interfaceKey) {
        // Never returns null: an absent key falls back to EMPTY_PROVIDER.
        SetProvider setProvider = (SetProvider) this.lazySetProviders.get(interfaceKey);
        if (setProvider != null) {
            return setProvider;
        }
        return EMPTY_PROVIDER;
    }

    @Override
    public final Object getComponentByClass(Class clazz) {
        return this.getComponentByInterface(InterfaceKey.forClass(clazz));
    }

    @Override
    public final Set getSetOf(InterfaceKey interfaceKey) {
        // The result depends on what the key's set provider returns; for keys from
        // validateDependencies with no contributors, that is an empty set.
        return (Set) this.getLazySetProvider(interfaceKey).get();
    }

    @Override
    public final Provider getProviderByClass(Class clazz) {
        return this.getProviderForInterface(InterfaceKey.forClass(clazz));
    }
}
