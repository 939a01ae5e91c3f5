/*
 * Writes a CacheStats value's current and maximum cache sizes into an ObjectEncoderContext, using
 * two field descriptors built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Encodes the cache size statistics. */
public final class CacheStatusEncoder implements Encoder2 {

	public static final CacheStatusEncoder INSTANCE = new CacheStatusEncoder();
	public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES;
	public static final FieldDescriptor MAX_CACHE_SIZE_BYTES;

	static {
		// Each descriptor holds a one-entry, unmodifiable map from MessagingEventType's class to
		// an encoder made from a DataBuffer; the tags 1 and 2 tell the two fields apart.
		DataBuffer currentSizeBuilder = DataBuffer.createDefault();
		currentSizeBuilder.tag = 1;
		HashMap currentSizeMap = ViewUtils2.singletonClassMap(MessagingEventType.class, currentSizeBuilder.createEncoder());
		CURRENT_CACHE_SIZE_BYTES = new FieldDescriptor("currentCacheSizeBytes", ViewUtils2.unmodifiableCopy(currentSizeMap));
		DataBuffer maxSizeBuilder = DataBuffer.createDefault();
		maxSizeBuilder.tag = 2;
		HashMap maxSizeMap = ViewUtils2.singletonClassMap(MessagingEventType.class, maxSizeBuilder.createEncoder());
		MAX_CACHE_SIZE_BYTES = new FieldDescriptor("maxCacheSizeBytes", ViewUtils2.unmodifiableCopy(maxSizeMap));
	}

	@Override
	public final void encode(Object obj, Object obj1) throws IOException
	{
		// Throws ClassCastException unless the arguments are a CacheStats and an
		// ObjectEncoderContext.
		CacheStats value = (CacheStats)obj;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj1;
		objectEncoderContext.add(CURRENT_CACHE_SIZE_BYTES, value.currentCacheSizeBytes);
		objectEncoderContext.add(MAX_CACHE_SIZE_BYTES, value.maxCacheSizeBytes);
	}
}
