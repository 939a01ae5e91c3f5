/*
 * Builds one value per kind, with one shared instance for each kind. invoke() switches on kind:
 * kinds 4 and 5 give an infinitely repeating animation spec, 7 a new SharedState, and 8
 * LayoutInflater's mConstructorArgs field made accessible. Kinds 9 to 13 give an object picked by
 * createDispatcher. createInfiniteSpec and createDispatcher switch on the same kind, so any kind
 * outside their named cases takes their default branch. Any throwable raised inside invoke,
 * checked ones included, leaves unchanged through rethrow.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;

import java.lang.reflect.AccessibleObject;
import java.util.UUID;

import lanmevia.mb32.MyApplication;

import okhttp3.OkHttpClient;

/**
 * Library-internal roles that R8 merged into ObjectFactory2 (Compose animation specs, a coroutine flow's
 * shared state, the view-inflation library's LayoutInflater field, kotlinx-serialization serializers).
 * Moved here unchanged when ObjectFactory2 was split by role; only the class name follows the new
 * class. This class is not part of the build.
 */
public final class ObjectFactory2Internals extends LambdaBase implements ThunkSupplier {
    public static final ObjectFactory2Internals PULSE_SPEC = new ObjectFactory2Internals(4);
    public static final ObjectFactory2Internals LOOP_SPEC = new ObjectFactory2Internals(5);
    public static final ObjectFactory2Internals SHARED_STATE = new ObjectFactory2Internals(7);
    public static final ObjectFactory2Internals CONSTRUCTOR_ARGS_FIELD = new ObjectFactory2Internals(8);
    public static final ObjectFactory2Internals ITEM_SERIALIZER = new ObjectFactory2Internals(9);
    public static final ObjectFactory2Internals ENTRY_SERIALIZER = new ObjectFactory2Internals(10);
    public static final ObjectFactory2Internals RECORD_SERIALIZER = new ObjectFactory2Internals(11);
    public static final ObjectFactory2Internals TABLE_SERIALIZER = new ObjectFactory2Internals(12);
    public static final ObjectFactory2Internals LIST_WRAPPER_SERIALIZER = new ObjectFactory2Internals(13);
    /**
     * Set once in the constructor; each of the constants above fixes a different value here, and
     * that value alone decides the branch taken in all three switches.
     */
    public final int kind;

    public ObjectFactory2Internals(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Kinds 9, 10 and 11 return the instance held by their serializer class, and 12 returns s52.b.
     * Every other kind returns ListWrapperSerializer.descriptor, and that includes 13.
     */
    public final x84 createDispatcher() {
        switch (this.kind) {
            case 9:
                return ItemSerializer.instance;
            case 10:
                return EntrySerializer.instance;
            case 11:
                return RecordSerializer.instance;
            case 12:
                return s52.b;
            default:
                return ListWrapperSerializer.descriptor;
        }
    }

    /**
     * Kind 4 passes 600 as the first argument and repeats in Reverse mode; every other kind, 5
     * included, passes 1700 and repeats in Restart mode.
     */
    public final InfiniteRepeatableSpec createInfiniteSpec() {
        switch (this.kind) {
            case 4:
                return AnimationSpecKt.a(AnimationSpecKt.d(600, 200, null, 4), RepeatMode.Reverse, 0L, 4);
            default:
                return AnimationSpecKt.a(AnimationSpecKt.d(1700, 200, null, 4), RepeatMode.Restart, 0L, 4);
        }
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 4:
                    return createInfiniteSpec();
                case 5:
                    return createInfiniteSpec();
                case 7:
                    return new SharedState();
                case 8:
                    // getDeclaredField throws the checked NoSuchFieldException when the field is
                    // absent; the catch below hands it to rethrow.
                    AccessibleObject declaredField = LayoutInflater.class.getDeclaredField("mConstructorArgs");
                    if (declaredField != null) {
                        // Without setAccessible, reading or writing this private field through
                        // reflection would throw IllegalAccessException.
                        declaredField.setAccessible(true);
                        return declaredField;
                    }
                    throw new IllegalArgumentException("No constructor arguments field found in LayoutInflater!".toString());
                case 9:
                    return createDispatcher();
                case 10:
                    return createDispatcher();
                case 11:
                    return createDispatcher();
                case 12:
                    return createDispatcher();
                default:
                    return createDispatcher();
            }
        } catch (Throwable undeclared) {
            // Writing throw before the call tells the compiler the branch ends, though rethrow
            // itself never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable can be thrown
     * without a throws clause. The cast is erased, so the original object propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
