/*
 * Builds the Retrofit converters that turn request and response bodies to and from objects with
 * one shared configuration. Each factory call checks Retrofit's arguments, looks up a serializer
 * for the target type in the module of the configured format, and wraps it in a converter; only
 * request converters also get the media type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory extends Converter.Factory {
    public final MediaType mediaType;
    public final ConfigHolder5 config;

    public ConverterFactory(MediaType mediaType, ConfigHolder5 config) {
        this.mediaType = mediaType;
        this.config = config;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Preconditions2.checkNotNullParameter(type, "type");
        Preconditions2.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Preconditions2.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Preconditions2.checkNotNullParameter(retrofit, "retrofit");
        ConfigHolder5 config = this.config;
        // Dereferencing config makes a null configuration fail here with a NullPointerException,
        // before any serializer lookup.
        config.getClass();
        // The cast means a format that is not a ConverterRegistry fails with a ClassCastException
        // instead of yielding a converter.
        Serializer serializer = ResultUtils.serializerFor(((ConverterRegistry) config.format).module, type);
        return new RequestBodyConverter(mediaType, serializer, config);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Preconditions2.checkNotNullParameter(type, "type");
        Preconditions2.checkNotNullParameter(annotations, "annotations");
        Preconditions2.checkNotNullParameter(retrofit, "retrofit");
        ConfigHolder5 config = this.config;
        config.getClass();
        Serializer serializer = ResultUtils.serializerFor(((ConverterRegistry) config.format).module, type);
        return new ResponseBodyConverter(serializer, config);
    }
}
