/*
 * Collects settings and type adapter factories, which buildGson turns into a com.google.gson.a
 * instance. registerStringAdapter appends to factories. buildGson only reads this object's fields
 * and passes fresh copies of the instance creators and factory lists, so the config can be built
 * again after more registrations.
 */
package unnamed;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import lanmevia.mb32.utils.gsontypeadapter.StringTypeAdapter;

public final class GsonConfig {
    /**
     * This is the only field not marked final, so the excluder can be swapped before buildGson
     * reads it.
     */
    public Excluder excluder = Excluder.i;
    public final NamingPolicy fieldNamingPolicy = NamingPolicy.DEFAULT;
    public final ObjectNumberStrategy objectToNumberStrategy = ObjectNumberStrategy.IDENTITY;
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();
    public final int dateStyle;
    public final int timeStyle;
    public final boolean complexMapKeySerialization;
    public final boolean serializeNulls;
    public final NumberPolicy longSerializationPolicy;
    public final NumberPolicy numberToNumberPolicy;
    public final LinkedList reflectionFactories;

    public GsonConfig() {
        // Both styles are 2, the value buildGson treats as no date style, so this configuration
        // adds no date factories.
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = true;
        this.serializeNulls = true;
        this.longSerializationPolicy = com.google.gson.a.p;
        this.numberToNumberPolicy = com.google.gson.a.q;
        this.reflectionFactories = new LinkedList<>();
    }

    public final void registerStringAdapter(StringTypeAdapter adapter) {
        // An adapter that also implements TreeSerializer gets an extra factory from
        // TreeTypeAdapter.c ahead of the one added below. Both factories are keyed to String.
        if ((Object) adapter instanceof TreeSerializer) {
            this.factories.add(TreeTypeAdapter.c(new TypeTokenBase<>(String.class), adapter));
        }

        // Added for every adapter, so each call grows factories by one or two entries.
        this.factories.add(com.google.gson.internal.bind.c.a(new TypeTokenBase<>(String.class), adapter));
    }


    public final com.google.gson.a buildGson() {
        // The extra 3 slots leave room for the date factories added below.
        ArrayList factories = new ArrayList(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        // Reversal puts the latest registration first: adapters registered as A then B end up
        // ordered B, A. Hierarchy factories are reversed the same way and placed after them.
        Collections.reverse(factories);
        ArrayList reflection = new ArrayList(this.hierarchyFactories);
        Collections.reverse(reflection);
        factories.addAll(reflection);
        boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
        com.google.gson.internal.bind.a defaultDateTypeAdapterFactory = com.google.gson.internal.bind.a.b;
        int dateStyle1 = this.dateStyle;
        // Date factories are added only when both dateStyle and timeStyle differ from 2. The two
        // SQL factories join them only when com.google.gson.internal.sql.a.a is true.
        if (dateStyle1 != 2) {
            int timeStyle1 = this.timeStyle;
            if (timeStyle1 != 2) {
                AdapterFactory datePrimitiveTypeFactory = defaultDateTypeAdapterFactory.a(dateStyle1, timeStyle1);
                AdapterFactory dateSqlTypeFactory = null;
                AdapterFactory timestampTypeFactory = null;

                if (sqlTypesSupported) {
                    dateSqlTypeFactory = com.google.gson.internal.sql.a.c.a(dateStyle1, timeStyle1);
                    timestampTypeFactory = com.google.gson.internal.sql.a.b.a(dateStyle1, timeStyle1);
                }

                factories.add(datePrimitiveTypeFactory);
                if (sqlTypesSupported) {
                    factories.add(dateSqlTypeFactory);
                    factories.add(timestampTypeFactory);
                }
            }
        }

        Excluder excluder = this.excluder;
        ObjectNumberStrategy objectToNumberStrategy = this.objectToNumberStrategy;
        HashMap creators = new HashMap(this.instanceCreators);
        boolean complexMapKeySerialization = this.complexMapKeySerialization;
        boolean serializeNulls = this.serializeNulls;
        NamingPolicy fieldNamingStrategy = this.fieldNamingPolicy;
        // These copies keep the original registration order, unlike the reversed combined list
        // passed beside them. Later registrations on this config do not reach the built instance.
        ArrayList factoriesCopy = new ArrayList(this.factories);
        ArrayList hierarchyCopy = new ArrayList(this.hierarchyFactories);
        NumberPolicy longAdapterFactory = this.longSerializationPolicy;
        NumberPolicy objectToNumberStrategy2 = this.numberToNumberPolicy;
        ArrayList reflection2 = new ArrayList(this.reflectionFactories);
        return new com.google.gson.a(excluder, objectToNumberStrategy, creators, complexMapKeySerialization, serializeNulls, fieldNamingStrategy, factoriesCopy, hierarchyCopy, factories, longAdapterFactory, objectToNumberStrategy2, reflection2);
    }


}
