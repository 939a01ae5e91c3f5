package unnamed;

/**
 * Receives one key/value answer, such as an in-app ad page's URL (key) and title (value).
 */
public abstract class KeyValueCallback {
    public abstract void onEvent(KeyValue value);
}
