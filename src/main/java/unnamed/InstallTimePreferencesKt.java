/*
 * Gives every Context access to one preferences DataStore backed by the file named
 * "install_time_preferences". The static block builds the delegate once, along with a handle
 * describing the dataStore property, and getDataStore2 passes both to that delegate, so all
 * callers go through the same delegate.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

public abstract class InstallTimePreferencesKt {
    public static final PreferenceDataStoreSingletonDelegate dataStoreDelegate;
    public static final DelegatedProperty[] delegatedProperties;

    static {
        DelegatedProperty[] delegatedPropertyArr = new DelegatedProperty[1];
        PropertyHandle reference = new PropertyHandle(InstallTimePreferencesKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        ReflectionHolder.factory.getClass();
        delegatedPropertyArr[0] = reference;
        delegatedProperties = delegatedPropertyArr;
        dataStoreDelegate = PreferenceDataStoreDelegateKt.a("install_time_preferences");
    }

    public static final DataStore getDataStore2(Context context) {
        // The context must not be null; this check throws before the delegate is reached.
        Preconditions2.checkParameterNotNull(context, "<this>");
        return (DataStore) dataStoreDelegate.a(context, delegatedProperties[0]);
    }
}
