/*
 * Acts as both a loader factory and a boolean callback around one stored Context. build returns a
 * context-backed loader with a fixed argument of 2. onChanged ignores its value and increments a
 * counter kept in preference storage under "showswitchlayouthintcount". Static helpers look up a
 * class by name, construct it reflectively and turn each failure into an unchecked exception that
 * keeps the cause.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public final class GlideModuleLoader implements LoaderFactory, BooleanCallback {

    public Context context;

    public GlideModuleLoader(Context context) {
        this.context = context;
    }

    /**
     * Always throws, so any statement a caller places after it never runs; the class goes into the
     * message and the reflective exception becomes the cause.
     */
    public static void throwModuleError(Class<?> cls,
            ReflectiveOperationException cause) {
        throw new RuntimeException(
                "Unable to instantiate GlideModule implementation for "
                        + cls,
                cause);
    }

    public static void instantiateModule(String className) {
        Class<?> cls;
        Object instance;
        try {
            // An unknown class name surfaces as IllegalArgumentException, with the
            // ClassNotFoundException as cause.
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(
                    "Unable to find GlideModule implementation",
                    e);
        }
        try {
            instance = cls.getDeclaredConstructor().newInstance();
        } catch (IllegalAccessException e) {
            throwModuleError(cls, e);
            // The helper has already thrown, so this throw never runs; it only lets the compiler
            // treat instance as definitely assigned after the try.
            throw null;
        } catch (InstantiationException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleError(cls, e);
            throw null;
        }
        throw new RuntimeException(
                "Expected instanceof GlideModule, but found: "
                        + instance);
    }

    @Override
    public final DataLoader build(ModelRegistry registry) {
        return new ContextDataLoader(context, 2);
    }

    @Override
    public final void onChanged(boolean value) {
        // The stored count is read with a default of 0, so the first call stores 1 and each later
        // call adds one; getInt takes (default, context, key) and putInt takes (value, context,
        // key).
        PreferenceCache.putInt(PreferenceCache.getInt(0,
                context,
                "showswitchlayouthintcount") + 1,
                context,
                "showswitchlayouthintcount");
    }
}
