/*
 * Describes a component through its interface keys, dependency keys, exposed interfaces, id, type
 * and factory, and wraps each set unmodifiable when it is constructed. The static create builds a
 * descriptor around an existing extension object. The main interface and any others become
 * InterfaceKey entries, the dependency and exposed sets stay empty, and the factory is a
 * MultiCallbackInternals holding the extension. builder starts a ComponentBuilder for one class
 * with no extra interfaces.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor {
    public final int type;
    public final Resolver factory;
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final Set exposedInterfaces;
    public final int id;

    public ComponentDescriptor(String name, Set interfaces, Set dependencies, int id, int type, Resolver factory, Set exposedInterfaces) {
        this.name = name;
        // Collections.unmodifiableSet wraps the given set rather than copying it, so create passes
        // fresh HashSet copies.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.id = id;
        this.type = type;
        this.factory = factory;
        this.exposedInterfaces = Collections.unmodifiableSet(exposedInterfaces);
    }

    public static ComponentDescriptor create(Object extension, Class mainInterface, Class... otherInterfaces) {
        HashSet interfaceSet = new HashSet();
        HashSet dependencySet = new HashSet();
        HashSet exposedSet = new HashSet();
        interfaceSet.add(InterfaceKey.of(mainInterface));
        for (Class iface : otherInterfaces) {
            // Null entries in otherInterfaces are rejected with a NullPointerException, but this
            // method does not check mainInterface.
            if (iface == null) {
                throw new NullPointerException("Null interface");
            }
            interfaceSet.add(InterfaceKey.of(iface));
        }
        MultiCallbackInternals factory = new MultiCallbackInternals(extension, 1);
        // Name is null and both id and type are 0 for descriptors built this way.
        return new ComponentDescriptor(null, new HashSet(interfaceSet), new HashSet(dependencySet), 0, 0, factory, exposedSet);
    }

    @Override
    public String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.id + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }

    public static ComponentBuilder builder(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }
}
