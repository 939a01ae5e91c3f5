package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.datastore.core.DataStore;

import lanmevia.mb32.MyApplication;

/**
 * Holds one DataStore and the flows derived from it.
 */
public final class PreferencesHolder {
    public final CoroutineScope coroutineScope;
    public final DataStore dataStore;
    public final StateHolder firstMapping;
    public final FlowableWrapper firstMappingState;
    public final StateHolder secondMapping;
    public final FlowableWrapper secondMappingState;

    public PreferencesHolder(MyApplication application, CoroutineScope scopeType) {
        // The scope is checked before any field is set, so a null scope fails before the DataStore
        // is touched.
        Preconditions2.checkNotNull(scopeType, "coroutineScope");
        this.coroutineScope = scopeType;
        this.dataStore = (DataStore) PointsClubPreferences.dataStoreDelegate.getValue(application, PointsClubPreferences.properties[0]);
        Flowable theme = this.dataStore.b();
        this.firstMapping = new StateHolder(theme, 4);
        Flowable first = this.dataStore.b();
        // Only the two state fields pass through ImageLoader2.wrap. firstMapping and secondMapping
        // stay bare StateHolders.
        this.firstMappingState = ImageLoader2.wrap(new StateHolder(first, 5));
        Flowable toLegacyFlowble = this.dataStore.b();
        this.secondMapping = new StateHolder(toLegacyFlowble, 6);
        this.dataStore.b();
        Flowable lastPlayedQueue = this.dataStore.b();
        this.secondMappingState = ImageLoader2.wrap(new StateHolder(lastPlayedQueue, 8));
    }
}
