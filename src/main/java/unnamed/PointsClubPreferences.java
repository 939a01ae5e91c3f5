package unnamed;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.Collections;

public abstract class PointsClubPreferences {
    // Property metadata for the delegated dataStore property.
    public static final KProperty[] delegatedProperties;
    public static final PreferenceDataStoreSingletonDelegate dataStoreDelegate;

    static {
        // Has one slot because only the dataStore property is delegated.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(PointsClubPreferences.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(dataStoreProperty);
        properties[0] = dataStoreProperty;
        delegatedProperties = properties;
        // This name selects the stored preferences file. Renaming it points at a new, empty store.
        // The library's own defaults: no corruption handler, no migrations, an IO scope.
        dataStoreDelegate = (PreferenceDataStoreSingletonDelegate) PreferenceDataStoreDelegateKt.preferencesDataStore("points_club_preferences", null,
                context -> Collections.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
