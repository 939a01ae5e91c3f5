/*
 * Wraps several deferred computations behind one invoke(), picked by the constructor's kind, with
 * input and extra read as different types for each kind. Kind 0 decodes an animated drawable
 * through ImageDecoder. Kind 1 builds a logging wrapper. Kind 2 returns the app cache directory.
 * Kinds 3 to 5 build element descriptors through createDescriptor. Kind 6 maps a descriptor's
 * element names to their indices. Any throwable raised inside invoke is rethrown unchanged,
 * checked or not.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import okio.BufferedSource;
import okio.Okio;

public final class LazyResolver extends LambdaBase implements Producer {
    public final Object input;
    public final int kind;
    public final Object extra;

    public LazyResolver(int kind, Object input, Object extra) {
        super(0);
        this.kind = kind;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    ValueHolder decoderHolder = new ValueHolder();
                    // Kind 0 expects input to be an AnimatedDecoder and extra a DecodeRequest; any
                    // other types fail with ClassCastException.
                    AnimatedDecoder decoder = (AnimatedDecoder) input;
                    CoroutineScopeHolder source = decoder.source;
                    // With preprocessing on, the source is peeked for two known signatures; on a
                    // match it is replaced by a buffered source over a second read of the
                    // original, tied to the decoder's Context.
                    if (decoder.preprocessSource) {
                        BufferedSource peeked = source.openSource();
                        if (peeked.rangeEquals(0L, ImageSignatures.secondary) || peeked.rangeEquals(0L, ImageSignatures.primary)) {
                            BufferedSource wrapped = Okio.buffer(new WrappedSource(source.openSource()));
                            Context decoderContext = decoder.options.context;
                            source = new BufferedImageSource(wrapped, new ContextLambda(decoderContext, 0), null);
                        }
                    }
                    // The finally block runs whether decoding succeeds or throws; it closes the
                    // ImageDecoder left in decoderHolder, if the listener stored one, and then
                    // closes the source, which may be the replacement.
                    try {
                        return ImageDecoder.decodeDrawable(AnimatedDecoder.toImageSource(decoder, source), new DecodeListener(decoderHolder, decoder, (DecodeRequest) extra));
                    } finally {
                        ImageDecoder imageDecoder = (ImageDecoder) decoderHolder.value;
                        if (imageDecoder != null) {
                            imageDecoder.close();
                        }
                        source.close();
                    }
                case 1:
                    return new LoggingWrapper((WrappedTarget) input, (Logger2) extra);
                case 2:
                    // Kind 2 reads only extra, which must be a Context; input is ignored.
                    Context context = (Context) extra;
                    return context.getCacheDir();
                case 3:
                    // Kinds 3 to 5 share createDescriptor, which switches on kind again to pick
                    // what it builds.
                    return createDescriptor();
                case 4:
                    return createDescriptor();
                case 5:
                    return createDescriptor();
                case 6:
                    ElementDescriptor descriptor = (ElementDescriptor) input;
                    FormatHolder format = (FormatHolder) extra;
                    LinkedHashMap indexByName = new LinkedHashMap();
                    // Lowercasing applies only when the format's configuration is case-insensitive
                    // and the descriptor is an enum kind; otherwise only names from annotations
                    // are collected, not the element's own name.
                    boolean lowerCase = format.configuration.caseInsensitive
                            && Preconditions2.areEqual(descriptor.kind(), EnumKind.INSTANCE);
                    ImageLoader2.validateNames(descriptor, format);
                    int count = descriptor.elementCount();
                    int index = 0;
                    while (index < count) {
                        Iterable annotations = (Iterable) descriptor.elementAnnotations(index);
                        ArrayList matches = new ArrayList();
                        for (Object annotation : annotations) {
                            if (annotation instanceof NameList) {
                                matches.add(annotation);
                            }
                        }
                        // An element's alternative names are used only when exactly one NameList
                        // annotation is present; zero or several yield none.
                        NameList nameList = (NameList) (matches.size() == 1 ? matches.get(0) : null);
                        if (nameList != null) {
                            String[] names = nameList.names();
                            if (names != null) {
                                for (String name : names) {
                                    if (lowerCase) {
                                        name = name.toLowerCase(Locale.ROOT);
                                    }
                                    // Each alternative name is registered against the current
                                    // element index, so several names can point to one element.
                                    ImageLoader2.putElementName(indexByName, descriptor, name, index);
                                }
                            }
                        }
                        String elementName;
                        // For case-insensitive enums the lowercased element name is also
                        // registered, so an element "RED" at index 0 adds "red" mapped to 0.
                        if (lowerCase) {
                            elementName = descriptor.elementName(index).toLowerCase(Locale.ROOT);
                        } else {
                            elementName = null;
                        }
                        if (elementName != null) {
                            ImageLoader2.putElementName(indexByName, descriptor, elementName, index);
                        }
                        index++;
                    }
                    // An empty result returns the shared empty-map instance instead of the new
                    // map.
                    return indexByName.isEmpty() ? EmptyMapHolder.INSTANCE : indexByName;
                default:
                    ElementDescriptor target = (ElementDescriptor) input;
                    int elementCount = target.elementCount();
                    String[] elementNames = new String[elementCount];
                    if (elementCount > 0) {
                        target.elementName(0);
                        if (extra != null) throw new ClassCastException();
                        throw null;
                    }
                    return elementNames;
            }
        } catch (Throwable th) {
            // Checked exceptions from the decoder pass through unwrapped because sneakyThrow casts
            // to an unchecked type parameter.
            throw sneakyThrow(th);
        }
    }

    /**
     * Kind 3 builds a descriptor named by input with no child descriptors. Kind 4 returns the enum
     * holder's stored descriptor or, if none, generates one with an element for each enum
     * constant. Other kinds build a descriptor named by input with an enum-backed builder action.
     */
    public final ElementDescriptor createDescriptor() {
        switch (kind) {
            case 3:
                return BinaryUtils.buildDescriptor((String) input, SharedInstances.SECONDARY, new ElementDescriptor[0], new ElementBuilderAction((SerializerOwner) extra, 1));
            case 4:
                EnumValuesHolder holder = (EnumValuesHolder) input;
                ElementDescriptor cached = (ElementDescriptor) holder.descriptor;
                if (cached == null) {
                    String serialName = (String) extra;
                    Enum[] values = (Enum[]) holder.values;
                    // Sized up front to the number of enum constants; each is added by its name(),
                    // with false as the second argument.
                    GeneratedDescriptor generated = new GeneratedDescriptor(serialName, values.length);
                    cached = generated;
                    for (Enum value : values) {
                        generated.addElement(value.name(), false);
                    }
                }
                return cached;
            default:
                return BinaryUtils.buildDescriptor((String) input, TypeSerializerVariants.variantD, new ElementDescriptor[0], new EnumBuilderAction((EnumValuesHolder) extra, 13));
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
