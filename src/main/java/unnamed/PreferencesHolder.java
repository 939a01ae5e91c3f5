package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import lanmevia.mb32.MyApplication;

/**
 * Holds one DataStore and the flows derived from it: the points-club token, the point balance and
 * the saved mission list; also the one-time badge flag.
 */
public final class PreferencesHolder {
    public static final Preferences.Key TOKEN = PreferencesKeys.stringKey("pc_token");
    public static final Preferences.Key POINTS = PreferencesKeys.longKey("points");
    public static final Preferences.Key MISSION_LIST = PreferencesKeys.stringKey("mission_list");
    /** True until the one-time points-club badge has been shown (PointsClubRewards.markShown). */
    public static final Preferences.Key BADGE_PENDING = PreferencesKeys.booleanKey("badge_pending");

    public final CoroutineScope coroutineScope;
    public final DataStore dataStore;
    public final Flow firstMapping;
    public final StateFlow firstMappingState;
    public final Flow secondMapping;
    public final StateFlow secondMappingState;
    /** The stored token as last read; "" until the store has been read or after a logout. */
    public final Supplier tokenProvider;

    public PreferencesHolder(MyApplication application, CoroutineScope scopeType) {
        // The scope is checked before any field is set, so a null scope fails before the DataStore
        // is touched.
        Preconditions2.checkNotNull(scopeType, "coroutineScope");
        this.coroutineScope = scopeType;
        this.dataStore = (DataStore) PointsClubPreferences.dataStoreDelegate.getValue(application, PointsClubPreferences.delegatedProperties[0]);
        Flow theme = this.dataStore.getData();
        this.firstMapping = FlowKt.map(theme, (prefs, cont) -> valueOf((Preferences) prefs, TOKEN, ""));
        Flow first = this.dataStore.getData();
        // Only the two state fields are held as state (read at once, kept up to date in the
        // scope). firstMapping and secondMapping stay bare flows.
        this.firstMappingState = FlowKt.stateIn(FlowKt.map(first, (prefs, cont) -> valueOf((Preferences) prefs, TOKEN, "")),
                scopeType, SharingStarted.Companion.getEagerly(), "");
        Flow toLegacyFlowble = this.dataStore.getData();
        this.secondMapping = FlowKt.map(toLegacyFlowble, (prefs, cont) -> valueOf((Preferences) prefs, POINTS, 0L));
        this.dataStore.getData();
        Flow lastPlayedQueue = this.dataStore.getData();
        this.secondMappingState = FlowKt.stateIn(FlowKt.map(lastPlayedQueue, (prefs, cont) -> valueOf((Preferences) prefs, MISSION_LIST, "")),
                scopeType, SharingStarted.Companion.getEagerly(), "");
        this.tokenProvider = this.firstMappingState::getValue;
    }

    private static Object valueOf(Preferences prefs, Preferences.Key key, Object fallback) {
        Object value = prefs.get(key);
        return value != null ? value : fallback;
    }

    /** Reads one key now, waiting until the store has been read. */
    public final Object read(Preferences.Key key, Object fallback) throws InterruptedException {
        Flow values = FlowKt.map(this.dataStore.getData(), (prefs, cont) -> valueOf((Preferences) prefs, key, fallback));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(values, cont));
    }

    /**
     * Suspends (through the continuation) until the given keys hold the given values:
     * put(cont, KEY1, value1, KEY2, value2, ...).
     */
    public final Object put(Continuation cont, Object... keysAndValues) {
        return PreferencesKt.edit(this.dataStore, (prefs, c) -> {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                ((MutablePreferences) prefs).set((Preferences.Key) keysAndValues[i], keysAndValues[i + 1]);
            }
            return Unit.INSTANCE;
        }, cont);
    }
}
