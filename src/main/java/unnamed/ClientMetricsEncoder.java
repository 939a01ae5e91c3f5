/*
 * Writes a ConfigBundle through an ObjectEncoderContext as four named fields: window,
 * logSourceMetrics, globalMetrics and appNamespace. Each field descriptor is built once, in the
 * static block. Each carries a map keyed by MessagingEventType whose encoder comes from its own
 * DataBuffer. The shared INSTANCE has no instance state, so one object serves every call.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements Encoder2 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor appNamespaceDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor windowDescriptor;

    static {
        // The count set before createEncoder tells the four descriptors apart: window gets 1,
        // logSourceMetrics 2, globalMetrics 3 and appNamespace 4.
        DataBuffer windowBuffer = DataBuffer.create();
        windowBuffer.count = 1;
        windowDescriptor = new FieldDescriptor("window", ViewUtils2.unmodifiableCopy(ViewUtils2.singletonClassMap(MessagingEventType.class, windowBuffer.createEncoder())));
        DataBuffer logSourceBuffer = DataBuffer.create();
        logSourceBuffer.count = 2;
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", ViewUtils2.unmodifiableCopy(ViewUtils2.singletonClassMap(MessagingEventType.class, logSourceBuffer.createEncoder())));
        DataBuffer globalBuffer = DataBuffer.create();
        globalBuffer.count = 3;
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", ViewUtils2.unmodifiableCopy(ViewUtils2.singletonClassMap(MessagingEventType.class, globalBuffer.createEncoder())));
        DataBuffer namespaceBuffer = DataBuffer.create();
        namespaceBuffer.count = 4;
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", ViewUtils2.unmodifiableCopy(ViewUtils2.singletonClassMap(MessagingEventType.class, namespaceBuffer.createEncoder())));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // The casts throw ClassCastException if anything other than a ConfigBundle and an
        // ObjectEncoderContext is passed in.
        ConfigBundle configBundle = (ConfigBundle) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Fields are written in count order, and each bundle member goes under its own descriptor:
        // settings as window, items as logSourceMetrics, provider as globalMetrics and name as
        // appNamespace.
        objectEncoderContext.a(windowDescriptor, configBundle.settings);
        objectEncoderContext.a(logSourceMetricsDescriptor, configBundle.items);
        objectEncoderContext.a(globalMetricsDescriptor, configBundle.provider);
        objectEncoderContext.a(appNamespaceDescriptor, configBundle.name);
    }
}
