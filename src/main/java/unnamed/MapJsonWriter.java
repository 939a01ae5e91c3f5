/*
 * Writes a value as JSON according to kind: 0 serializes a Map through mapWriter, 1 runs
 * TypeChecks.checkValue on the value and writes null, and any other kind writes null.
 */
package unnamed;

import com.bugsnag.android.repackaged.dslplatform.json.SerializationException;

import java.io.IOException;
import java.util.Map;

public final class MapJsonWriter implements ValueWriter {
	public final int kind;

	public final MapSerializer mapWriter;

	@Override
	final public void write(JsonOutput sw, Object it) {

		switch (kind) {

			case 0 :
				Map<Object, Object> ar = (Map<Object, Object>) it;
				// A null map becomes JSON null; an IOException from writeMap is rethrown wrapped
				// in SerializationException.
				if (ar == null) {
					sw.writeNull();
				} else {
					try {
						mapWriter.writeMap(sw, ar);
					} catch (IOException e) {
						throw new SerializationException(e);
					}
				}

				break;
			case 1 :
				TypeChecks.checkValue(it);
				sw.writeNull();
				break;
			default :
				sw.writeNull();
		}
	}

	public MapJsonWriter(MapSerializer mapWriter2, int kind) {
		this.kind = kind;
		this.mapWriter = mapWriter2;
	}

}
