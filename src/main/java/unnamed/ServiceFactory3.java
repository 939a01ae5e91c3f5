/*
 * Deferred factory whose invoke builds one of three results chosen by tag, reading its three
 * Object slots as different types for each tag. Tag 0 builds a ContextBoundService from a Context
 * and the preference store in AppComponents.appInfo. Tag 1 builds an EventDeliveryService from a
 * deliverer plus the file store and preferences held by AppComponents. Any other tag deserializes
 * using a ConfiguredFormat and a Deserializer. Tags 0 and 1 create a new service on every call.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 extends LambdaBase implements ThunkSupplier {
    public final int tag;
    public final Object implementation;
    public final Object supportedLanguages;
    public final Object command;

    public ServiceFactory3(int tag, Object implementation, Object supportedLanguages, Object command) {
        super(0);
        this.tag = tag;
        this.implementation = implementation;
        this.supportedLanguages = supportedLanguages;
        this.command = command;
    }

    @Override
    public final Object invoke() {
        Object command = this.command;
        Object supportedLanguages = this.supportedLanguages;
        Object implementation = this.implementation;
        switch(this.tag) {
            // The slot types must match the tag, or the casts fail with ClassCastException.
            case 0:
                AppComponents components = (AppComponents)implementation;
                PreferenceStore preferences = (PreferenceStore)components.appInfo.getValue();
                return new ContextBoundService((Context)supportedLanguages, preferences, (Logger2)command);
            case 1:
                AppComponents appComponents = (AppComponents)implementation;
                EventDeliverer deliverer = (EventDeliverer)supportedLanguages;
                String fileStore = (String)appComponents.fileStore.getValue();
                PreferenceStore preferenceStore = (PreferenceStore)appComponents.appInfo.getValue();
                return new EventDeliveryService(deliverer, fileStore, preferenceStore, (Logger2)command);
            default:
                ConfiguredFormat format = (ConfiguredFormat)implementation;
                Deserializer deserializer = (Deserializer)supportedLanguages;
                // getClass is called only so that a null format fails with NullPointerException,
                // before the deserializer is checked.
                format.getClass();
                NullCheck.checkParameter(deserializer, "deserializer");
                Object decoded = BinaryUtils.deserialize((EncodingFormat)format, deserializer);
                return decoded;
        }
    }
}
