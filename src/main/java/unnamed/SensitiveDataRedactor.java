/*
 * Walks a value recursively and writes it to a StreamWriter as null, string, number, boolean or
 * nested object and array tokens. StreamWritable values write themselves, dates become formatted
 * strings, and any other type becomes "[OBJECT]". When redaction is on, a map entry whose key
 * matches an entry of sensitiveKeys keeps its name but gets "[REDACTED]" as its value, at every
 * nesting level.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 값을 타입에 따라 writer 에 쓰고, 민감한 키의 값은 가립니다.
 */
public final class SensitiveDataRedactor {
	/**
	 * Key patterns checked against each map key through StringUtils.matches; it is built from the
	 * single name "password".
	 */
	public Set sensitiveKeys = ImageLoader2.setOf("password");

	/**
	 * @param redactSensitiveKey true 이면 민감한 키의 값을 "[REDACTED]" 로 씁니다
	 */
	public final void writeRedacted(Object value, StreamWriter writer, boolean redactSensitiveKey) {
		if (value == null) {
			writer.nullValue();
		} else if (value instanceof String) {
			writer.stringValue((String) value);
		} else if (value instanceof Number) {
			writer.numberValue((Number) value);
		} else if (value instanceof Boolean) {
			writer.booleanValue((Boolean) value);
		} else if (value instanceof StreamWritable) {
			((StreamWritable) value).toStream(writer);
		} else if (value instanceof Date) {
			writer.stringValue(DateFormats.format((Date) value));
		} else if (value instanceof Map) {
			Map map = (Map) value;
			writer.beginObject();

			Iterator iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry property = (Map.Entry) iterator.next();
				Object key = property.getKey();
				// Entries with non-String keys are dropped whole, name and value alike, so every
				// written name has a value.
				if (!(key instanceof String)) {
					continue;
				}
				String keyName = (String) key;
				writer.name(keyName);

				// redactSensitiveKey 가 true 이면 민감한 키의 값은 쓰지 않습니다.
				if (redactSensitiveKey) {
					Iterable sensitiveKeysSnapshot = (Iterable) this.sensitiveKeys;
					boolean contains = false;
					// An empty Collection skips the scan and leaves contains false; an Iterable
					// that is not a Collection is always scanned.
					if (!(sensitiveKeysSnapshot instanceof Collection) || !((Collection) sensitiveKeysSnapshot).isEmpty()) {
						Iterator iterator2 = sensitiveKeysSnapshot.iterator();
						while (iterator2.hasNext()) {
							Object targetObject = iterator2.next();
							String targetKey = (String) targetObject;
							if (!StringUtils.matches(keyName, targetKey)) {
									continue;
							}
							contains = true;
							break;
						}
					}
					if (contains) {
						writer.stringValue("[REDACTED]");
						// The name is already written, so the placeholder serves as its value and
						// the real value is never visited.
						continue;
					}
				}

			writeRedacted(property.getValue(), writer, redactSensitiveKey);
			}
			writer.endObject();
		} else if (value instanceof Collection) {
			Collection c = (Collection) value;
			writer.beginArray();
			Iterator iterator = c.iterator();
			while (iterator.hasNext()) {
				writeRedacted(iterator.next(), writer, redactSensitiveKey);
			}
			writer.endArray();
		} else if (value.getClass().isArray()) {
			writer.beginArray();
			int arrayLength = Array.getLength(value);
			for (int i = 0; i < arrayLength; i++) {
				writeRedacted(Array.get(value, i), writer, redactSensitiveKey);
			}
			writer.endArray();
		} else {
			writer.stringValue("[OBJECT]");
		}
	}
}
