/*
 * Coroutine block that writes a string and a long into a MutablePreferences under two fixed keys.
 * create copies the captured values into a fresh instance bound to the preferences object. invoke
 * then runs that instance straight through, because the body never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class PreferenceUpdater extends SuspendLambda implements SuspendFunction2 {
    /**
     * Assigned only by create; invokeSuspend casts it to MutablePreferences, so it must be set
     * before the body runs.
     */
    public Object preferences;
    public final String stringValue;

    public final long longValue;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceUpdater preferenceUpdater = (PreferenceUpdater) create((MutablePreferences) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and invoke always returns Unit.
        preferenceUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.STRING_VALUE_KEY;
        // The string is stored under STRING_VALUE_KEY and the long, boxed, under LONG_VALUE_KEY;
        // these two writes are the block's only effect.
        mutablePreferences.d(PreferenceKeys.STRING_VALUE_KEY, this.stringValue);
        mutablePreferences.d(PreferenceKeys.LONG_VALUE_KEY, new Long(this.longValue));
        return Unit.INSTANCE;
    }

    public PreferenceUpdater(String str, long j, Continuation2 continuation2) {
        // Arity 2 counts invoke's two arguments: the preferences object and the continuation.
        super(2, continuation2);
        this.stringValue = str;
        this.longValue = j;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        PreferenceUpdater preferenceUpdater = new PreferenceUpdater(this.stringValue, this.longValue, continuation2);
        preferenceUpdater.preferences = obj;
        return preferenceUpdater;
    }
}
