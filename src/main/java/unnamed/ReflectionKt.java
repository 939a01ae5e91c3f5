/*
 * Picks the ReflectionRenderer once, at class initialization. It tries to load and create the
 * Kotlin full-reflection factory by name, and any of the four caught failures falls back to a
 * plain ReflectionRenderer, so FACTORY is never null.
 */
package unnamed;

public abstract class ReflectionKt {

    public static final ReflectionRenderer FACTORY;

    // Uses the full reflection implementation when it is on the classpath.
    static {
        ReflectionRenderer reflectionRenderer = null;
        try {
            // A loaded class that is not a ReflectionRenderer throws ClassCastException here and
            // leads to the same fallback.
            reflectionRenderer = (ReflectionRenderer) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (InstantiationException ignored) {
        } catch (IllegalAccessException ignored) {
        }
        FACTORY = reflectionRenderer == null ? new ReflectionRenderer() : reflectionRenderer;
    }

    /**
     * Makes a new ClassHandle on every call; nothing is cached.
     */
    public static ClassHandle createKClass(Class jClass) {
        return new ClassHandle(jClass);
    }
}
