package unnamed;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

public abstract class PointsClubPreferences {
    // Property metadata for the delegated dataStore property.
    public static final v72[] delegatedProperties;
    public static final PreferenceDataStoreSingletonDelegate dataStoreDelegate;

    static {
        // Has one slot because only the dataStore property is delegated.
        v72[] properties = new v72[1];
        xq3 dataStoreProperty = new xq3(PointsClubPreferences.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        ReflectionFactoryHolder.factory.getClass();
        properties[0] = dataStoreProperty;
        delegatedProperties = properties;
        // This name selects the stored preferences file. Renaming it points at a new, empty store.
        dataStoreDelegate = PreferenceDataStoreDelegateKt.a("points_club_preferences");
    }
}
