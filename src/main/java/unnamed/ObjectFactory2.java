/*
 * Shared instances of one Kotlin Lambda subclass, each fixed to a kind, build a new object on
 * every invoke(): an OkHttpClient, a random UUID, a main-looper Handler or a PreferencesHolder.
 * invoke() dispatches on kind to a create method, and inside each create method both switch
 * branches do the same work, or differ only in the coroutine scope. A kind not listed in invoke()
 * falls through to createStore(), so an unknown kind yields a GlobalScope store rather than an
 * error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import lanmevia.mb32.MyApplication;

import okhttp3.OkHttpClient;

/**
 * Each constant is one factory picked by kind. invoke() switches on it, and kinds with the same
 * result type share one create method. (The library roles merged into this class, kinds 4, 5 and 7
 * to 13, are in ObjectFactory2Internals.)
 */
public final class ObjectFactory2 extends kotlin.jvm.internal.Lambda<Object> implements ThunkSupplier {
    public static final ObjectFactory2 HTTP_CLIENT = new ObjectFactory2(0);
    public static final ObjectFactory2 UUID_SOURCE = new ObjectFactory2(1);
    public static final ObjectFactory2 UUID_SOURCE_SECONDARY = new ObjectFactory2(2);
    public static final ObjectFactory2 MAIN_HANDLER = new ObjectFactory2(3);
    public static final ObjectFactory2 MAIN_HANDLER_SECONDARY = new ObjectFactory2(6);
    public static final ObjectFactory2 REWARDS_STORE = new ObjectFactory2(14);
    public static final ObjectFactory2 DEFAULT_STORE = new ObjectFactory2(15);
    /**
     * Fixed per instance; the constants here use 0, 1, 2, 3, 6, 14 and 15.
     */
    public final int kind;

    public ObjectFactory2(int i) {
        // Arity 0 matches the no-argument invoke().
        super(0);
        this.kind = i;
    }

    public final Handler createMainHandler() {
        // Kinds 3, 6 and any other kind get the same result, a fresh Handler bound to the main
        // looper, so work posted to it runs on the UI thread.
        switch (this.kind) {
            case 3:
                return new Handler(Looper.getMainLooper());
            default:
                return new Handler(Looper.getMainLooper());
        }
    }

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

    public final PreferencesHolder createStore() {
        // Kind 14 binds the store to PointsClubRewards.ioScope, and every other kind, such as 15,
        // binds it to GlobalScope. Both need MyApplication.instance already set, which is checked
        // under the name appContext.
        switch (this.kind) {
            case 14:
                MyApplication myApplication = MyApplication.instance;
                Preconditions2.checkNotNull(myApplication, "appContext");
                kotlinx.coroutines.CoroutineScope scopeType = PointsClubRewards.ioScope;
                return new PreferencesHolder(myApplication, scopeType);
            default:
                MyApplication myApplication2 = MyApplication.instance;
                Preconditions2.checkNotNull(myApplication2, "appContext");
                kotlinx.coroutines.CoroutineScope scopeType2 = kotlinx.coroutines.GlobalScope.INSTANCE;
                return new PreferencesHolder(myApplication2, scopeType2);
        }
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // A new client is built on each call; nothing here caches it.
                    return new OkHttpClient();
                case 1:
                    return createUuid();
                case 2:
                    return createUuid();
                case 3:
                    return createMainHandler();
                case 6:
                    return createMainHandler();
                case 14:
                    return createStore();
                // Reached by kind 15 and by any unlisted kind.
                default:
                    return createStore();
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // branch ends.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
