package unnamed;

import java.util.HashMap;

/**
 * The custom keys of the error reports (see CustomKeysStore).
 */
public final class KeysMap extends HashMap {
}
