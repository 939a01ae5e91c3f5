package unnamed;

/**
 * Retrofit interface of the logging server (https://logging.example/acps2/) that KibanaClient
 * creates. Nothing in this version calls an endpoint on it, so it declares none.
 */
public interface KibanaService {
}
