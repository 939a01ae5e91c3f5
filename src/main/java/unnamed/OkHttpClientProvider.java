/*
 * Lazily builds one OkHttpClient, kept in ApiClient.httpClient, with 30-second connect, write and
 * read timeouts and no retry on connection failure. Later calls return that same client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider extends kotlin.jvm.internal.Lambda<Object> implements ThunkSupplier {

    public static final OkHttpClientProvider instance = new OkHttpClientProvider();

    @Override
    public final Object invoke() {
        if (ApiClient.httpClient == null) {
            ApiClient.httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        OkHttpClient client = ApiClient.httpClient;
        Preconditions2.checkNotNull(client);
        return client;
    }

    public OkHttpClientProvider() {
        // An arity of 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }
}
