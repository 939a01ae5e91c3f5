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
 * Each constant is one factory picked by kind. invoke() switches on it, and kinds with the same
 * result type share one create method.
 */
public final class ObjectFactory2 extends LambdaBase implements ThunkSupplier {
    public static final ObjectFactory2 HTTP_CLIENT = new ObjectFactory2(0);
    public static final ObjectFactory2 UUID_SOURCE = new ObjectFactory2(1);
    public static final ObjectFactory2 UUID_SOURCE_SECONDARY = new ObjectFactory2(2);
    public static final ObjectFactory2 MAIN_HANDLER = new ObjectFactory2(3);
    public static final ObjectFactory2 PULSE_SPEC = new ObjectFactory2(4);
    public static final ObjectFactory2 LOOP_SPEC = new ObjectFactory2(5);
    public static final ObjectFactory2 MAIN_HANDLER_SECONDARY = new ObjectFactory2(6);
    public static final ObjectFactory2 SHARED_STATE = new ObjectFactory2(7);
    public static final ObjectFactory2 CONSTRUCTOR_ARGS_FIELD = new ObjectFactory2(8);
    public static final ObjectFactory2 ITEM_SERIALIZER = new ObjectFactory2(9);
    public static final ObjectFactory2 ENTRY_SERIALIZER = new ObjectFactory2(10);
    public static final ObjectFactory2 RECORD_SERIALIZER = new ObjectFactory2(11);
    public static final ObjectFactory2 TABLE_SERIALIZER = new ObjectFactory2(12);
    public static final ObjectFactory2 LIST_WRAPPER_SERIALIZER = new ObjectFactory2(13);
    public static final ObjectFactory2 REWARDS_STORE = new ObjectFactory2(14);
    public static final ObjectFactory2 DEFAULT_STORE = new ObjectFactory2(15);
    public final int kind;

    public ObjectFactory2(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Kinds 9 to 11 return their own serializer instance. Kind 13 and any other unlisted kind fall
     * to the default branch.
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
     * Both branches build a new Handler on the main looper, so kinds 3 and 6 give equivalent
     * handlers.
     */
    public final Handler createMainHandler() {
        switch (this.kind) {
            case 3:
                return new Handler(Looper.getMainLooper());
            default:
                return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Kind 4 plays forward then backward (Reverse). Every other kind, which here means kind 5,
     * restarts from the beginning each cycle.
     */
    public final InfiniteRepeatableSpec createInfiniteSpec() {
        switch (this.kind) {
            case 4:
                return AnimationSpecKt.a(AnimationSpecKt.d(600, 200, null, 4), RepeatMode.Reverse, 0L, 4);
            default:
                return AnimationSpecKt.a(AnimationSpecKt.d(1700, 200, null, 4), RepeatMode.Restart, 0L, 4);
        }
    }

    /**
     * Kinds 1 and 2 each get a fresh random UUID on every call.
     */
    public final UUID createUuid() {
        switch (this.kind) {
            case 1:
                UUID randomUUID = UUID.randomUUID();
                Preconditions2.checkExpressionNotNull(randomUUID, "UUID.randomUUID()");
                return randomUUID;
            default:
                UUID randomUUID2 = UUID.randomUUID();
                Preconditions2.checkExpressionNotNull(randomUUID2, "UUID.randomUUID()");
                return randomUUID2;
        }
    }

    /**
     * Kind 14 binds the store to the rewards scope, and every other kind uses the default store
     * scope. MyApplication.instance must already be set, or the check throws.
     */
    public final PreferencesHolder createStore() {
        switch (this.kind) {
            case 14:
                MyApplication myApplication = MyApplication.instance;
                Preconditions2.checkNotNull(myApplication, "appContext");
                ScopeType scopeType = PointsClubRewards.ioScope;
                return new PreferencesHolder(myApplication, scopeType);
            default:
                MyApplication myApplication2 = MyApplication.instance;
                Preconditions2.checkNotNull(myApplication2, "appContext");
                ScopeType scopeType2 = StoreScopes.defaultScope;
                return new PreferencesHolder(myApplication2, scopeType2);
        }
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return new OkHttpClient();
                case 1:
                    return createUuid();
                case 2:
                    return createUuid();
                case 3:
                    return createMainHandler();
                case 4:
                    return createInfiniteSpec();
                case 5:
                    return createInfiniteSpec();
                case 6:
                    return createMainHandler();
                case 7:
                    return new SharedState();
                case 8:
                    // The field is private, so setAccessible must be called before callers can
                    // read or write it. If the field is absent, getDeclaredField throws
                    // NoSuchFieldException, and the catch below rethrows it unchanged.
                    AccessibleObject declaredField = LayoutInflater.class.getDeclaredField("mConstructorArgs");
                    if (declaredField != null) {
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
                case 13:
                    return createDispatcher();
                case 14:
                    return createStore();
                // Kind 15 and any unlisted kind build the default store.
                default:
                    return createStore();
            }
        } catch (Throwable undeclared) {
            // Checked exceptions pass through unwrapped even though invoke declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
